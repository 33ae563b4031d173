/*
 * Replacement for the obfuscated JSON object class b.a.a.e, on top of org.json's JSONObject.
 */
package b.a.a;

import org.json.JSONException;
import org.json.JSONObject;

public class e extends JSONObject {

    e(String text) throws JSONException {
        super(text);
    }

    // 取字符串值，没有这个key时返回null
    public String o(String key) {
        return isNull(key) ? null : optString(key);
    }
}
