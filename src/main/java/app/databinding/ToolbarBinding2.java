/*
 * Binds a toolbar whose title and balance label follow two ObservableFields of a BalanceViewModel;
 * a tap on the action container calls the view model's onBackPressed. The label field is
 * registered as local id 0 and the title as id 1, and their changes arrive through onFieldChange
 * as dirty bits 1 and 2. setViewModel sets bit 4 and invalidateAll sets bit 8. executeBindings
 * clears the bits under the lock and redraws only the views whose bits are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.brivoza.app.R;
import app.base.BalanceViewModel;
import app.ui.listeners.PositionClickListener;
import kotlin.jvm.internal.Intrinsics;

public class ToolbarBinding2 extends ReloaderBinding implements PositionClickListener.ClickCallback {
    /**
     * R.id.toolbar is placed at index 4 of the mapped views, which the constructor passes to the
     * superclass as a FrameLayout.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        VIEWS_WITH_IDS = viewsWithIds;
        viewsWithIds.put(R.id.toolbar, 4);
    }

    public final View.OnClickListener clickListener;
    public long dirtyFlags = -1;

    public final FrameLayout actionContainer;
    public final Toolbar toolbar;

    public ToolbarBinding2(DataBindingComponent bindingComponent, View view) {
        // Five slots: 0 icon frame, 1 toolbar, 2 action container, 3 label text, and 4 the view
        // found only by its id.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, VIEWS_WITH_IDS));
    }

    private ToolbarBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {

        // 2 is the number of observable fields, matching local ids 0 and 1.
        super(bindingComponent, view, 2, (TextView) bindings[3], (FrameLayout) bindings[4]);

        this.reloaderText.setTag(null);

        FrameLayout iconContainer = (FrameLayout) bindings[0];
        iconContainer.setTag(null);

        Toolbar toolbar = (Toolbar) bindings[1];
        this.toolbar = toolbar;
        toolbar.setTag(null);

        FrameLayout actionContainer = (FrameLayout) bindings[2];
        this.actionContainer = actionContainer;
        actionContainer.setTag(null);

        view.setTag(R.id.dataBinding, this);

        clickListener = new PositionClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Local id 0 is the balance label (bit 1) and id 1 is the title (bit 2). Only a
        // whole-field change (i2 == 0) marks a rebind.
        if (i == 0) {
            ObservableField observableField = (ObservableField) obj;
            if (i2 != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (i != 1) {
            return false;
        } else {
            ObservableField observableField2 = (ObservableField) obj;
            if (i2 != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String labelViewModel = null;
        BalanceViewModel balanceViewModel = this.viewModel;
        String titleGet = null;
        // 15 is any of bits 1, 2, 4 and 8; 13 is label, view model or invalidation; 14 is title,
        // view model or invalidation.
        if ((dirtyFlags & 15) != 0) {
            if ((dirtyFlags & 13) != 0) {
                ObservableField<String> observableField2;
                if (balanceViewModel != null) {
                    observableField2 = balanceViewModel.balanceLabel;
                } else {
                    observableField2 = null;
                }
                // Registering the current view model's field replaces the earlier registration at
                // id 0, so a new view model's label drives rebinds and the old one's does not.
                updateRegistration(0, observableField2);
                labelViewModel = observableField2 != null ? (String) observableField2.get() : null;
            }
            if ((dirtyFlags & 14) != 0) {
                ObservableField<String> titleViewModel = balanceViewModel != null ? balanceViewModel.title : null;
                updateRegistration(1, titleViewModel);
                titleGet = titleViewModel != null ? titleViewModel.get() : null;
            }
        }
        if ((dirtyFlags & 13) != 0) {
            TextViewBindingAdapter.setText(this.reloaderText, labelViewModel);
        }
        if ((dirtyFlags & 14) != 0) {
            Toolbar toolbar = this.toolbar;
            Intrinsics.checkNotNullParameter(toolbar, "view");
            // The title reaching here must be non-null, since checkNotNullParameter throws on
            // null.
            Intrinsics.checkNotNullParameter(titleGet, "title");
            toolbar.setTitle(titleGet);
        }
        // Only a full invalidation wires the click listener, because no variable affects it.
        if ((dirtyFlags & 8) != 0) {
            this.actionContainer.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 alone is enough, because masks 13 and 14 both include it.
            dirtyFlags = 8;
        }
        this.requestRebind();
    }

    @Override
    public final void onItemClick(int i, View view) {
        // The click id is ignored, and with no view model the tap does nothing.
        final BalanceViewModel viewVar = this.viewModel;
        if (viewVar != null) {
            viewVar.onBackPressed();
            return;
        }
    }

    @Override
    public void setViewModel(BalanceViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        this.requestRebind();
    }

    /**
     * Sets a variable by its bindable id, the id its setter notifies; other ids are not this
     * layout's.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (37 == variableId) {
            setViewModel((BalanceViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
