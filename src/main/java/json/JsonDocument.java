package json;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import data.JsonField;

/**
 * A JSON object parsed from text, such as an error body of the API.
 */
public final class JsonDocument {
    public final JSONObject json;

    public JsonDocument(JSONObject json) {
        this.json = json;
    }

    /**
     * Null or empty text gives null; text that is not a JSON object throws JSONException.
     */
    public static JsonDocument parse(String text) throws JSONException {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        return new JsonDocument(new JSONObject(text));
    }

    public JsonField<JSONObject, String> get(String key) {
        return new JsonField<>(json, key);
    }
}
