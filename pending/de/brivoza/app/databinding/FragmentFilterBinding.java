/*
 * Binds the filter screen's views to a FilterViewModel and keeps the two in step in both
 * directions. Changes to the model's observable fields, or to the model itself, set bits in a
 * shared dirty mask through onFieldChange. executeBindings takes and clears that mask under a lock
 * and updates only the views whose bits are set. The age range bar and the radius bar write user
 * edits back into the model through two inverse listeners, and clicks on five views reach
 * _internalCallbackOnClick by numeric source id, which forwards them to model methods. Instances
 * come from the static inflate and bind factories, and the constructor marks everything dirty so
 * the first pass binds every view and attaches the listeners.
 */
package de.brivoza.app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import de.brivoza.app.generated.callback.OnClickListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import de.brivoza.app.R;
import de.brivoza.app.databinding.bindingadapter.RangeSeekBarBingingAdapter;
import de.brivoza.app.databinding.bindingadapter.RangeSeekBarBingingAdapterKt;
import de.brivoza.app.databinding.bindingadapter.RangeSeekBarWithTextBindingAdapter;
import de.brivoza.app.databinding.bindingadapter.SeekBarCompatBindingAdapter;
import de.brivoza.app.databinding.bindingadapter.ViewBindingAdapterKt;
import de.brivoza.app.model.common.cities.City;
import de.brivoza.app.model.common.cities.Country;
import de.brivoza.app.ui.filter.FilterViewModel;
import de.brivoza.app.util.view.range_seek_bar.RangeSeekBarLayout;
import de.brivoza.app.util.view.range_seek_bar.RangeSeekBarWithText;

/**
 * Implements OnClickListener.Listener so the five click callbacks built in the constructor all
 * report back to one dispatch method on this object.
 */
