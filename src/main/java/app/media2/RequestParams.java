package app.media2;

import java.util.HashMap;

/**
 * 请求参数类
 */
public final class RequestParams extends HashMap<String, Object> {
}
