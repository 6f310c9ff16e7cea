// Backend stand-in (replaces the app's REST backend, which can't be had): accounts. Registration,
// log-in by e-mail and password or by a social token, access and refresh tokens, the Firebase custom
// token, profile edits, deletion, password reset, notification tokens and the available balance.
package backend;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.storage.FirebaseStorage;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class Accounts {

    static final int MIN_PASSWORD_LENGTH = 6;

    private final State state;
    private final Nodes nodes;
    // signs the custom tokens handed to FirebaseAuth.signInWithCustomToken
    private final byte[] tokenSecret;

    Accounts(State state, Nodes nodes) {
        this.state = state;
        this.nodes = nodes;
        this.tokenSecret = state.randomToken().getBytes(StandardCharsets.UTF_8);
    }

    // region authentication

    // The user behind "Authorization: Bearer <access token>".
    State.User authenticate(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ") || authorization.length() <= 7) {
            throw new ApiError(ApiError.AUTHORIZATION_REQUIRED, "Authorization required");
        }
        String accessToken = authorization.substring(7).trim();
        if (state.endedAccessTokens.contains(accessToken)) {
            throw new ApiError(ApiError.AUTHORIZATION_REQUIRED, "The session was ended: log in again");
        }
        State.Token token = state.accessTokens.get(accessToken);
        State.User user = token == null ? null : state.live(token.userId);
        if (user == null) throw new ApiError(ApiError.INVALID_ACCESS_TOKEN, "Invalid access token");
        if (token.expiresAt <= System.currentTimeMillis()) {
            throw new ApiError(ApiError.ACCESS_TOKEN_EXPIRED, "Access token expired");
        }
        if (!user.active) throw new ApiError(ApiError.ACCESS_TOKEN_DISABLED, "Account is blocked");
        return user;
    }

    private Map<String, Object> issueTokens(State.User user) {
        String access = state.randomToken();
        String refresh = state.randomToken();
        State.Token token = new State.Token();
        token.userId = user.id;
        token.expiresAt = System.currentTimeMillis() + state.accessTokenTtlMillis;
        state.accessTokens.put(access, token);
        state.refreshTokens.put(refresh, user.id);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("accessToken", access);
        answer.put("refreshToken", refresh);
        answer.put("expiresIn", state.accessTokenTtlMillis);
        return answer;
    }

    void revokeTokens(String userId) {
        state.accessTokens.forEach((key, token) -> {
            if (token.userId.equals(userId)) state.endedAccessTokens.add(key);
        });
        state.accessTokens.values().removeIf(token -> token.userId.equals(userId));
        state.refreshTokens.values().removeIf(userId::equals);
    }

    // A JWT-shaped custom token: base64url header, payload with the "uid" claim, HMAC-SHA256 signature.
    String firebaseToken(State.User user) {
        // Custom tokens made by the Firebase Admin SDK are signed with RS256 under a
        // service-account key and also carry iss, sub and aud claims. This one carries only uid,
        // iat and exp, and is signed with HMAC-SHA256 under tokenSecret, which is set once in the
        // constructor. Only a verifier that holds the same secret can check it. The one-hour exp
        // matches the longest lifetime Firebase allows a custom token.
        long now = System.currentTimeMillis() / 1000;
        Map<String, Object> header = new LinkedHashMap<>();
        header.put("alg", "HS256");
        header.put("typ", "JWT");
        Map<String, Object> payload = new LinkedHashMap<>();
        payload.put("uid", user.id);
        payload.put("iat", now);
        payload.put("exp", now + 3600);
        String unsigned = base64(Json.GSON.toJson(header).getBytes(StandardCharsets.UTF_8)) + "."
                + base64(Json.GSON.toJson(payload).getBytes(StandardCharsets.UTF_8));
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(tokenSecret, "HmacSHA256"));
            return unsigned + "." + base64(mac.doFinal(unsigned.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String base64(byte[] bytes) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    static String hash(String userId, String password) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest((userId + ":" + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) hex.append(String.format("%02x", b & 0xff));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // endregion

    // region log-in and registration

    // PUT auth
    Map<String, Object> logIn(Json request) {
        String email = Json.nonBlank(request.str("email"));
        String password = request.str("password");
        if (email == null) throw new ApiError(ApiError.USERNAME_REQUIRED, "E-mail is required");
        if (password == null || password.isEmpty()) throw new ApiError(ApiError.INVALID_DATA, "Password is required");
        State.User user = state.findByEmail(email);
        if (user == null || user.passwordHash == null || !user.passwordHash.equals(hash(user.id, password))) {
            throw new ApiError(ApiError.INVALID_CREDENTIALS, "Invalid e-mail or password");
        }
        return authAnswer(user, request, false);
    }

    // PUT auth/social: any non-empty token of a known provider names one social account.
    Map<String, Object> socialLogIn(Json request) {
        String provider = Json.nonBlank(request.str("authProvider"));
        String token = Json.nonBlank(request.str("accessToken"));
        provider = provider == null ? null : provider.toLowerCase(Locale.ROOT);
        if (token == null || !("facebook".equals(provider) || "google".equals(provider))) {
            throw new ApiError(ApiError.EXTERNAL_LOGIN, "External log-in failed");
        }
        String socialId = socialId(provider, token);
        State.User user = null;
        for (State.User candidate : state.users.values()) {
            if (!candidate.deleted && socialId.equals("facebook".equals(provider) ? candidate.facebookId : candidate.googleId)) {
                user = candidate;
            }
        }
        if (user != null) return authAnswer(user, request, false);
        // an unknown social account is registered once the app sends the registration data
        String name = Json.nonBlank(request.str("name"));
        if (name == null) throw new ApiError(ApiError.NAME_REQUIRED, "Name is required to register");
        user = newUser(name, null, request.str("password"), Boolean.TRUE.equals(request.bool("isProvider")),
                request.str("cityId"), request.lng("birthday"), request.str("locale"));
        if ("facebook".equals(provider)) user.facebookId = socialId;
        else user.googleId = socialId;
        return authAnswer(user, request, true);
    }

    private static String socialId(String provider, String token) {
        return provider + "-" + hash(provider, token).substring(0, 24);
    }

    private Map<String, Object> authAnswer(State.User user, Json request, boolean isNewUser) {
        if (!user.active) throw new ApiError(ApiError.USER_INACTIVE, "Account is inactive");
        String locale = Json.nonBlank(request.str("locale"));
        if (locale != null) user.locale = locale;
        Map<String, Object> answer = issueTokens(user);
        answer.put("firebaseToken", firebaseToken(user));
        answer.put("user", userJson(user));
        answer.put("isNewUser", isNewUser);
        return answer;
    }

    // The app's photo upload (UploadManager.uploadSinglePhoto) sends the Storage path of the picture
    // ("image/byChat/..."; chat messages' pictures too); the user keeps its download URL, which the app shows and checks
    // (MainActivity: URLUtil.isValidUrl). A URL is kept as sent.
    static String downloadUrl(String avatar) {
        if (avatar == null || avatar.contains("://")) return avatar;
        try {
            return Tasks.await(FirebaseStorage.getInstance().getReference().child(avatar).getDownloadUrl()).toString();
        } catch (ExecutionException | InterruptedException e) {
            throw new ApiError(ApiError.INVALID_DATA, "No uploaded file at " + avatar);
        }
    }

    // POST user. No mail server here: a new account is confirmed at once.
    Map<String, Object> register(Json request) {
        String name = Json.nonBlank(request.str("name"));
        String email = Json.nonBlank(request.str("email"));
        String password = request.str("password");
        if (name == null) throw new ApiError(ApiError.NAME_REQUIRED, "Name is required");
        if (email == null) throw new ApiError(ApiError.USERNAME_REQUIRED, "E-mail is required");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiError(ApiError.INVALID_DATA, "Invalid e-mail");
        if (password == null || password.length() < MIN_PASSWORD_LENGTH) {
            throw new ApiError(ApiError.INVALID_DATA, "Password is too short");
        }
        if (state.findByEmail(email) != null) throw new ApiError(ApiError.EMAIL_EXISTS, "E-mail is already registered");
        State.User user = newUser(name, email, password, Boolean.TRUE.equals(request.bool("isProvider")),
                request.str("cityId"), request.lng("birthday"), request.str("locale"));
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("userId", user.id);
        answer.put("message", "User created");
        return answer;
    }

    State.User newUser(String name, String email, String password, boolean provider, String cityId, Long birthday, String locale) {
        State.User user = new State.User();
        user.id = state.newId("u");
        user.name = name;
        user.email = email;
        user.passwordHash = password == null || password.isEmpty() ? null : hash(user.id, password);
        user.provider = provider;
        user.cityId = Json.nonBlank(cityId);
        user.birthday = birthday == null || birthday == 0L ? null : birthday;
        user.locale = locale;
        user.created = System.currentTimeMillis();
        state.users.put(user.id, user);
        if (email != null) state.userByEmail.put(email.toLowerCase(Locale.ROOT), user.id);
        nodes.userPublic(user);
        return user;
    }

    // DELETE password?email=: no mail goes out here; the answer tells the app that the address is known.
    void resetPassword(Json request) {
        String email = request.param("email");
        if (email == null || email.isBlank()) throw new ApiError(ApiError.USERNAME_REQUIRED, "E-mail is required");
        State.User user = state.findByEmail(email);
        if (user == null) throw new ApiError(ApiError.EMAIL_DOESNT_EXIST, "E-mail is not registered");
    }

    // POST token: a known refresh token buys a new pair; the old refresh token is used up.
    Map<String, Object> refresh(Json request) {
        String refreshToken = Json.nonBlank(request.str("refreshToken"));
        if (refreshToken == null) throw new ApiError(ApiError.INVALID_DATA, "Refresh token is required");
        String userId = state.refreshTokens.remove(refreshToken);
        State.User user = state.live(userId);
        if (user == null) throw new ApiError(ApiError.INVALID_ACCESS_TOKEN, "Invalid refresh token");
        return issueTokens(user);
    }

    // endregion

    // region the own account

    // PUT user: only the fields sent are changed.
    Map<String, Object> edit(State.User user, Json request) {
        String name = request.str("name");
        if (name != null && name.isBlank()) throw new ApiError(ApiError.NAME_REQUIRED, "Name is required");
        if (name != null) user.name = name.trim();
        if (request.str("avatar") != null) user.avatar = downloadUrl(Json.nonBlank(request.str("avatar")));
        if (request.str("cityId") != null) user.cityId = Json.nonBlank(request.str("cityId"));
        if (request.lng("birthday") != null) user.birthday = request.lng("birthday");
        if (request.str("locale") != null) user.locale = request.str("locale");
        if (request.str("desc") != null) user.desc = request.str("desc");
        nodes.userPublic(user);
        // the chat list of every partner shows this user's name and avatar
        for (State.Chat chat : state.chats.values()) {
            if (chat.member(user.id) && state.live(chat.other(user.id)) != null) nodes.chat(chat, chat.other(user.id));
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("user", userJson(user));
        return answer;
    }

    // DELETE user/me
    void delete(State.User user) {
        user.deleted = true;
        if (user.email != null) state.userByEmail.remove(user.email.toLowerCase(Locale.ROOT));
        revokeTokens(user.id);
        user.pushTokens.clear();
        nodes.removeUser(user.id);
        for (State.Chat chat : state.chats.values()) {
            if (!chat.member(user.id)) continue;
            chat.pendingOffer = null;
            state.closeUnstarted(chat);
            State.User other = state.live(chat.other(user.id));
            if (other != null) nodes.chat(chat, other.id);
        }
    }

    // POST user/notification/token: a device token belongs to one account at a time.
    void addPushToken(State.User user, Json request) {
        String token = Json.nonBlank(request.str("token"));
        if (token == null) throw new ApiError(ApiError.INVALID_DATA, "Token is required");
        for (State.User other : state.users.values()) other.pushTokens.remove(token);
        user.pushTokens.add(token);
    }

    // DELETE user/notification/token/{token}: the device token itself names what to drop.
    void removePushToken(String token) {
        for (State.User user : state.users.values()) user.pushTokens.remove(token);
    }

    Map<String, Object> availableBalance(State.User user) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("balance", user.balance);
        return answer;
    }

    // de.brivoza.app.model.user.User
    static Map<String, Object> userJson(State.User user) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", user.id);
        json.put("name", user.name);
        json.put("email", user.email);
        json.put("avatar", user.avatar);
        json.put("facebookId", user.facebookId);
        json.put("googleId", user.googleId);
        json.put("balance", user.balance);
        json.put("likes", user.likes);
        json.put("isActive", user.active);
        json.put("confirmed", true);
        json.put("isProvider", user.provider);
        json.put("cityId", user.cityId);
        json.put("birthday", user.birthday);
        json.put("locale", user.locale);
        json.put("desc", user.desc);
        return json;
    }

    // endregion
}
