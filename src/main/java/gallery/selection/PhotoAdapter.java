/*
 * RecyclerView adapter that shows a list of photo URLs and records which ones are selected, by
 * URL, in selectedUrls. onBindViewHolder pushes the URL, the multi-select flag, the selection
 * state and the selecting mode into each PhotoViewHolder's binding. It also installs a
 * PhotoSelectAnimation as the row's click handler, which animates and then forwards the click to
 * itemClickListener. Selection lives in the adapter rather than in holders, so a recycled row is
 * rebuilt from selectedUrls on every bind.
 */
package gallery.selection;

import androidx.adapter.ObservableListAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AbstractProfileBinding;

import app.user.UserPrefs;

import de.brivoza.app.R;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoAdapter extends ObservableListAdapter {
    /**
     * Read once from UserPrefs at construction, so a later change to the provider flag does not
     * reach an adapter that already exists.
     */
    public final boolean multiSelect;
    /**
     * Each bind captures the current value, so rows only see a change to this flag after they are
     * rebound.
     */
    public boolean selecting;
    /**
     * Selection is keyed by URL, so duplicate URLs in the list share one selected state.
     */
    public final ArrayList<String> selectedUrls;

    public PhotoAdapter() {
        super();
        this.multiSelect = UserPrefs.INSTANCE.isProvider();
        this.selectedUrls = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        int bindingId = AbstractProfileBinding.DEFAULT_VALUE;
        androidx.databinding.DataBindingComponent dataBindingComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Inflated without attaching to parent, because RecyclerView attaches the row's root
        // itself.
        AbstractProfileBinding binding = (AbstractProfileBinding) androidx.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.item_photo, parent, false, null);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new PhotoViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PhotoViewHolder it = (PhotoViewHolder) holder;
        Intrinsics.checkNotNullParameter(it, "holder");
        String url = (String) this.items.get(position);
        Function2<? super Integer, ? super String, Unit> itemClickListener = this.itemClickListener;
        boolean multiSelect = this.multiSelect;
        // The holder's ObservableBoolean is reset from selectedUrls here because holders are
        // reused across positions.
        boolean selected = this.selectedUrls.contains(url);
        boolean selecting = this.selecting;
        Intrinsics.checkNotNullParameter(url, "url");
        it.binding.setLabel(url);
        it.binding.setOnline(multiSelect);
        it.selection.set(selected);
        // A new click handler is made on each bind, capturing selecting and itemClickListener as
        // they are at that moment.
        it.binding.setPhotoResult(new PhotoSelectAnimation(selecting, it, itemClickListener));
        it.binding.setVerified(selecting);
        it.binding.setBlocked(it.selection);
        View view = it.binding.container;
        Intrinsics.checkNotNullExpressionValue(view, "binding.holderImg");
        float scale;
        // Selected rows start at the holder's shrunk scale (0.85) and others at 1.0, so a later
        // animation starts from the size already shown.
        if (selected) {
            scale = it.scale;
        } else {
            scale = 1.0F;
        }

        view.setScaleX(scale);
        view.setScaleY(scale);
        // Applies binding changes at once, so a recycled row does not briefly show the previous
        // item.
        it.binding.executePendingBindings();
    }

    public final int selectedCount() {
        return this.selectedUrls.size();
    }
}
