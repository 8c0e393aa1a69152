package params;

import java.util.HashMap;

/**
 * Makes the parameter and header maps the requests carry.
 */
public final class ParamMapFactory {
    private ParamMapFactory() {}

    public static HashMap<String, String> create(String key, String value) {
        HashMap<String, String> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
