// Stand-in for com.google.firebase.auth.FirebaseUser (Firebase Authentication): the user a custom
// token signed in.
package com.google.firebase.auth;

public class FirebaseUser {
    FirebaseUser() {
    }
}
