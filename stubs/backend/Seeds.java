// Backend stand-in (replaces the app's REST backend, which can't be had): loads seeds.json (users,
// cities, the shop catalogue, settings and currencies) from the backend's data folder into the
// in-memory state and writes the static realtime-database nodes.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Seeds {

    // A seeded account as the launcher and tests may use it.
    static final class Account {
        final String userId;
        final String email;
        final String password;
        final boolean provider;

        Account(String userId, String email, String password, boolean provider) {
            this.userId = userId;
            this.email = email;
            this.password = password;
            this.provider = provider;
        }
    }

    static List<Account> load(Path dataDir, State state, Nodes nodes) {
        JsonObject seeds;
        try {
            seeds = JsonParser.parseString(Files.readString(dataDir.resolve("seeds.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("Backend seeds not found in " + dataDir.toAbsolutePath(), e);
        }
        JsonObject server = seeds.getAsJsonObject("server");
        if (server != null) {
            if (server.has("accessTokenTtlMs")) state.accessTokenTtlMillis = server.get("accessTokenTtlMs").getAsLong();
            if (server.has("topRatedMinLikes")) state.topRatedMinLikes = server.get("topRatedMinLikes").getAsLong();
            if (server.has("packageName")) state.packageName = server.get("packageName").getAsString();
        }
        for (Map.Entry<String, JsonElement> entry : seeds.getAsJsonObject("cities").entrySet()) {
            JsonObject city = entry.getValue().getAsJsonObject();
            State.City value = new State.City();
            value.countryId = city.get("countryId").getAsString();
            value.lat = city.get("lat").getAsDouble();
            value.lon = city.get("lon").getAsDouble();
            state.cities.put(entry.getKey(), value);
        }

        List<Account> accounts = new ArrayList<>();
        for (JsonElement element : seeds.getAsJsonArray("users")) {
            Json seed = new Json(element.getAsJsonObject(), Map.of());
            State.User user = new State.User();
            user.id = seed.str("id");
            user.name = seed.str("name");
            user.email = seed.str("email");
            user.passwordHash = Accounts.hash(user.id, seed.str("password"));
            user.provider = Boolean.TRUE.equals(seed.bool("isProvider"));
            user.cityId = seed.str("cityId");
            user.birthday = LocalDate.parse(seed.str("birthday")).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
            user.avatar = state.filesUrl + seed.str("avatar");
            user.desc = seed.str("desc") == null ? "" : seed.str("desc");
            user.locale = seed.str("locale");
            user.balance = seed.dbl("balance") == null ? 0.0 : seed.dbl("balance");
            user.likes = seed.lng("likes") == null ? 0L : seed.lng("likes");
            user.categoryIds = seed.strings("categoryIds");
            for (String photo : seed.strings("photos")) user.photos.add(state.filesUrl + photo);
            user.created = accounts.size();
            state.users.put(user.id, user);
            state.userByEmail.put(user.email.toLowerCase(), user.id);
            nodes.userPublic(user);
            accounts.add(new Account(user.id, user.email, seed.str("password"), user.provider));
        }

        Map<String, Object> store = firebaseMap(seeds.getAsJsonObject("store"));
        for (Object item : store.values()) {
            Map<?, ?> fields = (Map<?, ?>) item;
            state.skuCoins.put((String) fields.get("skuAndroid"), ((Number) fields.get("coins")).longValue()
                    + (fields.get("bonus") == null ? 0L : ((Number) fields.get("bonus")).longValue()));
        }
        nodes.seed("store", store);
        nodes.seed("settings", firebaseMap(seeds.getAsJsonObject("settings")));
        Map<String, Object> currencies = firebaseMap(seeds.getAsJsonObject("currencies"));
        for (Object currency : currencies.values()) {
            // rates count as synced for a week from rateUpdated (seconds)
            @SuppressWarnings("unchecked") Map<String, Object> fields = (Map<String, Object>) currency;
            fields.put("rateUpdated", System.currentTimeMillis() / 1000);
        }
        nodes.seed("currencies", currencies);
        return accounts;
    }

    // JSON as the values the realtime database takes: maps, lists, strings, longs, doubles, booleans.
    static Map<String, Object> firebaseMap(JsonObject object) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) map.put(entry.getKey(), firebaseValue(entry.getValue()));
        return map;
    }

    private static Object firebaseValue(JsonElement element) {
        if (element == null || element.isJsonNull()) return null;
        if (element.isJsonObject()) return firebaseMap(element.getAsJsonObject());
        if (element.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : element.getAsJsonArray()) list.add(firebaseValue(item));
            return list;
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isBoolean()) return primitive.getAsBoolean();
        if (primitive.isNumber()) {
            String number = primitive.getAsString();
            return number.contains(".") || number.contains("e") || number.contains("E") ? (Object) primitive.getAsDouble() : (Object) primitive.getAsLong();
        }
        return primitive.getAsString();
    }
}
