/*
 * Declares the data-binding holder for the item_browsing layout, which shows one browsed user. It
 * keeps typed references to the layout's frame, name text, square photo, age text and divider, and
 * it holds the variables that the layout's expressions read: the user, a name, a country holder, a
 * selection flag and a click callback. That callback takes an Integer and the BrowsedUser.
 * Subclasses implement the setters, and inflate creates a bound instance from the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.brivoza.app.R;

import de.brivoza.app.model.api.browsed.BrowsedUser;
import de.brivoza.app.util.view.image_view.SquareByWidthImageView;

import location.holders.CountryHolder;

public abstract class BrowsedUserBinding3 extends ViewDataBinding {
    public static final int INIT_MARKER;

    public final TextView ageView;
    public final View divider;
    public final SquareByWidthImageView photoView;
    public final TextView nameView;
    public final FrameLayout frame;

    public CountryHolder profile;
    public BrowsedUser user;
    public String name;
    public Boolean selected;
    public kotlin.jvm.functions.Function2<Integer, BrowsedUser, kotlin.Unit> onItemClick;

    static {
        INIT_MARKER = 0;
    }

    /**
     * The parameter called nameContainer is stored as nameView. The base constructor receives the
     * binding component object, the root view and rootView, which it passes on unchanged.
     */
    public BrowsedUserBinding3(Object object, View view, int rootView, FrameLayout frame, TextView nameContainer, SquareByWidthImageView photoView, TextView ageView, View divider) {
        super(object, view, rootView);
        this.frame = frame;
        this.nameView = nameContainer;
        this.photoView = photoView;
        this.ageView = ageView;
        this.divider = divider;
    }

    public abstract void setUser(BrowsedUser user);
    public abstract void setName(String name);
    public abstract void setOnItemClick(kotlin.jvm.functions.Function2<Integer, BrowsedUser, kotlin.Unit> onItemClick);
    public abstract void setProfile(CountryHolder profile);
    public abstract void setSelected(Boolean selected);

    /**
     * Inflates R.layout.item_browsing through ViewDataBinding with the default binding component.
     * As with LayoutInflater, attachToRoot decides whether the new view is added to root.
     */
    public static BrowsedUserBinding3 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_browsing, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The app hands each variable to its own setter; none is set by id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
