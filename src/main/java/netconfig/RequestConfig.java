package netconfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Settings of the API client (app.network.RequestClient): the headers sent with every request and
 * whether this is a release build.
 */
public final class RequestConfig {
    public Map<String, String> defaultHeaders = new HashMap<>();
    public boolean release;
}
