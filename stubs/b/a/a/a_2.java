/*
 * Replacement for the obfuscated JSON library that the code calls as b.a.a.a_2 (the library can't
 * be had under this name). It hands the work on to org.json.
 */
package b.a.a;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class a_2 {

    // 把JSON文本解析成对象
    public static e e(String text) {
        try {
            return new e(text);
        } catch (JSONException ex) {
            throw new IllegalArgumentException(ex);
        }
    }

    // 把Map写成JSON文本
    public static String l(Object value) {
        return new JSONObject((Map) value).toString();
    }
}
