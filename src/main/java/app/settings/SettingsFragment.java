/*
 * Builds a MediaOfferViewModel and a PriceFilterBinding in onCreateView, then fills and binds that
 * model in onActivityCreated, so onActivityCreated relies on both fields already being set. The
 * model's path, thumbnail path, length and auto-play flag are written under four bundle keys in
 * onSaveInstanceState and read back under the same keys after recreation. The coin-rate
 * subscription and slider callback are added in onActivityCreated and removed in onDestroyView
 * before the model is released.
 */
package app.settings;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.camera.ui.ClickHandler;
import app.databinding.PriceFilterBinding;
import app.media.capture.MediaOfferViewModel;
import app.media.capture.SavePathAction;
import app.media.capture.ShowCameraErrorAction;
import app.media.capture.UpdateProgressAction;
import app.user.UserPrefs;
import de.brivoza.app.R;
import de.brivoza.app.util.CameraUtilKt;
import de.brivoza.app.util.extension.FragmentExtensionsKt;

/**
 * Shows the video just recorded with its thumbnail and length, lets the user set its price and
 * hands it back to the chat.
 */
public final class SettingsFragment extends Fragment {
    /**
     * Both fields stay null until onCreateView runs and are replaced on each new view.
     */
    public PriceFilterBinding binding;
    public MediaOfferViewModel viewModel;

    public final MediaOfferViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new view model for each view, so state survives only through onSaveInstanceState.
        viewModel = new MediaOfferViewModel(this);
        binding = PriceFilterBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppCompatActivity activity = (AppCompatActivity) requireActivity();
        Toolbar toolbar = requireView().findViewById(R.id.toolbar);
        activity.setSupportActionBar(toolbar);
        // The action bar can be null, so the title is hidden only when one exists.
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        toolbar.setNavigationOnClickListener(new ClickHandler(activity, 0));

        // Arguments only seed the first creation; after recreation the saved path, thumbnail and
        // length are kept instead of reading the video again.
        if (savedInstanceState == null) {
            Bundle args = FragmentExtensionsKt.getSafeArguments(this);
            // A missing path becomes the empty string, so filePath is never null on first
            // creation.
            String path = args.getString("EXTRA_PATH", "");
            viewModel.filePath = path;
            // Absent from the arguments, the flag reads as false.
            viewModel.isAutoPlay = args.getBoolean("EXTRA_CAMERA_TYPE");
            // No frame read means no thumbnail and no length; only the message shows.
            Bitmap thumbnail = ThumbnailUtils.createVideoThumbnail(path, 2);
            if (thumbnail != null) {
                // The saved thumbnail's path and the video's length reach the view model later,
                // through these actions, not at this point.
                CameraUtilKt.saveImageFromBitmap(thumbnail, new SavePathAction(viewModel), new ShowCameraErrorAction(viewModel));
                CameraUtilKt.getVideoDuration(path, new UpdateProgressAction(viewModel));
            } else {
                viewModel.coinStepper.showMessage(R.string.camera_error_video);
            }
        } else {
            viewModel.filePath = savedInstanceState.getString("EXTRA_PATH", "");
            // A missing thumbnail path sets selectedPath to null, and a missing length reads as 0.
            viewModel.selectedPath.set(savedInstanceState.getString("THUMBNAIL_PATH"));
            viewModel.progress = savedInstanceState.getInt("EXTRA_DURATION");
            viewModel.isAutoPlay = savedInstanceState.getBoolean("EXTRA_CAMERA_TYPE");
        }
        // Both registrations are undone in onDestroyView.
        UserPrefs.COIN_RATES.subscribe(viewModel.offerObserver);
        viewModel.coinSlider.addOnPropertyChangedCallback(viewModel.changeCallback);

        // The model is bound only after it is filled, so the first executePendingBindings already
        // shows the seeded or restored values.
        binding.setViewModel(viewModel);
        binding.executePendingBindings();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match those read in the restore branch of onActivityCreated.
        outState.putString("EXTRA_PATH", viewModel.filePath);
        outState.putString("THUMBNAIL_PATH", viewModel.selectedPath.get());
        outState.putInt("EXTRA_DURATION", viewModel.progress);
        outState.putBoolean("EXTRA_CAMERA_TYPE", viewModel.isAutoPlay);
    }

    @Override
    public void onDestroyView() {
        viewModel.coinSlider.removeOnPropertyChangedCallback(viewModel.changeCallback);
        UserPrefs.COIN_RATES.unsubscribe(viewModel.offerObserver);
        // Release comes after both registrations are undone, so no callback reaches a released
        // model.
        viewModel.release();
        super.onDestroyView();
    }
}
