// Backend stand-in (replaces the app's REST backend, which can't be had): reading the JSON bodies and
// query strings the app sends (with the served Gson) and writing the JSON answers.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Json {

    static final Gson GSON = new Gson();

    // A request body or a query string, read leniently: a missing or JSON-null field reads as null.
    final JsonObject body;
    final Map<String, String> query;

    Json(JsonObject body, Map<String, String> query) {
        this.body = body;
        this.query = query;
    }

    static Json of(String body, String rawQuery) {
        JsonObject object = new JsonObject();
        if (body != null && !body.isBlank()) {
            JsonElement parsed;
            try {
                parsed = JsonParser.parseString(body);
            } catch (RuntimeException e) {
                throw new ApiError(ApiError.INVALID_DATA, "Malformed JSON body");
            }
            if (parsed.isJsonObject()) object = parsed.getAsJsonObject();
        }
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null && !rawQuery.isEmpty()) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String key = decode(eq < 0 ? pair : pair.substring(0, eq));
                query.put(key, eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
        return new Json(object, query);
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private JsonElement field(String name) {
        JsonElement e = body.get(name);
        return e == null || e.isJsonNull() ? null : e;
    }

    String str(String name) {
        JsonElement e = field(name);
        return e == null ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    Long lng(String name) {
        JsonElement e = field(name);
        try {
            return e == null ? null : e.getAsLong();
        } catch (RuntimeException ex) {
            throw new ApiError(ApiError.INVALID_DATA, "Field " + name + " is not a number");
        }
    }

    Double dbl(String name) {
        JsonElement e = field(name);
        try {
            return e == null ? null : e.getAsDouble();
        } catch (RuntimeException ex) {
            throw new ApiError(ApiError.INVALID_DATA, "Field " + name + " is not a number");
        }
    }

    Boolean bool(String name) {
        JsonElement e = field(name);
        return e == null ? null : e.getAsBoolean();
    }

    Json obj(String name) {
        JsonElement e = field(name);
        return e != null && e.isJsonObject() ? new Json(e.getAsJsonObject(), query) : null;
    }

    List<String> strings(String name) {
        List<String> list = new ArrayList<>();
        JsonElement e = field(name);
        if (e != null && e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) {
                if (item != null && !item.isJsonNull()) list.add(item.getAsString());
            }
        }
        return list;
    }

    String param(String name) {
        String value = query.get(name);
        return value == null || value.isEmpty() ? null : value;
    }

    Integer intParam(String name) {
        String value = param(name);
        try {
            return value == null ? null : Integer.valueOf(value);
        } catch (NumberFormatException e) {
            throw new ApiError(ApiError.INVALID_DATA, "Parameter " + name + " is not a number");
        }
    }

    Double doubleParam(String name) {
        String value = param(name);
        try {
            return value == null ? null : Double.valueOf(value);
        } catch (NumberFormatException e) {
            throw new ApiError(ApiError.INVALID_DATA, "Parameter " + name + " is not a number");
        }
    }

    Boolean boolParam(String name) {
        String value = param(name);
        return value == null ? null : Boolean.valueOf(value);
    }

    static String nonBlank(String s) {
        return s == null || s.isBlank() ? null : s.trim();
    }
}
