/*
 * Declares typed handles for four views of the browsed user profile layout and nine bindable
 * variables, while a concrete subclass does the actual binding. Callers get an instance only
 * through the static inflate and bind methods, which all pass the browsed_user_profile layout id
 * to DataBindingUtil or to the library's bind. Values go in through the abstract setters, and each
 * getter only reads back its protected field. The view handles are final and set once by the
 * constructor.
 */
package de.brivoza.app.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import de.brivoza.app.R;
import de.brivoza.app.model.api.browsed.BrowsedUser;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Binding for browsed_user_profile. The setters are abstract and are implemented by a concrete
 * subclass. The protected fields hold the last values it was given.
 */
public abstract class BrowsedUserProfileBinding extends ViewDataBinding {
    @NonNull
    public final Button btnGift;
    @NonNull
    public final Button btnText;
    @NonNull
    public final FrameLayout container;
    /**
     * The Bindable annotation on each of these fields makes the library generate a property id,
     * which the subclass can pass to notifyPropertyChanged when the value changes.
     */
    @Bindable
    protected String mCity;
    @Bindable
    protected Function1<BrowsedUser, Unit> mGiftClickListener;
    /**
     * Nullable Boolean, so getIsProvider may return null as well as true or false.
     */
    @Bindable
    protected Boolean mIsProvider;
    @Bindable
    protected Function0<Unit> mRateClickListener;
    @Bindable
    protected String mRating;
    /**
     * The text and gift listeners receive the BrowsedUser the button refers to. The rate listener
     * takes no argument.
     */
    @Bindable
    protected Function1<BrowsedUser, Unit> mTextClickListener;
    @Bindable
    protected BrowsedUser mUser;
    /**
     * This handle is typed only as View, unlike the other three, so a caller must cast it to use
     * any subclass method.
     */
    @NonNull
    public final View mainContainer;

    /**
     * The subclass supplies its observed-field count and the four named views found in the layout.
     */
    protected BrowsedUserProfileBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, Button btnGift, Button btnText, FrameLayout container, View mainContainer) {
        // localFieldCount sizes the parent's table of observed values, so it must match how many
        // observables the subclass registers.
        super(bindingComponent, root, localFieldCount);
        this.btnGift = btnGift;
        this.btnText = btnText;
        this.container = container;
        this.mainContainer = mainContainer;
    }

    public abstract void setCity(@Nullable String city);

    @Nullable
    public String getCity() {
        return this.mCity;
    }

    public abstract void setGiftClickListener(@Nullable Function1<BrowsedUser, Unit> giftClickListener);

    @Nullable
    public Function1<BrowsedUser, Unit> getGiftClickListener() {
        return this.mGiftClickListener;
    }

    /**
     * The setter accepts null, which stays distinct from false when read back through
     * getIsProvider.
     */
    public abstract void setIsProvider(@Nullable Boolean isProvider);

    @Nullable
    public Boolean getIsProvider() {
        return this.mIsProvider;
    }

    public abstract void setRateClickListener(@Nullable Function0<Unit> rateClickListener);

    @Nullable
    public Function0<Unit> getRateClickListener() {
        return this.mRateClickListener;
    }

    public abstract void setRating(@Nullable String rating);

    @Nullable
    public String getRating() {
        return this.mRating;
    }

    public abstract void setTextClickListener(@Nullable Function1<BrowsedUser, Unit> textClickListener);

    @Nullable
    public Function1<BrowsedUser, Unit> getTextClickListener() {
        return this.mTextClickListener;
    }

    /**
     * The user object is what the text and gift listeners are meant to receive when their buttons
     * are used.
     */
    public abstract void setUser(@Nullable BrowsedUser user);

    @Nullable
    public BrowsedUser getUser() {
        return this.mUser;
    }

    /**
     * Passes the application's default binding component to the four-argument overload, which does
     * the inflating.
     */
    @NonNull
    public static BrowsedUserProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Uses the default component and then inflates with no parent.
     */
    @NonNull
    public static BrowsedUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Uses the default component; the tag check happens in the two-argument bind.
     */
    @NonNull
    public static BrowsedUserProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BrowsedUserProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate returns the binding generated for this layout id, and the cast
        // narrows it to this type. When attachToRoot is false, root only supplies layout
        // parameters.
        return (BrowsedUserProfileBinding) DataBindingUtil.inflate(inflater, R.layout.browsed_user_profile, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static BrowsedUserProfileBinding inflate(@NonNull LayoutInflater inflater, @NonNull DataBindingComponent bindingComponent) {
        // Inflates without a parent and does not attach.
        return (BrowsedUserProfileBinding) DataBindingUtil.inflate(inflater, R.layout.browsed_user_profile, null, false, bindingComponent);
    }

    @NonNull
    public static BrowsedUserProfileBinding bind(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
        // The library checks that the view comes from browsed_user_profile before it returns a
        // binding.
        return (BrowsedUserProfileBinding) bind(bindingComponent, view, R.layout.browsed_user_profile);
    }
}
