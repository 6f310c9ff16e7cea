/*
 * Declares the abstract binding for a browsing screen and exposes the views callers use. These are
 * a container frame, an image, a recycler with pull-to-refresh and an optional included section
 * header, plus a UserBrowseViewModel variable. Instances come from inflate, which inflates the
 * browsing layout and returns its binding through the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import browse.UserBrowseViewModel;
import de.brivoza.app.R;
import de.brivoza.app.util.view.BrowsingRecycler;

abstract public class ImageListBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    static {
        DEFAULT_VALUE = 0;
    }
    
    @NonNull
    public final FrameLayout containerFrame;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final BrowsingRecycler recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    /**
     * May be null, unlike the view fields above, so callers check it before use.
     */
    @Nullable
    public final app.databinding.SectionBinding headerItem;
    /**
     * Bindable variable for the layout's expressions; setViewModel is the declared way to assign
     * it.
     */
    @Bindable
    public UserBrowseViewModel viewModel;
    
    public ImageListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout containerFrame
        , ImageView imageView
        , FrameLayout emptyContainer
        , View emptyStub
        , BrowsingRecycler recyclerView
        , SwipeRefreshLayout refreshLayout
        , TextView textView
        , FrameLayout titleContainer
        , app.databinding.SectionBinding headerItem
        ) {
        // The local field count sizes how many observable objects a concrete binding may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.containerFrame = containerFrame;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.headerItem = headerItem;
    }
    public abstract void setViewModel(@Nullable UserBrowseViewModel viewModel);

    /**
     * Inflates R.layout.fragment_browsing against root. With attachToRoot false the view takes
     * root's layout params but is not added; a layout whose binding is not an ImageListBinding
     * fails on the cast.
     */
    @NonNull
    public static ImageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_browsing, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The app hands each variable to its own setter; none is set by id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
