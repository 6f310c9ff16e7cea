package gallery.selection;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.util.DisplayMetrics;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import animation.AnimatorHolder;
import app.base.FragmentViewModel;
import app.camera.ui.CameraAnimUpdateListener;
import app.jalvivel.ui.ObserverDispatcher;
import app.rates.ExchangeRates;
import app.state.ObservableFlag;
import app.user.UserPrefs;
import app.util.CharLimit;
import app.util.FlagPair;
import app.util.ResourceUtils;
import de.brivoza.app.R;
import de.brivoza.app.model.onboarding.CircularRevealHelper;
import de.brivoza.app.ui.CCApp;
import de.brivoza.app.util.CircularRevealCallback;
import events.Callback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import photoselection.PhotoSelectionFragment;
import session.BrowsingSession;

/**
 * The photos chosen for a paid media message and their price in coins. The price is kept as an
 * offset from the minimum media price, as the price slider shows it.
 */
public final class MediaPriceViewModel extends FragmentViewModel<PhotoSelectionFragment> implements CircularRevealCallback {
    public final int minPrice = ResourceUtils.getInteger(R.integer.min_media_coins);
    public final int defaultCoins = ResourceUtils.getInteger(R.integer.default_media_coins);
    public final int maxMediaCount = 9;
    public final ObservableFlag overlayState = new ObservableFlag(200, new FlagPair(false, false), 0, 0, 12);
    // Only providers set a price; the others send their photos free.
    public final boolean priceEnabled = UserPrefs.INSTANCE.isProvider();
    public final ObservableFloat addButtonAlpha = new ObservableFloat(1f);
    public final BrowsingSession<String> selectedMedia = new BrowsingSession<>();
    public final ObservableInt price = new ObservableInt(defaultCoins - minPrice);
    public final ObservableInt bottomMargin = new ObservableInt(0);
    public final CharLimit containerHandler = new CharLimit(9);
    public final ObservableField<CircularRevealHelper> revealHelper = new ObservableField<>();
    /**
     * Starts from the stored rates; ratesObserver keeps it current between init or restore and
     * release.
     */
    public final ObservableField<ExchangeRates> exchangeRate = new ObservableField<>(UserPrefs.COIN_RATES.get());
    public final Callback<ExchangeRates> ratesObserver = new ObserverDispatcher(this, 3);
    public boolean isFront = true;
    public boolean isFlashOn = false;
    public boolean isSmall = false;
    public AnimatorHolder modeAnimator;

    public final Function2<Integer, String, Unit> onItemClick = (position, path) -> {
        withFragment(new PhotoClickAction(position, this, path));
        return Unit.INSTANCE;
    };

    // Refreshes both bound price texts
    public final Observable.OnPropertyChangedCallback priceChange = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            notifyPropertyChanged(44);
            notifyPropertyChanged(23);
        }
    };

    public MediaPriceViewModel(PhotoSelectionFragment fragment) {
        super(fragment);
    }

    /**
     * A fresh selection holds the one photo just taken.
     */
    public final void init(String path, boolean isFront, boolean isFlashOn, boolean isAdmin) {
        this.isFront = isFront;
        this.isFlashOn = isFlashOn;
        this.isSmall = isAdmin;
        selectedMedia.clear();
        selectedMedia.add(path);
        // Both registrations are undone in release.
        UserPrefs.COIN_RATES.subscribe(ratesObserver);
        price.addOnPropertyChangedCallback(priceChange);
    }

    /**
     * A restored list may already be full, so the add button's alpha is recomputed.
     */
    public final void restore(ArrayList<String> paths, boolean isFront, boolean isFlashOn, boolean isAdmin) {
        this.isFront = isFront;
        this.isFlashOn = isFlashOn;
        this.isSmall = isAdmin;
        selectedMedia.update(paths);
        refresh();
        UserPrefs.COIN_RATES.subscribe(ratesObserver);
        price.addOnPropertyChangedCallback(priceChange);
    }

    /**
     * Dims the add button once the selection is full.
     */
    public final void refresh() {
        addButtonAlpha.set(selectedMedia.size() >= maxMediaCount ? 0.5f : 1f);
    }

    /**
     * An emptied selection goes back to the camera instead of staying empty.
     */
    public final void setItems(ArrayList<String> paths) {
        selectedMedia.update(paths);
        refresh();
        if (paths.isEmpty()) {
            withFragment(new OpenSelectionAction(this));
        }
    }

    public final void dispatch(Function1 action) {
        withFragment(action);
    }

    /**
     * Slides the bottom holder out and reveals the black edit toolbar. Returns false when the
     * holder is already out.
     */
    public final boolean animateToEditMode(int holderHeight, int toolbarHeight) {
        if (-holderHeight == bottomMargin.get()) {
            return false;
        }
        slideBottom(-holderHeight);
        reveal(Color.BLACK, toolbarHeight);
        return true;
    }

    /**
     * Slides the bottom holder back and reveals the white preview toolbar.
     */
    public final void setBottomHeights(int holderHeight, int toolbarHeight) {
        if (holderHeight != bottomMargin.get()) {
            slideBottom(0);
            reveal(Color.WHITE, toolbarHeight);
        }
    }

    public final void slideBottom(int to) {
        stopAnimation();
        modeAnimator = new AnimatorHolder(ValueAnimator.ofInt(bottomMargin.get(), to));
        modeAnimator.animator.setDuration(350L);
        modeAnimator.addUpdateListener(new CameraAnimUpdateListener(this, 1));
        modeAnimator.animator.start();
    }

    /**
     * The circle starts at the middle of the toolbar and grows to its corners.
     */
    public final void reveal(int color, int toolbarHeight) {
        DisplayMetrics metrics = CCApp.getInstance().getResources().getDisplayMetrics();
        int cx = metrics.widthPixels / 2;
        int cy = toolbarHeight / 2;
        float radius = (float) Math.sqrt(Math.pow(cx, 2.0) + Math.pow(cy, 2.0));
        revealHelper.set(new CircularRevealHelper(true, color, cx, cy, 0f, radius, new WeakReference<>(this)));
    }

    /**
     * Black marks the edit reveal, any other color the preview reveal. The helper is set again
     * with the radii swapped and no callback, so no further reveal reaches this view model.
     */
    @Override
    public void onViewRevealed(CircularRevealHelper helper) {
        withFragment(fragment -> {
            if (helper.getColor() == Color.BLACK) {
                fragment.showEditToolbar();
            } else {
                fragment.showPreviewToolbar();
            }
            return Unit.INSTANCE;
        });
        revealHelper.set(new CircularRevealHelper(helper.getAnimate(), helper.getColor(), helper.getX(), helper.getY(), helper.getTo(), helper.getFrom(), new WeakReference<>(null)));
    }

    public final void stopAnimation() {
        if (modeAnimator != null) {
            modeAnimator.animator.cancel();
        }
        modeAnimator = null;
    }

    @Override
    public void release() {
        super.release();
        stopAnimation();
        price.removeOnPropertyChangedCallback(priceChange);
        UserPrefs.COIN_RATES.unsubscribe(ratesObserver);
    }
}
