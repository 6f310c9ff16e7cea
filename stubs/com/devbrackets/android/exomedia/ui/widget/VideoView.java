// Stand-in for ExoMedia 4's com.devbrackets.android.exomedia.ui.widget.VideoView (the served
// ExoMedia 5 needs media3, which is not served here). A renderer stand-in: it decodes nothing and
// shows a solid placeholder where the video would be.
package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;

/**
 * Plays the video at a URI. Setting a video reports it prepared on the main looper; playing it
 * reports completion after PLAYBACK_MS, the length every video has here.
 */
public class VideoView extends FrameLayout {
    /** The stand-in reads no media, so every video plays this long. */
    private static final long PLAYBACK_MS = 3000L;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Uri videoUri;
    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;

    private final Runnable prepared = () -> {
        if (onPreparedListener != null) {
            onPreparedListener.onPrepared();
        }
    };

    private final Runnable completed = () -> {
        if (onCompletionListener != null) {
            onCompletionListener.onCompletion();
        }
    };

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View placeholder = new View(context);
        placeholder.setBackgroundColor(0xFF202020);
        addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Stops what plays and prepares the new video; a null URI only stops. */
    public void setVideoURI(Uri uri) {
        videoUri = uri;
        mainHandler.removeCallbacks(prepared);
        mainHandler.removeCallbacks(completed);
        if (uri != null) {
            mainHandler.post(prepared);
        }
    }

    public void setVideoPath(String path) {
        setVideoURI(Uri.parse(path));
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    /** Plays the video that is set. */
    public void start() {
        if (videoUri != null) {
            mainHandler.removeCallbacks(completed);
            mainHandler.postDelayed(completed, PLAYBACK_MS);
        }
    }

    /** Plays the video again from its start; false when no video is set. */
    public boolean restart() {
        if (videoUri == null) {
            return false;
        }
        mainHandler.removeCallbacks(completed);
        mainHandler.postDelayed(completed, PLAYBACK_MS);
        return true;
    }

    /** A view taken off the screen stops playing. */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mainHandler.removeCallbacks(prepared);
        mainHandler.removeCallbacks(completed);
    }
}
