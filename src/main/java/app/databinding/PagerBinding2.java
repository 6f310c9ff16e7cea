/*
 * Binds an onboarding pager screen: a ViewPager, a page indicator, a text button and a content
 * view shown through a circular reveal. The view model is observable slot 3, and its buttonAlpha,
 * skipLabel and revealHelper fields are slots 0 to 2. Those slots are registered again whenever
 * the model bit is bound, so the binding follows the current model's fields. The pager passed to
 * setPagerView only drives the indicator. executeBindings takes the dirty bits under the lock and
 * writes the alpha, label, page listener with the adapter, and reveal only when their bits are
 * set; a click on the text button hands the model an OpenLoginAction.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import de.brivoza.app.R;
import de.brivoza.app.model.onboarding.CircularRevealHelper;
import de.brivoza.app.util.view.pager_indicator.PagerIndicator;
import app.onboarding.OnboardingPagerAdapter;
import app.onboarding.OnboardingPresenter;
import app.onboarding.OpenLoginAction;
import app.animation.ViewUtils;
import de.brivoza.app.databinding.bindingadapter.ViewPagerBindingAdapterKt;
import app.util.ResourceUtils;

import java.util.List;

public class PagerBinding2 extends PagerBinding implements app.ui.listeners.PositionClickListener.ClickCallback {

    /**
     * Bits are 0x1 alpha field, 0x2 label field, 0x4 reveal field, 0x8 view model, 0x10 pager and
     * 0x20 full invalidation.
     */
    public long mDirtyFlags = -1L;
    public final PagerIndicator indicator;
    public final TextView nextView;
    public final View.OnClickListener mCallback1;

    public PagerBinding2(final DataBindingComponent component, final View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, null));
    }

    private PagerBinding2(final DataBindingComponent component, final View root, final Object[] bindings) {
        // There are 4 observable slots. Of the 5 tagged views, 1 and 2 go to the superclass as the
        // pager and the content view, 3 and 4 are the indicator and the text button, and the root
        // frame at 0 is only untagged.
        super(component, root, 4, (ViewPager) bindings[1], (View) bindings[2]);
        ((FrameLayout) bindings[0]).setTag(null);
        (indicator = (PagerIndicator) bindings[3]).setTag(null);
        (nextView = (TextView) bindings[4]).setTag(null);
        pagerView.setTag(null);
        contentView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source id 1; onItemClick ignores it because this is the only callback.
        mCallback1 = new app.ui.listeners.PositionClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object objectField, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onChangeNextAlpha((ObservableField<Float>) objectField, fieldId);
            }
            case 1: {
                return this.onChangeTextStringRes((ObservableField<Integer>) objectField, fieldId);
            }
            case 2: {
                return this.onChangeRevealHelper((ObservableField<CircularRevealHelper>) objectField, fieldId);
            }
            case 3: {
                return this.onChangeViewModel((OnboardingPresenter) objectField, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ViewPager pager = this.pager;
        final OnboardingPresenter viewModel = this.viewModel;
        CircularRevealHelper revealHelper = null;
        // Only the pager bit or full invalidation rebinds the indicator to the pager.
        long pagerFlags = 0x30L & dirtyFlags;
        int textRes = 0;
        ViewPager.OnPageChangeListener pageListener;
        OnboardingPagerAdapter adapter;
        float alpha;
        // 0x2f is every bit except the pager; masks 0x29, 0x2a and 0x2c each pair one field bit
        // with the model bit 0x8 and full invalidation 0x20.
        if ((0x2fL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x29L) != 0L) {
                ObservableField alphaField;
                if (viewModel != null) {
                    alphaField = viewModel.buttonAlpha;
                } else {
                    alphaField = null;
                }
                // Registering slot 0 again drops the listener on a previous model's alpha field,
                // and a null field just clears the slot.
                this.updateRegistration(0, alphaField);
                Float alphaValue;
                if (alphaField != null) {
                    alphaValue = (Float) alphaField.get();
                } else {
                    alphaValue = null;
                }
                if (alphaValue != null) {
                    alpha = alphaValue;
                } else {
                    // A missing model or an unset alpha gives 0.0F, which makes the button fully
                    // transparent.
                    alpha = 0.0F;
                }
            } else {
                alpha = 0.0F;
            }
            if ((dirtyFlags & 0x28L) != 0L && viewModel != null) {
                pageListener = viewModel.pageListener;
                adapter = viewModel.adapter;
            } else {
                pageListener = null;
                adapter = null;
            }
            if ((dirtyFlags & 0x2aL) != 0L) {
                ObservableField textField;
                if (viewModel != null) {
                    textField = viewModel.skipLabel;
                } else {
                    textField = null;
                }
                this.updateRegistration(1, textField);
                // safeUnbox turns a null label into resource id 0.
                textRes = ViewDataBinding.safeUnbox(textField != null ? (Integer) textField.get() : null);
            }
            if ((dirtyFlags & 0x2cL) != 0L) {
                ObservableField revealField;
                if (viewModel != null) {
                    revealField = viewModel.revealHelper;
                } else {
                    revealField = null;
                }
                this.updateRegistration(2, revealField);
                if (revealField != null) {
                    revealHelper = (CircularRevealHelper) revealField.get();
                }
            }
        } else {
            pageListener = null;
            revealHelper = null;
            adapter = null;
            textRes = 0;
            alpha = 0.0F;
        }
        if ((dirtyFlags & 0x20L) != 0L) {
            final View view = this.indicator;
            // Top padding is the logo_size dimension plus 56 dp converted by dpToPx; it is set
            // only on full invalidation, together with the click listener.
            ViewUtils.setPaddingTop(view, view.getResources().getDimension(R.dimen.logo_size) + ResourceUtils.dpToPx(56));
            this.nextView.setOnClickListener(this.mCallback1);
        }
        if (pagerFlags != 0L) {
            this.indicator.setViewPager(pager);
        }
        // The alpha is written only when the build SDK is 11 or higher; otherwise the text keeps
        // its current alpha.
        if ((dirtyFlags & 0x29L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.nextView.setAlpha(alpha);
        }
        if ((dirtyFlags & 0x2aL) != 0L) {
            // textRes is a string resource id read from skipLabel, so the label follows every
            // change to that field.
            this.nextView.setText(textRes);
        }
        if ((dirtyFlags & 0x28L) != 0L) {
            final ViewPager pagerView = this.pagerView;
            int key = R.id.pager_on_scroll;
            // swap the previously attached scroll listener for the current one
            Object tag = pagerView.getTag(R.id.pager_on_scroll);
            // The old listener has to be read from the tag before the tag is overwritten; without
            // the removal, each rebind would leave one more listener on the pager.
            pagerView.setTag(R.id.pager_on_scroll, pageListener);
            ViewPager.OnPageChangeListener previous = (ViewPager.OnPageChangeListener) tag;
            if (previous != null) {
                pagerView.removeOnPageChangeListener(previous);
            }
            pagerView.addOnPageChangeListener(pageListener);
            // The adapter is set in the same pass as the listener, and both come from the view
            // model.
            ViewPagerBindingAdapterKt.setPagerAdapter(this.pagerView, adapter);
        }
        if ((dirtyFlags & 0x2cL) != 0L) {
            // Runs when the reveal field, the model or full invalidation changes; a null helper is
            // passed on as it is.
            ViewUtils.applyCircularReveal(this.contentView, revealHelper);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L || false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 is 0x20, which every view mask includes, so the next pass rebinds every view.
            this.mDirtyFlags = 32L;
        }
        this.requestRebind();
    }

    @Override
    public void setViewModel(final OnboardingPresenter onboardingPresenter) {
        // Slot 3 lets property changes on the model itself, with field id 0, set bit 0x8 through
        // onChangeViewModel.
        this.updateRegistration(3, onboardingPresenter);
        this.viewModel = onboardingPresenter;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(17);
        this.requestRebind();
    }

    @Override
    public final void onItemClick(final int sourceId, final View view) {
        final OnboardingPresenter viewModel = this.viewModel;
        if (viewModel != null) {
            // With no model set, the click does nothing.
            viewModel.withContext(new OpenLoginAction(viewModel));
        }
    }

    private boolean onChangeNextAlpha(final ObservableField<Float> nextAlpha, final int fieldId) {
        // Only field id 0 counts for these ObservableFields; other ids return false and set no
        // bit.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTextStringRes(final ObservableField<Integer> textStringRes, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRevealHelper(final ObservableField<CircularRevealHelper> revealHelper, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(final OnboardingPresenter viewModel, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setPagerView(final ViewPager pager) {
        // The pager is not registered for changes; only this setter marks bit 0x10.
        this.pager = pager;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(41);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 17 and 41 are the ones the two setters notify.
        if (variableId == 17) {
            setViewModel((OnboardingPresenter) variable);
            return true;
        }
        if (variableId == 41) {
            setPagerView((ViewPager) variable);
            return true;
        }
        return false;
    }
}
