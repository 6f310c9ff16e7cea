// Stand-in for com.google.firebase.auth.AuthResult (Firebase Authentication): a sign-in that went through.
package com.google.firebase.auth;

public interface AuthResult {
}
