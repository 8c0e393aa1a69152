/*
 * Fastjson type token used to parse a JSON object into a Map of String to String.
 */
package app.filter;

import com.alibaba.fastjson.TypeReference;

import java.util.Map;

public final class MapTypeReference extends TypeReference<Map<String, String>> {

}
