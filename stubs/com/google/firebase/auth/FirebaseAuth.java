// Stand-in for com.google.firebase.auth.FirebaseAuth (Firebase Authentication): a plain custom-token
// sign-in. It accepts the JWT-shaped tokens the backend stand-in issues (header.payload.signature,
// base64url, a "uid" claim in the JSON payload) and fails the task for anything else.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public Task<AuthResult> signInWithCustomToken(String token) {
        String[] parts = token.split("\\.", -1);
        try {
            if (parts.length != 3) throw new IllegalArgumentException("not three parts");
            JSONObject payload = new JSONObject(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8));
            String uid = payload.getString("uid");
            if (uid.isEmpty()) throw new IllegalArgumentException("empty uid");
            return Tasks.forResult(new AuthResult() {
            });
        } catch (IllegalArgumentException | JSONException e) {
            return Tasks.forException(new Exception("Sign-in refused: the token is not a custom token with a uid", e));
        }
    }
}
