// Stand-in for com.google.firebase.auth.PhoneMultiFactorInfo (Firebase Authentication): the phone
// second factor of an account, as app/camera/core/CompatUtils builds it from enrollment data.
package com.google.firebase.auth;

public class PhoneMultiFactorInfo {
    private final String uid;
    private final String displayName;
    private final long enrollmentTimestamp;
    private final String phoneNumber;

    public PhoneMultiFactorInfo(String uid, String displayName, long enrollmentTimestamp, String phoneNumber) {
        this.uid = uid;
        this.displayName = displayName;
        this.enrollmentTimestamp = enrollmentTimestamp;
        this.phoneNumber = phoneNumber;
    }
}
