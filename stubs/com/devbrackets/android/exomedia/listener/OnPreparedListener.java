// Stand-in for ExoMedia 4's com.devbrackets.android.exomedia.listener.OnPreparedListener (the served
// ExoMedia 5 needs media3, which is not served here).
package com.devbrackets.android.exomedia.listener;

/**
 * Told when the video set on a VideoView is ready to play.
 */
public interface OnPreparedListener {
    void onPrepared();
}
