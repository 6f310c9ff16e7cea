/*
 * Plays one video file by hosting a VideoPlayerFragment in a container layout. The path comes from
 * the intent, and its absence is fatal. A camera-facing flag comes from the intent too. When the
 * intent lacks that flag, the flag is derived from the video's rotation metadata. The fragment
 * gets both values as arguments and is added only when there is no saved state.
 */
package de.brivoza.app.ui.video_player;

import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.review.BaseActivity;
import app.videoplayer.VideoPlayerFragment;

import de.brivoza.app.R;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * An activity to play back a video.
 */
public final class VideoPlayerActivity extends BaseActivity {

  /**
   * Creates an intent.
   * @param context the context
   * @param path the path to the video file to play back
   * @param isFront whether the camera was front facing
   * @return the intent
   */
  public static Intent createIntent(@NonNull Context context, @NonNull String path, boolean isFront) {
    // Always sets both extras, so intents built here never use the metadata fallback in onCreate.
    Intent intent = (new Intent(context, VideoPlayerActivity.class))
        .putExtra("EXTRA_PATH", path)
        .putExtra("EXTRA_CAMERA_TYPE", isFront);
    Intrinsics.checkNotNullExpressionValue(intent, "Intent(context, VideoPla…TRA_CAMERA_TYPE, isFront)");
    return intent;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_fragment_container);
    String path = this.getIntent().getStringExtra("EXTRA_PATH");
    if (path == null) {
      throw new IllegalArgumentException("Path not found");
    }

    // Rotated or unreadable videos default to the front camera type.
    MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
    boolean rotated = true;
    try {
      mediaMetadataRetriever.setDataSource(this, Uri.parse(path));
      String metadataOrientation = mediaMetadataRetriever.extractMetadata(
          MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
      // True only for a rotation of "270" or "180". For example, "90", "0" or a missing key give
      // false, while a failed setDataSource leaves the initial true.
      rotated = Intrinsics.areEqual(metadataOrientation, "270") || Intrinsics.areEqual(metadataOrientation, "180");
    } catch (Exception e) {
    } finally {
      try {
        // Release has its own try so that a failure there cannot escape the finally block.
        mediaMetadataRetriever.release();
      } catch (Exception e) { }
    }

    // The computed value is used only as the default. An intent that carries EXTRA_CAMERA_TYPE
    // overrides it.
    boolean isFront = this.getIntent().getBooleanExtra("EXTRA_CAMERA_TYPE", rotated);
    // After recreation the fragment manager restores the existing fragment, and adding it again
    // would stack a duplicate.
    if (savedInstanceState == null) {
      FragmentManager fragmentManager = this.getSupportFragmentManager();
      FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
      Fragment fragment = new VideoPlayerFragment();
      Bundle bundle = new Bundle();
      bundle.putString("EXTRA_PATH", path);
      bundle.putBoolean("EXTRA_CAMERA_TYPE", isFront);
      fragment.setArguments(bundle);
      fragmentTransaction.add(R.id.container, fragment, "VideoPlayerFragment");
      fragmentTransaction.commit();
    }
  }

  public VideoPlayerActivity() {
    super();
    new LinkedHashMap<>();
  }
}
