/*
 * Binds a frame, a view pager and a toolbar. The click listener goes on the frame, the
 * GalleryPagerAdapter held in the viewModel field goes on the pager, and the observed int becomes
 * the toolbar's top margin. Each setter stores its value, sets its own dirty bit and requests a
 * rebind, and executeBindings then applies only the parts whose bits are set. Only the int is
 * observed, so a change to its value alone triggers a rebind without another setter call.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.viewpager.widget.ViewPager;

import app.gallery.GalleryPagerAdapter;
import de.brivoza.app.R;
import de.brivoza.app.databinding.bindingadapter.ViewPagerBindingAdapterKt;
import app.animation.ViewUtils;

public class MainPagerBinding2 extends MainPagerBinding {
    public long dirtyFlags;

    public MainPagerBinding2(DataBindingComponent bindingComponent, View root) {
        // Three view slots and no id table, so all three views are found by their tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private MainPagerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used by the int at local id 0.
        super(bindingComponent, root, 1, (FrameLayout) bindings[0], (ViewPager) bindings[1], (Toolbar) bindings[2]);
        // All bits are set while the views are prepared; invalidateAll then narrows them to the
        // full-rebind bit 8.
        this.dirtyFlags = -1L;
        this.container.setTag(null);
        this.pager.setTag(null);
        this.toolbar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            case 0:
                ObservableInt value = (ObservableInt) object;
                // Only a change of the whole value (fieldId 0) sets bit 1.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                        changed = true;
                    }
                }

                return changed;
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshotting and clearing under the lock lets changes that arrive during the pass
        // schedule a new one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        View.OnClickListener listener = this.clickListener;
        GalleryPagerAdapter adapter = this.viewModel;
        int value = 0;
        ObservableInt observable = this.observable;
        // Each mask pairs one variable's bit with the full-rebind bit 8: 10 for the listener (bit
        // 2), 12 for the adapter (bit 4) and 9 for the int (bit 1).
        long listenerFlags = 10L & dirtyFlags;
        long adapterFlags = 12L & dirtyFlags;
        long observableFlags = dirtyFlags & 9L;
        // A null observable leaves the margin value at 0.
        if (observableFlags != 0L && observable != null) {
            value = observable.get();
        }

        if (listenerFlags != 0L) {
            this.container.setOnClickListener(listener);
        }

        if (adapterFlags != 0L) {
            ViewPagerBindingAdapterKt.setPagerAdapter(this.pager, adapter);
        }

        if (observableFlags != 0L) {
            ViewUtils.setTopMargin(this.toolbar, value);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }

            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is in all three masks, so every view is reapplied.
            this.dirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    public void setViewModel(GalleryPagerAdapter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(1);
        this.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(9);
        this.requestRebind();
    }

    @Override
    public void setObservable(ObservableInt observable) {
        // Registering at local id 0 moves the change listener to the new ObservableInt, so its
        // later changes come back through onFieldChange.
        this.updateRegistration(0, observable);
        this.observable = observable;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(65);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set only through the typed setters; setting one by id always reports
        // false.
        return false;
    }
}
