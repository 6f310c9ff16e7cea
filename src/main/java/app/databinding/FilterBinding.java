/*
 * Binds the filter screen's views to a FilterViewModel in both directions. The view model and
 * seven of its observable fields (city, top-rated flag, location mode, distance label, country,
 * age range, distance) each own one bit in dirtyFlags. onFieldChange sets that bit, and
 * executeBindings later clears the bits, re-reads only the changed sources and pushes the results
 * into the views. User input flows back through two InverseBindingListeners, which write seek-bar
 * progress and the age range into the view model, and through PositionClickListener slots that
 * call onItemClick with a slot number. The view model only reaches the views after setViewModel.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import de.brivoza.app.model.common.cities.City;
import de.brivoza.app.model.common.cities.Country;
import de.brivoza.app.model.filter.Filter;
import de.brivoza.app.util.view.range_seek_bar.RangeSeekBarLayout;
import de.brivoza.app.util.view.range_seek_bar.RangeSeekBarWithText;

import app.base.FragmentViewModel;
import app.support.AppUtils;
import app.ui.listeners.PositionClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import filter.ui.CitySelectAction;
import filter.ui.FilterResultAction;
import filter.ui.FilterViewModel;
import filter.ui.RefreshUiAction;
import callbacks.RangeChangeCallback;
import de.brivoza.app.databinding.bindingadapter.SeekBarCompatBindingAdapter;
import app.resources.ResourceStrings;
import de.brivoza.app.databinding.bindingadapter.RangeSeekBarWithTextBindingAdapter;
import strings.StringFormats;
import app.animation.ViewUtils;

import java.util.Objects;

public class FilterBinding extends RangeFilterBinding2 implements PositionClickListener.ClickCallback {
    /**
     * Maps the ids of three views that carry no binding expressions to slots 15, 16 and 17 of the
     * array that mapBindings fills.
     */
    public static final SparseIntArray viewIds;

    public InverseBindingListener progressListener;
    public InverseBindingListener rangeListener;
    /**
     * Created lazily in executeBindings and then reused. Its viewModel is refreshed on each pass
     * where bit 1 or bit 256 is set.
     */
    public ClickHandler clickListener;
    /**
     * Pending-update bit set, guarded by synchronized (this). Bits 1 to 128 stand for the view
     * model and its seven fields in local-id order, and 256 asks for a full rebind. Higher bits
     * record branch choices made inside executeBindings.
     */
    public long dirtyFlags;
    public final RadioButton firstRadio;
    public final RadioButton secondRadio;
    /**
     * Each slot forwards clicks to onItemClick with its own number. The 256 block of
     * executeBindings attaches the slots to their views: 3 to container, 4 to firstRadio, 2 to
     * secondRadio, 5 to applyButton and 1 to footerFrame.
     */
    public final View.OnClickListener onClickSlot3;
    public final View.OnClickListener onClickSlot1;
    public final View.OnClickListener onClickSlot4;
    public final View.OnClickListener onClickSlot2;
    public final View.OnClickListener onClickSlot5;


    public FilterBinding(DataBindingComponent bindingComponent, View root) {
        // 18 is the number of view slots; mapBindings finds each view by its binding tag or
        // through the viewIds table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, viewIds));
    }

    private FilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable fields this binding can register, using local ids 0 to
        // 7, which are the cases handled in onFieldChange.
        super(bindingComponent, root, 8, (RangeSeekBarLayout) bindings[4], (TextView) bindings[15], (LinearLayout) bindings[9], (TextView) bindings[10], (TextView) bindings[11], (CoordinatorLayout) bindings[0], (LinearLayout) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (LinearLayout) bindings[17], (LinearLayout) bindings[16], (FrameLayout) bindings[1], (RangeSeekBarWithText) bindings[13], (Button) bindings[14], (CheckBox) bindings[3], (FrameLayout) bindings[2]);
        this.progressListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Runs when the user moves the distance bar. If no view model or no distance field
                // is set, the progress is dropped.
                int change = FilterBinding.this.seekBar.getProgress();
                FilterViewModel viewModel = FilterBinding.this.rangeViewModel;
                if (viewModel != null) {
                    ObservableInt value = viewModel.distance;
                    if (value != null) {
                        value.set(change);
                    }
                }
            }
        };
        this.rangeListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                RangeSeekBarLayout view = FilterBinding.this.rangeSeekBarLayout;
                // Both the layout and its range must be non-null, because checkNotNullParameter
                // and checkNotNullExpressionValue throw otherwise. The range is then stored in
                // viewModel.ageRange.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "v");
                RangeSeekBarLayout.ProgressRange range = view.getRange();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(range, "v.getRange()");
                FilterViewModel viewModel = FilterBinding.this.rangeViewModel;
                if (viewModel != null) {
                    ObservableField<RangeSeekBarLayout.ProgressRange> value = viewModel.ageRange;
                    if (value != null) {
                        value.set(range);
                    }
                }
            }
        };
        // All bits are set while the views are prepared; invalidateAll at the end replaces them
        // with the single full-rebind bit.
        this.dirtyFlags = -1L;
        // Clears the tags that mapBindings used to locate each view.
        this.rangeSeekBarLayout.setTag(null);
        this.container.setTag(null);
        this.minLabel.setTag(null);
        this.maxLabel.setTag(null);
        this.coordinator.setTag(null);
        this.contentLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.sliderFrame.setTag(null);
        this.firstRadio = (RadioButton) bindings[12];
        this.firstRadio.setTag(null);
        this.secondRadio = (RadioButton) bindings[5];
        this.secondRadio.setTag(null);
        this.seekBar.setTag(null);
        this.applyButton.setTag(null);
        this.enabledCheck.setTag(null);
        this.footerFrame.setTag(null);
        // Storing the binding on the root under the dataBinding id lets it be looked up again from
        // the root view.
        root.setTag(de.brivoza.app.R.id.dataBinding, this);
        this.onClickSlot3 = new PositionClickListener(this, 3);
        this.onClickSlot1 = new PositionClickListener(this, 1);
        this.onClickSlot4 = new PositionClickListener(this, 4);
        this.onClickSlot2 = new PositionClickListener(this, 2);
        this.onClickSlot5 = new PositionClickListener(this, 5);
        // Sets bit 256 and schedules the first executeBindings, which wires every listener and
        // fills every view.
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Each case maps local field id n to bit 1 << n. Only fieldId 0, a change of the whole
        // observed object, marks it dirty, and returning true asks the framework to rebind. For
        // example, a new value in viewModel.country (local id 5) sets bit 32.
        switch (localFieldId) {
            case 0: {
                FilterViewModel viewModel = (FilterViewModel) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }

                    changed = true;
                }

                return changed;
            }
            case 1: {
                ObservableField cityField = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                    }

                    changed = true;
                }

                return changed;
            }
            case 2: {
                ObservableBoolean onlyTopRatedField = (ObservableBoolean) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                    }

                    changed = true;
                }

                return changed;
            }
            case 3: {
                ObservableBoolean locationModeField = (ObservableBoolean) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8L;
                    }

                    changed = true;
                }

                return changed;
            }
            case 4: {
                ObservableField distanceLabelField = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 16L;
                    }

                    changed = true;
                }

                return changed;
            }
            case 5: {
                ObservableField countryField = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 32L;
                    }

                    changed = true;
                }

                return changed;
            }
            case 6: {
                ObservableField ageRangeField = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 64L;
                    }

                    changed = true;
                }

                return changed;
            }
            case 7: {
                ObservableInt distanceField = (ObservableInt) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 128L;
                    }

                    changed = true;
                }

                return changed;
            }
            // Ids that were never registered are ignored.
            default:
                return false;
        }
    }

    // 1: toggle top rated, 2: location mode, 3: pick city, 4: distance mode, 5: apply filter
    @Override
    public final void onItemClick(int id, View v) {
        FilterViewModel viewModel;
        // The nested tests pick one action per id, and ids outside 1 to 5 fall through with no
        // effect. Every action needs a view model; while rangeViewModel is null a click does
        // nothing.
        if (id != 1) {
            if (id != 2) {
                if (id != 3) {
                    if (id != 4) {
                        if (id == 5) {
                            viewModel = this.rangeViewModel;
                            if (viewModel != null) {
                                // ageRange holds slider positions, so when the range is missing
                                // both ends count as position 0.
                                RangeSeekBarLayout.ProgressRange range = viewModel.ageRange.get();
                                int ageTo;
                                if (range != null) {
                                    ageTo = range.max;
                                } else {
                                    ageTo = 0;
                                }

                                int ageFrom;
                                if (range != null) {
                                    ageFrom = range.min;
                                } else {
                                    ageFrom = 0;
                                }

                                Filter filter = viewModel.filter;
                                int distance = viewModel.distance.get();
                                Filter.Companion companion = Filter.Companion;
                                // The stored distance is (MIN_DISTANCE + progress) * 1000. If
                                // MIN_DISTANCE were 5 and progress 20, the result is 25000.0; the
                                // km label built in executeBindings shows the same sum, 25.
                                filter.setDistance((double) (companion.getMIN_DISTANCE() + distance) * 1000);
                                // Both ages are offsets from MIN_AGE: if MIN_AGE were 18, slider
                                // range 2..12 stores ages 20 to 30.
                                viewModel.filter.setAgeFrom(companion.getMIN_AGE() + ageFrom);
                                viewModel.filter.setAgeTo(companion.getMIN_AGE() + ageTo);
                                viewModel.filter.setOnlyTopRated(viewModel.onlyTopRated.get());
                                viewModel.filter.setLocationModeEnabled(viewModel.locations.get());
                                viewModel.filter.setCountry(viewModel.country.get());
                                viewModel.filter.setCity(viewModel.city.get());
                                // Dispatched only after every field has been copied, so the
                                // fragment action receives the complete filter.
                                viewModel.withFragment(new FilterResultAction(viewModel));
                            }
                        }
                    } else {
                        viewModel = this.rangeViewModel;
                        if (viewModel != null) {
                            // Clearing locations flows back through onFieldChange (bit 8). The
                            // next pass checks firstRadio, unchecks secondRadio and re-enables the
                            // seek bar.
                            viewModel.locations.set(false);
                        }
                    }
                } else {
                    viewModel = this.rangeViewModel;
                    if (viewModel != null) {
                        Objects.requireNonNull(viewModel);
                        // City choice is handed to the fragment through the view model rather than
                        // handled here.
                        viewModel.withFragment(new CitySelectAction(viewModel));
                    }
                }
            } else {
                viewModel = this.rangeViewModel;
                if (viewModel != null) {
                    viewModel.locations.set(true);
                }
            }
        } else {
            viewModel = this.rangeViewModel;
            if (viewModel != null) {
                ObservableBoolean onlyTopRated = viewModel.onlyTopRated;
                // Flips the flag. The ObservableBoolean change arrives in onFieldChange with local
                // id 2, and the next pass updates enabledCheck.
                onlyTopRated.set(!onlyTopRated.get());
            }
        }

    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        FilterViewModel viewModel = this.rangeViewModel;
        float distanceAlpha = 0.0F;
        int distanceProgress = 0;
        boolean noCountry;
        Country country;
        RangeSeekBarLayout.ProgressRange ageRange;
        City city;
        boolean noCity;
        boolean onlyTopRated;
        boolean distanceMode;
        boolean locationMode;
        String distanceText;
        View.OnTouchListener countryTouchListener;
        ClickHandler handler;
        View.OnTouchListener locationTouchListener;
        String distanceKmText;
        float locationAlpha;
        RangeSeekBarLayout.TextRange ageTextRange;
        int countryNameVisibility;
        String countryTitle;
        int cityNameVisibility;
        String cityTitle;
        // Bits up to 256 mark changed sources; higher bits record which branch of a condition was taken.
        if ((dirtyFlags & 511L) != 0L) {
            // Mask 257 is the view-model bit plus the full-rebind bit. Each later mask adds one
            // field's bit, for example 259 for city, 289 for country and 385 for distance, so a
            // field is re-read when it, the view model or everything changed.
            if ((dirtyFlags & 257L) != 0L && viewModel != null) {
                countryTouchListener = viewModel.touchListener;
                locationTouchListener = viewModel.locationTouchListener;
                // The handler is created once and only its viewModel is swapped; when no view
                // model is set, the handler passed to the views is null.
                handler = this.clickListener;
                if (handler == null) {
                    handler = new ClickHandler();
                    this.clickListener = handler;
                }

                handler.viewModel = viewModel;
            } else {
                countryTouchListener = null;
                locationTouchListener = null;
                handler = null;
            }

            long cityFlags = dirtyFlags & 259L;
            if (cityFlags != 0L) {
                ObservableField cityField;
                if (viewModel != null) {
                    cityField = viewModel.city;
                } else {
                    cityField = null;
                }

                // Re-registering at local id 1 moves the change listener to the current city
                // field, or drops it when the field is null, so later city changes come back
                // through onFieldChange.
                this.updateRegistration(1, cityField);
                if (cityField != null) {
                    city = (City) cityField.get();
                } else {
                    city = null;
                }

                noCity = city == null;

                if (cityFlags != 0L) {
                    long branchFlag;
                    // Records which branch was taken, so that the code after this block knows
                    // whether the city name has to be read.
                    if (noCity) {
                        dirtyFlags |= 16384L;
                        dirtyFlags |= 1048576L;
                        branchFlag = 16777216L;
                    } else {
                        dirtyFlags |= 8192L;
                        dirtyFlags |= 524288L;
                        branchFlag = 8388608L;
                    }

                    dirtyFlags |= branchFlag;
                }

                // With no city, minLabel shows the all-cities text; otherwise it shows the city
                // caption.
                cityTitle = this.minLabel.getResources().getString(noCity ? de.brivoza.app.R.string.filter_all_cities : de.brivoza.app.R.string.common_city);

                // 8 is View.GONE and 0 is View.VISIBLE, so maxLabel is hidden only when no city is
                // set.
                if (noCity) {
                    cityNameVisibility = 8;
                } else {
                    cityNameVisibility = 0;
                }
            } else {
                // Placeholders only; the views read these values just when the matching mask is
                // set.
                noCity = false;
                city = null;
                cityTitle = null;
                cityNameVisibility = 0;
            }

            if ((dirtyFlags & 261L) != 0L) {
                ObservableBoolean onlyTopRatedField;
                if (viewModel != null) {
                    onlyTopRatedField = viewModel.onlyTopRated;
                } else {
                    onlyTopRatedField = null;
                }

                this.updateRegistration(2, onlyTopRatedField);
                if (onlyTopRatedField != null) {
                    onlyTopRated = onlyTopRatedField.get();
                } else {
                    onlyTopRated = false;
                }
            } else {
                onlyTopRated = false;
            }

            long locationFlags = dirtyFlags & 265L;
            if (locationFlags != 0L) {
                ObservableBoolean locationModeField;
                if (viewModel != null) {
                    locationModeField = viewModel.locations;
                } else {
                    locationModeField = null;
                }

                this.updateRegistration(3, locationModeField);
                if (locationModeField != null) {
                    locationMode = locationModeField.get();
                } else {
                    locationMode = false;
                }

                if (locationFlags != 0L) {
                    // Branch bits for location mode, kept like the city and country ones.
                    dirtyFlags |= locationMode ? 65536L : 32768L;
                }

                // The selected mode is drawn fully opaque and the other one at 0.6 alpha.
                if (locationMode) {
                    locationAlpha = 1.0F;
                } else {
                    locationAlpha = 0.6F;
                }

                // Location mode and distance mode are exclusive: one is always the negation of the
                // other.
                distanceMode = !locationMode;

                if ((dirtyFlags & 265L) != 0L) {
                    dirtyFlags |= distanceMode ? 4096L : 2048L;
                }

                if (distanceMode) {
                    distanceAlpha = 1.0F;
                } else {
                    distanceAlpha = 0.6F;
                }
            } else {
                // distanceAlpha keeps its initial 0.0 here.
                locationMode = false;
                distanceMode = false;
                locationAlpha = 0.0F;
            }

            if ((dirtyFlags & 273L) != 0L) {
                ObservableField distanceLabelField;
                if (viewModel != null) {
                    distanceLabelField = viewModel.distanceLabel;
                } else {
                    distanceLabelField = null;
                }

                this.updateRegistration(4, distanceLabelField);
                if (distanceLabelField != null) {
                    distanceText = (String) distanceLabelField.get();
                } else {
                    distanceText = null;
                }
            } else {
                distanceText = null;
            }

            long countryFlags = dirtyFlags & 289L;
            if (countryFlags != 0L) {
                ObservableField countryField;
                if (viewModel != null) {
                    countryField = viewModel.country;
                } else {
                    countryField = null;
                }

                // Same re-registration as for city, at local id 5.
                this.updateRegistration(5, countryField);
                if (countryField != null) {
                    country = (Country) countryField.get();
                } else {
                    country = null;
                }

                noCountry = country == null;

                if (countryFlags != 0L) {
                    long branchFlag;
                    if (noCountry) {
                        dirtyFlags |= 1024L;
                        dirtyFlags |= 262144L;
                        branchFlag = 4194304L;
                    } else {
                        dirtyFlags |= 512L;
                        dirtyFlags |= 131072L;
                        branchFlag = 2097152L;
                    }

                    dirtyFlags |= branchFlag;
                }

                // Hides the country name with View.GONE when no country is set. The title then
                // switches to the all-countries text.
                countryNameVisibility = noCountry ? 8 : 0;
                countryTitle = this.titleView.getResources().getString(noCountry ? de.brivoza.app.R.string.filter_all_countries : de.brivoza.app.R.string.common_country);
            } else {
                countryTitle = null;
                country = null;
                countryNameVisibility = 0;
                noCountry = false;
            }

            if ((dirtyFlags & 321L) != 0L) {
                ObservableField ageRangeField;
                if (viewModel != null) {
                    ageRangeField = viewModel.ageRange;
                } else {
                    ageRangeField = null;
                }

                this.updateRegistration(6, ageRangeField);
                if (ageRangeField != null) {
                    ageRange = (RangeSeekBarLayout.ProgressRange) ageRangeField.get();
                } else {
                    ageRange = null;
                }

                if (viewModel != null) {
                    // Whenever a view model exists, the age range must be non-null, because
                    // checkNotNullParameter throws otherwise.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ageRange, "range");
                    int from = ageRange.min;
                    Filter.Companion companion = Filter.Companion;
                    String fromText = String.valueOf(companion.getMIN_AGE() + from);
                    int to = ageRange.max;
                    String toText = String.valueOf(companion.getMIN_AGE() + to);
                    // A slider end that sits at AGE_DIFF gets a plus sign. If MIN_AGE were 18 and
                    // AGE_DIFF 47, positions 0 and 47 read 18 and 65+.
                    String fromLabel = ageRange.min == companion.getAGE_DIFF() ? fromText + "+" : fromText;
                    String toLabel = ageRange.max == companion.getAGE_DIFF() ? toText + "+" : toText;
                    ageTextRange = new RangeSeekBarLayout.TextRange(fromLabel, toLabel);
                } else {
                    ageTextRange = null;
                }
            } else {
                ageRange = null;
                ageTextRange = null;
            }

            if ((dirtyFlags & 385L) != 0L) {
                ObservableInt distanceField;
                if (viewModel != null) {
                    distanceField = viewModel.distance;
                } else {
                    distanceField = null;
                }

                this.updateRegistration(7, distanceField);
                if (distanceField != null) {
                    distanceProgress = distanceField.get();
                } else {
                    distanceProgress = 0;
                }

                if (viewModel != null) {
                    String template = ResourceStrings.get(de.brivoza.app.R.string.filter_template_km);
                    // Fills the filter_template_km text with MIN_DISTANCE + progress, the same sum
                    // that onItemClick multiplies by 1000.
                    distanceKmText = StringFormats.format(new Object[]{Filter.Companion.getMIN_DISTANCE() + distanceProgress}, 1, template, "format(format, *args)");
                } else {
                    distanceKmText = null;
                }
            } else {
                distanceKmText = null;
            }
        } else {
            ageRange = null;
            countryTitle = null;
            countryTouchListener = null;
            ageTextRange = null;
            locationTouchListener = null;
            cityTitle = null;
            handler = null;
            distanceKmText = null;
            distanceText = null;
            country = null;
            city = null;
            locationAlpha = 0.0F;
            locationMode = false;
            distanceAlpha = 0.0F;
            distanceMode = false;
            countryNameVisibility = 0;
            cityNameVisibility = 0;
            distanceProgress = 0;
            noCountry = false;
            noCity = false;
            onlyTopRated = false;
        }

        // Each name is read only on the branch where its object exists, as recorded in bits 512
        // and 524288.
        String countryName = (dirtyFlags & 512L) != 0L && country != null ? country.getName() : null;
        String cityName = (dirtyFlags & 524288L) != 0L && city != null ? city.getCityName() : null;
        long countryFlags = dirtyFlags & 289L;
        String countryText;
        if (countryFlags != 0L) {
            // With no country the subtitle text is cleared; its visibility is set to gone further
            // down.
            countryText = noCountry ? "" : countryName;
        } else {
            countryText = null;
        }

        long cityFlags = dirtyFlags & 259L;
        if (cityFlags != 0L) {
            if (noCity) {
                cityName = "";
            }
        } else {
            cityName = null;
        }

        if ((dirtyFlags & 321L) != 0L) {
            RangeSeekBarLayout layout = this.rangeSeekBarLayout;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layout, "v");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ageRange, "range");
            RangeSeekBarLayout.ProgressRange current = layout.range;
            int currentFrom = current.min;
            int newFrom = ageRange.min;
            // Writes into the layout only when the range differs from the one it already holds.
            // Equal ends go through setProgress and different ends through applyProgressRange.
            if (currentFrom != newFrom || current.max != ageRange.max) {
                int newTo = ageRange.max;
                if (newFrom == newTo) {
                    layout.setProgress(newFrom);
                } else {
                    layout.applyProgressRange(newFrom, newTo);
                }
            }

            RangeSeekBarLayout textLayout = this.rangeSeekBarLayout;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textLayout, "v");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ageTextRange, "range");
            // The labels computed above, with MIN_AGE added and the plus suffix, are shown beside
            // the age slider.
            textLayout.setTextRange(ageTextRange);
        }

        // Bit 256 enters only through invalidateAll or the constructor, so listeners and the
        // seek-bar maximum are set up on a full rebind only.
        if ((dirtyFlags & 256L) != 0L) {
            RangeSeekBarLayout layout = this.rangeSeekBarLayout;
            InverseBindingListener listener = this.rangeListener;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layout, "v");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "listener");
            layout.setOnProgressChangedListener(new RangeChangeCallback(listener, 12));
            this.container.setOnClickListener(this.onClickSlot3);
            this.firstRadio.setOnClickListener(this.onClickSlot4);
            this.secondRadio.setOnClickListener(this.onClickSlot2);
            SeekBar bar = this.seekBar;
            // The bar counts from 0, so its maximum is max_dist minus min_dist and progress 0
            // stands for the minimum distance.
            AppUtils.setSeekMax(bar, bar.getResources().getInteger(de.brivoza.app.R.integer.max_dist) - this.seekBar.getResources().getInteger(de.brivoza.app.R.integer.min_dist));
            // Hooks the bar's progress changes to progressListener, which completes the two-way
            // link with viewModel.distance.
            RangeSeekBarWithTextBindingAdapter.onProgressChanged(this.seekBar, this.progressListener);
            this.applyButton.setOnClickListener(this.onClickSlot5);
            this.footerFrame.setOnClickListener(this.onClickSlot1);
        }

        if ((dirtyFlags & 265L) != 0L) {
            // View.setAlpha is only available from API 11.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.container.setAlpha(locationAlpha);
                this.contentLayout.setAlpha(locationAlpha);
                this.firstRadio.setAlpha(distanceAlpha);
                this.secondRadio.setAlpha(locationAlpha);
                this.seekBar.setAlpha(distanceAlpha);
            }

            // The radios mirror the mode, and the seek bar accepts input only in distance mode.
            CompoundButtonBindingAdapter.setChecked(this.firstRadio, distanceMode);
            CompoundButtonBindingAdapter.setChecked(this.secondRadio, locationMode);
            this.seekBar.setEnabled(distanceMode);
        }

        if ((dirtyFlags & 257L) != 0L) {
            // container and contentLayout share viewModel.touchListener, while the seek bar gets
            // viewModel.locationTouchListener.
            ViewUtils.setTouchListener(this.container, countryTouchListener);
            this.contentLayout.setOnClickListener(handler);
            ViewUtils.setTouchListener(this.contentLayout, countryTouchListener);
            ViewUtils.setTouchListener(this.seekBar, locationTouchListener);
        }

        if (cityFlags != 0L) {
            // minLabel carries the city title and maxLabel the city name.
            TextViewBindingAdapter.setText(this.minLabel, cityTitle);
            TextViewBindingAdapter.setText(this.maxLabel, cityName);
            this.maxLabel.setVisibility(cityNameVisibility);
        }

        if (countryFlags != 0L) {
            TextViewBindingAdapter.setText(this.titleView, countryTitle);
            TextViewBindingAdapter.setText(this.subtitleView, countryText);
            this.subtitleView.setVisibility(countryNameVisibility);
        }

        if ((dirtyFlags & 273L) != 0L) {
            // The distance radio's label comes from viewModel.distanceLabel.
            TextViewBindingAdapter.setText(this.firstRadio, distanceText);
        }

        if ((dirtyFlags & 385L) != 0L) {
            // Progress and its km text are updated together so the label matches the bar position.
            SeekBarCompatBindingAdapter.setProgress(this.seekBar, distanceProgress);
            RangeSeekBarWithTextBindingAdapter.setSeekText(this.seekBar, distanceKmText);
        }

        if ((dirtyFlags & 261L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.enabledCheck, onlyTopRated);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit, including a branch bit, is still set.
            if (this.dirtyFlags != 0L) {
                return true;
            }

            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 256 is part of every mask in executeBindings, so this single bit reruns every
            // section.
            this.dirtyFlags = 256L;
        }

        this.requestRebind();
    }

    @Override
    public void setViewModel(FilterViewModel viewModel) {
        // Registering at local id 0 means a whole-object notifyChange on the view model sets bit 1
        // and refreshes everything that depends on it.
        this.updateRegistration(0, viewModel);
        this.rangeViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(37);
        this.requestRebind();
    }

    static {
        // Only views without binding expressions need entries; the rest are found through their
        // tags.
        SparseIntArray ids = new SparseIntArray();
        viewIds = ids;
        ids.put(de.brivoza.app.R.id.age_title, 15);
        viewIds.put(de.brivoza.app.R.id.location_container, 16);
        viewIds.put(de.brivoza.app.R.id.distanceContainer, 17);
    }

    /**
     * Click listener for contentLayout; it asks the fragment to refresh through the view model.
     */
    public static class ClickHandler implements View.OnClickListener {
        public FilterViewModel viewModel;

        @Override
        public void onClick(View arg) {
            FragmentViewModel fragmentViewModel = this.viewModel;
            // Throws if no view model has been assigned. executeBindings sets viewModel before it
            // attaches the handler.
            Objects.requireNonNull(fragmentViewModel);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(arg, "v");
            fragmentViewModel.withFragment(RefreshUiAction.INSTANCE);
        }
    }
}