public class FragmentFilterBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps three layout ids to slots 15 to 17 of the bindings array; these views are found by
        // id rather than by a binding tag, and no included layouts are bound (sIncludes is null).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.age_title, 15);
        sViewsWithIds.put(R.id.location_container, 16);
        sViewsWithIds.put(R.id.distanceContainer, 17);
    }

    // views
    public final RangeSeekBarLayout ageSeekBar;
    public final TextView ageTitle;
    public final LinearLayout cityContainer;
    public final TextView cityTitle;
    public final TextView cityValue;
    public final CoordinatorLayout container;
    public final LinearLayout countryContainer;
    public final TextView countryTitle;
    public final TextView countryValue;
    public final LinearLayout distanceContainer;
    public final LinearLayout locationContainer;
    public final FrameLayout mainContainer;
    public final RangeSeekBarWithText radiusSeekBar;
    public final Button saveFilter;
    public final CheckBox topRated;
    public final FrameLayout topRatedContainer;
    @Nullable
    private final RadioButton mDistanceRadioButton;
    @Nullable
    private final RadioButton mLocationRadioButton;
    // variables
    @Nullable
    private FilterViewModel mModel;
    // listeners
    @Nullable
    private OnClickListenerImpl mModelOnCountriesClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener ageSeekBarRangeListener = new InverseBindingListener() {
        // Hooked to the age bar in the full-rebind section of executeBindings; copies the bar's
        // current range into model.ageRange, and does nothing if the model or that field is null.
        // If the stored value changes, slot 3 fires and bit 0x8 is set, so the bar and its
        // formatted text are rebound from the model.
        @Override
        public void onChange() {
            // Inverse of model.ageRange.get()
            RangeSeekBarLayout.Range modelAgeRangeGet = RangeSeekBarBingingAdapter.getRange(ageSeekBar);
            // Null Checks
            FilterViewModel model = mModel;
            boolean modelNotnull = (model != null);
            if (modelNotnull) {
                ObservableField<RangeSeekBarLayout.Range> modelAgeRange = model.getAgeRange();
                boolean modelAgeRangeNotnull = (modelAgeRange != null);
                if (modelAgeRangeNotnull) {
                    modelAgeRange.set(modelAgeRangeGet);
                }
            }
        }
    };
    private InverseBindingListener radiusSeekBarProgressListener = new InverseBindingListener() {
        // Same round trip for the radius bar: its progress is written into model.radius, which is
        // watched in slot 7, so a change sets bit 0x80 and rebinds the progress and its formatted
        // text.
        @Override
        public void onChange() {
            // Inverse of model.radius.get()
            int modelRadiusGet = radiusSeekBar.getProgress();
            // Null Checks
            FilterViewModel model = mModel;
            boolean modelNotnull = (model != null);
            if (modelNotnull) {
                ObservableInt modelRadius = model.getRadius();
                boolean modelRadiusNotnull = (modelRadius != null);
                if (modelRadiusNotnull) {
                    modelRadius.set(modelRadiusGet);
                }
            }
        }
    };
    /**
     * Bit layout: 0x1 city, 0x2 top-rated flag, 0x4 country, 0x8 age range, 0x10 model, 0x20
     * location mode, 0x40 max-distance text, 0x80 radius, 0x100 full rebind. Always read and
     * written under synchronized(this). The starting value of -1 sets every bit, so
     * hasPendingBindings reports true before the first pass.
     */
    private long mDirtyFlags = -1;

    public FragmentFilterBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves eight observable slots, numbered 0 to 7 to match the updateRegistration calls
        // in executeBindings and the cases in onFieldChange.
        super(bindingComponent, root, 8);
        // Walks the inflated tree into an array of 18 views, indexed either by binding tag (slots
        // 0 to 14) or by the id map above (15 to 17).
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.ageSeekBar = (RangeSeekBarLayout) bindings[4];
        // The binding tag has served its purpose in locating the view, so it is cleared; the
        // id-mapped views (ageTitle, distanceContainer, locationContainer) are left untouched.
        this.ageSeekBar.setTag(null);
        this.ageTitle = (TextView) bindings[15];
        this.cityContainer = (LinearLayout) bindings[9];
        this.cityContainer.setTag(null);
        this.cityTitle = (TextView) bindings[10];
        this.cityTitle.setTag(null);
        this.cityValue = (TextView) bindings[11];
        this.cityValue.setTag(null);
        this.container = (CoordinatorLayout) bindings[0];
        this.container.setTag(null);
        this.countryContainer = (LinearLayout) bindings[6];
        this.countryContainer.setTag(null);
        this.countryTitle = (TextView) bindings[7];
        this.countryTitle.setTag(null);
        this.countryValue = (TextView) bindings[8];
        this.countryValue.setTag(null);
        this.distanceContainer = (LinearLayout) bindings[17];
        this.locationContainer = (LinearLayout) bindings[16];
        this.mainContainer = (FrameLayout) bindings[1];
        this.mainContainer.setTag(null);
        this.mDistanceRadioButton = (RadioButton) bindings[12];
        this.mDistanceRadioButton.setTag(null);
        this.mLocationRadioButton = (RadioButton) bindings[5];
        this.mLocationRadioButton.setTag(null);
        this.radiusSeekBar = (RangeSeekBarWithText) bindings[13];
        this.radiusSeekBar.setTag(null);
        this.saveFilter = (Button) bindings[14];
        this.saveFilter.setTag(null);
        this.topRated = (CheckBox) bindings[3];
        this.topRated.setTag(null);
        this.topRatedContainer = (FrameLayout) bindings[2];
        this.topRatedContainer.setTag(null);
        setRootTag(root);
        // listeners
        mLocationOverlayCallback = new OnClickListener(this, 2);
        mSaveFilterCallback = new OnClickListener(this, 5);
        mCitySelectCallback = new OnClickListener(this, 3);
        mTopRatedOverlayCallback = new OnClickListener(this, 1);
        mDistanceOverlayCallback = new OnClickListener(this, 4);
        // Sets the full-rebind bit so the first executeBindings runs every section, including the
        // one that attaches listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 37 is known here, and it routes to setModel; any other id returns false
        // and leaves this binding unchanged.
        switch (variableId) {
            case 37:
                setModel((FilterViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Registers the model in slot 4 so its own change notifications set 0x10. Setting 0x10
     * directly makes every model-derived section rerun, because each mask includes that bit. The
     * 0x100-only listener section does not rerun, since the click callbacks read mModel at click
     * time.
     */
    public void setModel(@Nullable FilterViewModel Model) {
        updateRegistration(4, Model);
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Nullable
    public FilterViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModelCity((ObservableField<City>) object, fieldId);
            case 1:
                return onChangeModelIsOnlyTopRated((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeModelCountry((ObservableField<Country>) object, fieldId);
            case 3:
                return onChangeModelAgeRange((ObservableField<RangeSeekBarLayout.Range>) object, fieldId);
            case 4:
                return onChangeModel((FilterViewModel) object, fieldId);
            case 5:
                return onChangeModelLocationModeEnabled((ObservableBoolean) object, fieldId);
            case 6:
                return onChangeModelMaxDistanceStr((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeModelRadius((ObservableInt) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 sets the city bit 0x1; any other id returns false, so no rebind is requested
     * for it. The handlers below follow the same rule, each with its own bit.
     */
    private boolean onChangeModelCity(ObservableField<City> ModelCity, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeModelIsOnlyTopRated(ObservableBoolean ModelIsOnlyTopRated, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeModelCountry(ObservableField<Country> ModelCountry, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeModelAgeRange(ObservableField<RangeSeekBarLayout.Range> ModelAgeRange, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * A change reported by the model object itself sets 0x10, the bit shared by every section of
     * executeBindings, so all values derived from the model are reread.
     */
    private boolean onChangeModel(FilterViewModel Model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeModelLocationModeEnabled(ObservableBoolean ModelLocationModeEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeModelMaxDistanceStr(ObservableField<String> ModelMaxDistanceStr, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeModelRadius(ObservableInt ModelRadius, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking a snapshot and clearing it inside the lock means a change that arrives
            // mid-pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String seekTextModelRadiusToString = null;
        String modelMaxDistanceStrGet = null;
        String countryValueText = null;
        ObservableField<City> modelCity = null;
        int modelRadiusGet = 0;
        float modelLocationModeEnabledGetViewAlphaFloat = 0f;
        ObservableBoolean modelIsOnlyTopRated = null;
        boolean modelCountryNull = false;
        boolean modelLocationModeDisabled = false;
        ObservableField<Country> modelCountry = null;
        ObservableField<RangeSeekBarLayout.Range> modelAgeRange = null;
        boolean modelIsOnlyTopRatedGet = false;
        boolean modelLocationModeEnabledGet = false;
        String modelCityCityName = null;
        FilterViewModel model = mModel;
        View.OnTouchListener modelLocationOnTouch = null;
        View.OnTouchListener modelDistanceSeekBarOnTouch = null;
        float modelLocationModeDisabledViewAlphaFloat = 0f;
        String cityTitleText = null;
        City modelCityGet = null;
        RangeSeekBarLayout.Range modelAgeRangeGet = null;
        String modelCountryName = null;
        int modelCountryNullViewGoneViewVisible = 0;
        String cityValueText = null;
        boolean modelCityNull = false;
        ObservableBoolean modelLocationModeEnabled = null;
        String countryTitleText = null;
        int modelCityNullViewGoneViewVisible = 0;
        ObservableField<String> modelMaxDistanceStr = null;
        Country modelCountryGet = null;
        RangeSeekBarLayout.TextRange seekTextRange = null;
        View.OnClickListener modelOnCountriesClickAndroidViewViewOnClickListener = null;
        ObservableInt modelRadius = null;
        // 0x1ff covers all nine input bits; the higher bits are only ever added to the local copy
        // during this pass to record which branch was taken.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // 0x111 is city, model and full rebind.
            if ((dirtyFlags & 0x111L) != 0) {
                // read model.city
                modelCity = (model != null) ? model.getCity() : null;
                // Registration is redone on every read, so if the model hands back a different
                // ObservableField, observation follows the new instance in slot 0.
                updateRegistration(0, modelCity);
                // read model.city.get()
                modelCityGet = (modelCity != null) ? modelCity.get() : null;
                // read model.city == null
                modelCityNull = (modelCityGet == null);
                if ((dirtyFlags & 0x111L) != 0) {
                    // A present city sets 0x80000 in the local mask, which later allows the city
                    // name to be read. Example: with no city, the title shows filter_all_cities
                    // and the value is empty and GONE; with a city, the title shows common_city
                    // and the value shows its name.
                    if (modelCityNull) {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x800000L;
                    }
                }
                if (modelCityNull) {
                    // read model.city == null ? @string/filter_all_cities : @string/common_city
                    cityTitleText = cityTitle.getResources().getString(R.string.filter_all_cities);
                } else {
                    // read model.city == null ? @string/filter_all_cities : @string/common_city
                    cityTitleText = cityTitle.getResources().getString(R.string.common_city);
                }
                // read model.city == null ? View.GONE : View.VISIBLE
                modelCityNullViewGoneViewVisible = modelCityNull ? View.GONE : View.VISIBLE;
            }
            // 0x112 is the top-rated flag plus the model and full bits; with a null model or field
            // the checkbox falls back to false.
            if ((dirtyFlags & 0x112L) != 0) {
                if (model != null) {
                    // read model.isOnlyTopRated
                    modelIsOnlyTopRated = model.isOnlyTopRated();
                }
                updateRegistration(1, modelIsOnlyTopRated);
                if (modelIsOnlyTopRated != null) {
                    // read model.isOnlyTopRated.get()
                    modelIsOnlyTopRatedGet = modelIsOnlyTopRated.get();
                }
            }
            // Mirrors the city logic with mask 0x114; 0x200 is added only when a country is
            // present and later gates the read of its name.
            if ((dirtyFlags & 0x114L) != 0) {
                // read model.country
                modelCountry = (model != null) ? model.getCountry() : null;
                updateRegistration(2, modelCountry);
                // read model.country.get()
                modelCountryGet = (modelCountry != null) ? modelCountry.get() : null;
                // read model.country == null
                modelCountryNull = (modelCountryGet == null);
                if ((dirtyFlags & 0x114L) != 0) {
                    if (modelCountryNull) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x200000L;
                    }
                }
                // read model.country == null ? View.GONE : View.VISIBLE
                modelCountryNullViewGoneViewVisible = modelCountryNull ? View.GONE : View.VISIBLE;
                if (modelCountryNull) {
                    // read model.country == null ? @string/filter_all_countries : @string/common_country
                    countryTitleText = countryTitle.getResources().getString(R.string.filter_all_countries);
                } else {
                    // read model.country == null ? @string/filter_all_countries : @string/common_country
                    countryTitleText = countryTitle.getResources().getString(R.string.common_country);
                }
            }
            // 0x118: the stored range and the text from model.formatAge are both recomputed; with
            // no model, both stay null.
            if ((dirtyFlags & 0x118L) != 0) {
                // read model.ageRange
                modelAgeRange = (model != null) ? model.getAgeRange() : null;
                updateRegistration(3, modelAgeRange);
                // read model.ageRange.get()
                modelAgeRangeGet = (modelAgeRange != null) ? modelAgeRange.get() : null;
                // read model.formatAge(model.ageRange.get())
                seekTextRange = (model != null) ? model.formatAge(modelAgeRangeGet) : null;
            }
            // Runs only on a model change or full rebind, and only with a model; otherwise the
            // touch and click locals stay null, and the view section at 558 passes those nulls on.
            if ((dirtyFlags & 0x110L) != 0 && model != null) {
                // read model.getLocationOnTouch()
                modelLocationOnTouch = model.getLocationOnTouch();
                // read model.getDistanceSeekBarOnTouch()
                modelDistanceSeekBarOnTouch = model.getDistanceSeekBarOnTouch();
                // value for model.onCountriesClick(view)
                if (mModelOnCountriesClickAndroidViewViewOnClickListener == null) {
                    mModelOnCountriesClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                modelOnCountriesClickAndroidViewViewOnClickListener = mModelOnCountriesClickAndroidViewViewOnClickListener.setValue(model);
            }
            // Example: with location mode enabled, the alpha for the city, country and location
            // radio is 1.0, while the distance radio and radius bar get 0.6; with it disabled, the
            // two alpha values swap. A missing field reads as false, which counts as disabled.
            if ((dirtyFlags & 0x130L) != 0) {
                if (model != null) {
                    // read model.locationModeEnabled
                    modelLocationModeEnabled = model.getLocationModeEnabled();
                }
                updateRegistration(5, modelLocationModeEnabled);
                if (modelLocationModeEnabled != null) {
                    // read model.locationModeEnabled.get()
                    modelLocationModeEnabledGet = modelLocationModeEnabled.get();
                }
                if ((dirtyFlags & 0x130L) != 0) {
                    if (modelLocationModeEnabledGet) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                // read model.locationModeEnabled.get() ? 1.0f : 0.6f
                modelLocationModeEnabledGetViewAlphaFloat = (modelLocationModeEnabledGet) ? 1.0f : 0.6f;
                // read !model.locationModeEnabled.get()
                modelLocationModeDisabled = !modelLocationModeEnabledGet;
                if ((dirtyFlags & 0x130L) != 0) {
                    if (modelLocationModeDisabled) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                // read !model.locationModeEnabled.get() ? 1.0f : 0.6f
                modelLocationModeDisabledViewAlphaFloat = (modelLocationModeDisabled) ? 1.0f : 0.6f;
            }
            // 0x150: the max-distance text is read only if the field exists; otherwise the
            // distance radio gets null text.
            if ((dirtyFlags & 0x150L) != 0) {
                if (model != null) {
                    // read model.maxDistanceStr
                    modelMaxDistanceStr = model.getMaxDistanceStr();
                }
                updateRegistration(6, modelMaxDistanceStr);
                if (modelMaxDistanceStr != null) {
                    // read model.maxDistanceStr.get()
                    modelMaxDistanceStrGet = modelMaxDistanceStr.get();
                }
            }
            // 0x190: the radius and its formatted label from model.formatRadius are recomputed
            // together; with no field the progress falls back to 0.
            if ((dirtyFlags & 0x190L) != 0) {
                if (model != null) {
                    // read model.radius
                    modelRadius = model.getRadius();
                }
                updateRegistration(7, modelRadius);
                if (modelRadius != null) {
                    // read model.radius.get()
                    modelRadiusGet = modelRadius.get();
                }
                // read model.formatRadius(model.radius.get())
                seekTextModelRadiusToString = (model != null) ? model.formatRadius(modelRadiusGet) : null;
            }
        }
        // Reached only when this pass found a city, because only that branch sets 0x80000, so
        // getCityName is never called on null.
        if ((dirtyFlags & 0x80000L) != 0 && modelCityGet != null) {
            // read model.city.get().getCityName()
            modelCityCityName = modelCityGet.getCityName();
        }
        if ((dirtyFlags & 0x200L) != 0 && modelCountryGet != null) {
            // read model.country.get().getName()
            modelCountryName = modelCountryGet.getName();
        }
        // An absent country shows an empty string instead of a name; the view is also hidden
        // further down.
        if ((dirtyFlags & 0x114L) != 0) {
            // read model.country == null ? "" : model.country.get().getName()
            countryValueText = modelCountryNull ? "" : modelCountryName;
        }
        if ((dirtyFlags & 0x111L) != 0) {
            // read model.city == null ? "" : model.city.get().getCityName()
            cityValueText = modelCityNull ? "" : modelCityCityName;
        }
        if ((dirtyFlags & 0x118L) != 0) {
            RangeSeekBarBingingAdapter.setRange(ageSeekBar, modelAgeRangeGet);
            RangeSeekBarBingingAdapter.setSeekTextRange(ageSeekBar, seekTextRange);
        }
        // Runs only when the full-rebind bit is set, so listeners and the radius bar's maximum are
        // set after construction or invalidateAll, not on every model change.
        if ((dirtyFlags & 0x100L) != 0) {
            RangeSeekBarBingingAdapter.onRangeChanged(ageSeekBar, ageSeekBarRangeListener);
            this.cityContainer.setOnClickListener(this.mCitySelectCallback);
            this.mDistanceRadioButton.setOnClickListener(this.mDistanceOverlayCallback);
            this.mLocationRadioButton.setOnClickListener(this.mLocationOverlayCallback);
            // The bar's range is the gap between the two resource limits; for example, limits of
            // 50 and 1 give a maximum of 49.
            RangeSeekBarBingingAdapterKt.setSeekBarMax(this.radiusSeekBar, this.radiusSeekBar.getResources().getInteger(R.integer.max_dist) - radiusSeekBar.getResources().getInteger(R.integer.min_dist));
            RangeSeekBarWithTextBindingAdapter.onProgressChanged(radiusSeekBar, radiusSeekBarProgressListener);
            this.saveFilter.setOnClickListener(this.mSaveFilterCallback);
            this.topRatedContainer.setOnClickListener(this.mTopRatedOverlayCallback);
        }
        if ((dirtyFlags & 0x130L) != 0) {
            // setAlpha is applied only on API level 11 and above, while the checked and enabled
            // states below are applied on every level.
            if (getBuildSdkInt() >= 11) {
                this.cityContainer.setAlpha(modelLocationModeEnabledGetViewAlphaFloat);
                this.countryContainer.setAlpha(modelLocationModeEnabledGetViewAlphaFloat);
                this.mDistanceRadioButton.setAlpha(modelLocationModeDisabledViewAlphaFloat);
                this.mLocationRadioButton.setAlpha(modelLocationModeEnabledGetViewAlphaFloat);
                this.radiusSeekBar.setAlpha(modelLocationModeDisabledViewAlphaFloat);
            }
            // The two radio buttons always take opposite checked states, and the radius bar
            // accepts input only while location mode is off.
            CompoundButtonBindingAdapter.setChecked(this.mDistanceRadioButton, modelLocationModeDisabled);
            CompoundButtonBindingAdapter.setChecked(this.mLocationRadioButton, modelLocationModeEnabledGet);
            this.radiusSeekBar.setEnabled(modelLocationModeDisabled);
        }
        // The city and country containers share one touch listener from the model, and the radius
        // bar gets its own; all three become null when there is no model.
        if ((dirtyFlags & 0x110L) != 0) {
            ViewBindingAdapterKt.onTouch(this.cityContainer, modelLocationOnTouch);
            this.countryContainer.setOnClickListener(modelOnCountriesClickAndroidViewViewOnClickListener);
            ViewBindingAdapterKt.onTouch(this.countryContainer, modelLocationOnTouch);
            ViewBindingAdapterKt.onTouch(this.radiusSeekBar, modelDistanceSeekBarOnTouch);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            TextViewBindingAdapter.setText(this.cityTitle, cityTitleText);
            TextViewBindingAdapter.setText(this.cityValue, cityValueText);
            // The city value row collapses when no city is selected, leaving only the title.
            this.cityValue.setVisibility(modelCityNullViewGoneViewVisible);
        }
        if ((dirtyFlags & 0x114L) != 0) {
            TextViewBindingAdapter.setText(this.countryTitle, countryTitleText);
            TextViewBindingAdapter.setText(this.countryValue, countryValueText);
            this.countryValue.setVisibility(modelCountryNullViewGoneViewVisible);
        }
        if ((dirtyFlags & 0x150L) != 0) {
            // The max-distance label is shown as the distance radio button's text.
            TextViewBindingAdapter.setText(this.mDistanceRadioButton, modelMaxDistanceStrGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // The progress is set before the label, and both come from the same radius read in the
            // first phase.
            SeekBarCompatBindingAdapter.setProgress(this.radiusSeekBar, modelRadiusGet);
            RangeSeekBarWithTextBindingAdapter.setSeekText(this.radiusSeekBar, seekTextModelRadiusToString);
        }
        if ((dirtyFlags & 0x112L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.topRated, modelIsOnlyTopRatedGet);
        }
    }

    // Listener Stub Implementations
    // callback impls
    @Nullable
    private final View.OnClickListener mLocationOverlayCallback;
    @Nullable
    private final View.OnClickListener mSaveFilterCallback;
    @Nullable
    private final View.OnClickListener mCitySelectCallback;
    @Nullable
    private final View.OnClickListener mTopRatedOverlayCallback;
    @Nullable
    private final View.OnClickListener mDistanceOverlayCallback;

    /**
     * Uses the source ids fixed in the constructor. Each case copies mModel into a local first so
     * that a concurrent setModel cannot null it between the check and the call, and a click with
     * no model is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            // Source 1, the top-rated container.
            case 1: {
                // localize variables for thread safety
                // model
                FilterViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;


                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onTopRatedOverlayClicked();
                }
                break;
            }
            // Source 2, the location radio button.
            case 2: {
                // localize variables for thread safety
                // model
                FilterViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;


                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onLocationOverlayClicked();
                }
                break;
            }
            // Source 3, the city container, which calls selectCity rather than going through the
            // touch listener.
            case 3: {
                // localize variables for thread safety
                // model
                FilterViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;


                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.selectCity();
                }
                break;
            }
            // Source 4, the distance radio button.
            case 4: {
                // localize variables for thread safety
                // model
                FilterViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;


                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onDistanceOverlayClicked();
                }
                break;
            }
            // Source 5, the save button.
            case 5: {
                // localize variables for thread safety
                // model
                FilterViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;


                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onSaveFilterClick();
                }
                break;
            }
        }
    }

    @NonNull
    public static FragmentFilterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFilterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into the given parent and creates this binding for
        // its root.
        return (FragmentFilterBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_filter, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentFilterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFilterBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so layout params from a parent are not applied, then checks
        // the root tag in bind.
        return bind(inflater.inflate(R.layout.fragment_filter, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentFilterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFilterBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, including one with no tag, is
        // rejected with a RuntimeException.
        if (!"layout/fragment_filter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentFilterBinding(bindingComponent, view);
    }

    /**
     * Forwards the clicked view to model.onCountriesClick. setValue returns null for a null model
     * so that no listener is attached; in executeBindings it is only called with a non-null model.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private FilterViewModel value;

        public OnClickListenerImpl setValue(FilterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onCountriesClick(arg0);
        }
    }
}
