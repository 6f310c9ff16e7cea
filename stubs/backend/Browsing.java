// Backend stand-in (replaces the app's REST backend, which can't be had): browsing users. The
// filtered, paged user list (GET user) and one user (GET user/{userId}), shaped as BrowsedUser.
package backend;

import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Browsing {

    static final int DEFAULT_PAGE = 20;
    static final int MAX_PAGE = 100;

    private final State state;

    Browsing(State state) {
        this.state = state;
    }

    // GET user?isProvider&from&count&categoryId&onlyTopRated&distance&ageFrom&ageTo&countryId&cityId&search
    Map<String, Object> list(State.User viewer, Json request) {
        Boolean isProvider = request.boolParam("isProvider");
        String categoryId = request.param("categoryId");
        boolean onlyTopRated = Boolean.TRUE.equals(request.boolParam("onlyTopRated"));
        Double distance = request.doubleParam("distance");
        Integer ageFrom = request.intParam("ageFrom");
        Integer ageTo = request.intParam("ageTo");
        String countryId = request.param("countryId");
        String cityId = request.param("cityId");
        String search = request.param("search");
        State.City viewerCity = viewer.cityId == null ? null : state.cities.get(viewer.cityId);

        List<State.User> found = new ArrayList<>();
        for (State.User user : state.users.values()) {
            if (user.deleted || !user.active || user.id.equals(viewer.id)) continue;
            if (viewer.blocked.contains(user.id) || user.blocked.contains(viewer.id)) continue;
            if (isProvider != null && user.provider != isProvider) continue;
            if (categoryId != null && !(user.provider && user.categoryIds.contains(categoryId))) continue;
            if (onlyTopRated && user.likes < state.topRatedMinLikes) continue;
            if (countryId != null && !countryId.equals(state.countryOf(user.cityId))) continue;
            if (cityId != null && !cityId.equals(user.cityId)) continue;
            if (search != null && !user.name.toLowerCase(Locale.ROOT).contains(search.trim().toLowerCase(Locale.ROOT))) continue;
            if (ageFrom != null || ageTo != null) {
                Integer age = age(user.birthday);
                if (age == null || (ageFrom != null && age < ageFrom) || (ageTo != null && age > ageTo)) continue;
            }
            // the distance is measured between the cities; without the viewer's city it can't be
            if (distance != null && viewerCity != null) {
                State.City city = user.cityId == null ? null : state.cities.get(user.cityId);
                if (city == null || metres(viewerCity, city) > distance) continue;
            }
            found.add(user);
        }
        found.sort(Comparator.comparingLong((State.User user) -> -user.likes)
                .thenComparingLong(user -> user.created)
                .thenComparing(user -> user.id));

        int from = Math.max(0, request.intParam("from") == null ? 0 : request.intParam("from"));
        int count = request.intParam("count") == null || request.intParam("count") <= 0
                ? DEFAULT_PAGE : Math.min(MAX_PAGE, request.intParam("count"));
        List<Object> items = new ArrayList<>();
        for (int i = from; i < Math.min(found.size(), from + count); i++) items.add(browsedUser(found.get(i)));
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("from", from);
        answer.put("count", items.size());
        answer.put("total", found.size());
        answer.put("items", items);
        return answer;
    }

    // GET user/{userId}
    Map<String, Object> one(String userId) {
        State.User user = state.live(userId);
        if (user == null) throw new ApiError(ApiError.USER_NOT_FOUND, "User not found");
        return browsedUser(user);
    }

    // de.brivoza.app.model.api.browsed.BrowsedUser; type 2 marks a provider, as providerDetails does
    Map<String, Object> browsedUser(State.User user) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", user.id);
        json.put("name", user.name);
        json.put("birthday", user.birthday == null ? 0L : user.birthday);
        json.put("avatar", user.avatar);
        json.put("likes", (double) user.likes);
        json.put("cityId", user.cityId == null ? "" : user.cityId);
        json.put("countryId", state.countryOf(user.cityId));
        json.put("desc", user.desc);
        if (user.provider) {
            Map<String, Object> details = new LinkedHashMap<>();
            details.put("categoryIds", user.categoryIds);
            details.put("desc", user.desc);
            details.put("photos", user.photos);
            details.put("finishedSessions", user.finishedSessions);
            json.put("providerDetails", details);
        }
        json.put("type", user.provider ? 2 : 1);
        return json;
    }

    static Integer age(Long birthday) {
        if (birthday == null) return null;
        LocalDate born = java.time.Instant.ofEpochMilli(birthday).atZone(ZoneOffset.UTC).toLocalDate();
        return Period.between(born, LocalDate.now(ZoneOffset.UTC)).getYears();
    }

    static double metres(State.City a, State.City b) {
        double dLat = Math.toRadians(b.lat - a.lat);
        double dLon = Math.toRadians(b.lon - a.lon);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a.lat)) * Math.cos(Math.toRadians(b.lat)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 6_371_000 * Math.asin(Math.sqrt(h));
    }
}
