// Stand-in for ExoMedia 4's com.devbrackets.android.exomedia.listener.OnCompletionListener (the
// served ExoMedia 5 needs media3, which is not served here).
package com.devbrackets.android.exomedia.listener;

/**
 * Told when a VideoView has played its video to the end.
 */
public interface OnCompletionListener {
    void onCompletion();
}
