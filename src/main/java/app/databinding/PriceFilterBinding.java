/*
 * Abstract binding for the fragment_video_selection layout: it exposes the content and loading
 * frames, a price range seek bar and a square thumbnail, and routes the MediaOfferViewModel
 * variable to the abstract setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.media.capture.MediaOfferViewModel;
import de.brivoza.app.R;
import de.brivoza.app.util.view.image_view.SquareByWidthImageView;
import de.brivoza.app.util.view.range_seek_bar.RangeSeekBarWithText;

public abstract class PriceFilterBinding extends ViewDataBinding {
  public PriceFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentFrame, FrameLayout loadingFrame, RangeSeekBarWithText priceRange,
      SquareByWidthImageView thumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
    this.loadingFrame = loadingFrame;
    this.priceRange = priceRange;
    this.thumbnail = thumbnail;
  }

  public final FrameLayout contentFrame;

  public final FrameLayout loadingFrame;

  public final RangeSeekBarWithText priceRange;

  public final SquareByWidthImageView thumbnail;

  public MediaOfferViewModel viewModel;

  public static final int noVariableId = 0;

  public abstract void setViewModel(MediaOfferViewModel viewModel);

    // 37 is the id the subclass notifies when the view model changes
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id is reported as unknown by returning false; a value of the wrong type for id
        // 37 fails at the cast with a ClassCastException.
        if (variableId != 37) {
            return false;
        }
        setViewModel((MediaOfferViewModel) variable);
        return true;
    }

  public static PriceFilterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.inflate picks the binding for this layout, and the generic return type casts
    // it to PriceFilterBinding.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_video_selection, root, attachToRoot);
  }
}
