/*
 * Binds the city selection screen's views to a CitySelectionViewModel. It keeps the query field in
 * two-way sync with model.query, feeds the recycler its items and its paging and click listeners,
 * runs the progress animation and switches the list, reloader and empty message visibility from
 * model.mode. Change callbacks from the observed model parts set bits in mDirtyFlags.
 * executeBindings then takes those bits, re-reads only the affected properties, re-registers the
 * observables it read and writes the values into the views. The constructor's invalidateAll or a
 * later setModel starts the first pass.
 */
package de.brivoza.app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.brivoza.app.R;
import de.brivoza.app.databinding.bindingadapter.AnimatorBindingAdapterKt;
import de.brivoza.app.databinding.bindingadapter.ListBindingAdapterKt;
import de.brivoza.app.model.common.cities.City;
import de.brivoza.app.mvvm.observable.ObservableChangeableArrayList;
import de.brivoza.app.mvvm.observable.ObservableListMode;
import de.brivoza.app.mvvm.observable.ObservableProgressAnimator;
import de.brivoza.app.ui.city_selection.CitySelectionViewModel;
import de.brivoza.app.util.view.CitySelectionRecycler;
import de.brivoza.app.util.view.PaginatedRecycler;
import de.brivoza.app.util.view.RxObservableField;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class FragmentCitySelectionBinding extends ViewDataBinding {
  /**
   * Null because the layout pulls in no included layouts through mapBindings.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps views that carry no binding expression to their slots in the bindings array; slots 5 to
    // 8 follow the bound views in slots 0 to 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.main_container, 5);
    sViewsWithIds.put(R.id.focus, 6);
    sViewsWithIds.put(R.id.toolbar, 7);
    sViewsWithIds.put(R.id.reloader_text, 8);
  }
  // views
  public final TextView emptyListMessage;
  public final View focus;
  public final FrameLayout mainContainer;
  /**
   * Root of the layout (slot 0); only used as the target of the progress animator.
   */
  private final FrameLayout animatedContainer;
  public final EditText query;
  public final CitySelectionRecycler recycler;
  public final LinearLayout reloaderLayout;
  public final TextView reloaderText;
  public final Toolbar toolbar;
  // variables
  private CitySelectionViewModel mModel;
  // listeners
  // Writes the edited text of the query field back into model.query
  private InverseBindingListener queryTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      RxObservableField<String> modelQuery = null;
      CitySelectionViewModel modelJavaLangObjectNull = null;
      String textStringJavaLangStringQueryGetText = null;

      // The edit is read first and then dropped silently if either the model or its query field is
      // null.
      textStringJavaLangStringQueryGetText = TextViewBindingAdapter.getTextString(query);
      // model
      modelJavaLangObjectNull = mModel;
      // model != null
      boolean modelJavaLangObjectNullJavaLangObjectNull = (modelJavaLangObjectNull) != (null);
      if (modelJavaLangObjectNullJavaLangObjectNull) {

        // model.query
        modelQuery = modelJavaLangObjectNull.getQuery();

        // model.query != null
        boolean modelQueryJavaLangObjectNull = (modelQuery) != (null);
        if (modelQueryJavaLangObjectNull) {
          // model.query.set(textString)
          modelQuery.set(((String) (textStringJavaLangStringQueryGetText)));
        }
      }
    }
  };
  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with the
   * full-rebind bit 0x100 before any binding runs.
   */
  private long mDirtyFlags = -1;

  public FragmentCitySelectionBinding(DataBindingComponent bindingComponent, View root) {
    // 5 is the number of observable slots, matching local field ids 0 to 4 handled in
    // onFieldChange.
    super(bindingComponent, root, 5);
    // 9 is the total count of view slots; the casts below depend on each id landing at its
    // registered index.
    final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
    this.emptyListMessage = (TextView) bindings[4];
    // Bound views have their tag cleared, while focus, mainContainer, reloaderText and toolbar
    // keep theirs.
    this.emptyListMessage.setTag(null);
    this.focus = (View) bindings[6];
    this.mainContainer = (FrameLayout) bindings[5];
    this.animatedContainer = (FrameLayout) bindings[0];
    this.animatedContainer.setTag(null);
    this.query = (EditText) bindings[1];
    this.query.setTag(null);
    this.recycler = (CitySelectionRecycler) bindings[2];
    this.recycler.setTag(null);
    this.reloaderLayout = (LinearLayout) bindings[3];
    this.reloaderLayout.setTag(null);
    this.reloaderText = (TextView) bindings[8];
    this.toolbar = (Toolbar) bindings[7];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: 0x100 alone is enough, because every mask tested in
        // executeBindings contains it, so all properties are re-read and the text watcher is
        // attached.
        mDirtyFlags = 0x100L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True while any dirty bit is still waiting for executeBindings to consume it.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    switch (variableId) {
        // Id 37 is the model variable, the same id setModel reports through notifyPropertyChanged;
        // any other id returns false to show this layout has no such variable.
        case 37 :
            setModel((de.brivoza.app.ui.city_selection.CitySelectionViewModel) variable);
            break;
        default:
            variableSet = false;
    }
    return variableSet;
  }

  public void setModel(CitySelectionViewModel Model) {
    // Slot 1 observes the view model itself. Bit 0x2 then lies in every read mask, so all model
    // properties are fetched again on the next pass.
    updateRegistration(1, Model);
    this.mModel = Model;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(37);
    super.requestRebind();
  }
  public CitySelectionViewModel getModel() {
    return mModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field id is the slot passed to updateRegistration: 0 list, 1 model, 2
    // progressAnimator, 3 mode, 4 query. True is returned only when a dirty bit was set.
    switch (localFieldId) {
      case 0 :
        return onChangeModelList((ObservableChangeableArrayList<City>) object, fieldId);
      case 1 :
        return onChangeModel((CitySelectionViewModel) object, fieldId);
      case 2 :
        return onChangeModelProgressAnimator((ObservableProgressAnimator) object, fieldId);
      case 3 :
        return onChangeModelMode((ObservableListMode) object, fieldId);
      case 4 :
        return onChangeModelQuery((RxObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModelList(ObservableChangeableArrayList<City> ModelList, int fieldId) {
    // Only field id 0, a change of the whole object, counts; property-specific ids on the list are
    // ignored.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeModel(CitySelectionViewModel Model, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeModelProgressAnimator(ObservableProgressAnimator ModelProgressAnimator, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeModelMode(ObservableListMode ModelMode, int fieldId) {
    // Id 0 sets 0x8, which lies in all three visibility masks. Ids 33, 57 and 18 set a single
    // visibility bit. For example, id 57 sets 0x40; only masks 0x14a and 0x1ea contain it, so the
    // next pass re-reads mode and reloaderVisibility and updates only reloaderLayout.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x8L;
        }
        return true;
      }
      case 33: {
        synchronized(this) {
          mDirtyFlags |= 0x20L;
        }
        return true;
      }
      case 57: {
        synchronized(this) {
          mDirtyFlags |= 0x40L;
        }
        return true;
      }
      case 18: {
        synchronized(this) {
          mDirtyFlags |= 0x80L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeModelQuery(RxObservableField<String> ModelQuery, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x10L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a change that arrives during this pass sets
      // fresh bits for the next pass rather than being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // field model.list
    ObservableChangeableArrayList<City> modelList = null;
    // field model.progressAnimator
    ObservableProgressAnimator modelProgressAnimator = null;
    // field model.mode.reloaderVisibility
    int modelModeReloaderVisibility = 0;
    // field model.onPageListener
    PaginatedRecycler.OnPageListener modelOnPageListener = null;
    // field model.listener
    Function2<Integer, City, Unit> modelListener = null;
    // field model.query.get()
    String modelQueryGet = null;
    // field model.query
    RxObservableField<String> modelQuery = null;
    // field model
    CitySelectionViewModel model = mModel;
    // field model.mode.listVisibility
    int modelModeListVisibility = 0;
    // field model.mode.emptyMessageVisibility
    int modelModeEmptyMessageVisibility = 0;
    // field model.mode
    ObservableListMode modelMode = null;

    // 0x1ff covers all nine flags; every later block tests a subset of it, so with no bits set
    // nothing is read or written.
    if ((dirtyFlags & 0x1ffL) != 0) {

        // read model != null
        boolean modelJavaLangObjectNull = (model) != (null);

        // 0x103 means list, model or full rebind changed.
        if ((dirtyFlags & 0x103L) != 0) {

                if (modelJavaLangObjectNull) {
                    // read model.list
                    modelList = model.getList();
                }
                // Runs even when the model is null, so slot 0 always tracks whatever list is
                // current rather than a replaced one.
                updateRegistration(0, modelList);
        }
        // The page and click listeners are not observed and are only re-read when the model is
        // replaced or on a full rebind.
        if ((dirtyFlags & 0x102L) != 0) {

            if(modelJavaLangObjectNull) {
                    // read model.onPageListener
                    modelOnPageListener = model.getOnPageListener();
                    // read model.listener
                    modelListener = model.getListener();
            }
        }
        if ((dirtyFlags & 0x106L) != 0) {

                if (modelJavaLangObjectNull) {
                    // read model.progressAnimator
                    modelProgressAnimator = model.getProgressAnimator();
                }
                updateRegistration(2, modelProgressAnimator);
        }
        // 0x1ea gathers model, mode and all three visibility bits, since any of them needs the
        // mode object for the reads below.
        if ((dirtyFlags & 0x1eaL) != 0) {

                if (modelJavaLangObjectNull) {
                    // read model.mode
                    modelMode = model.getMode();
                }
                updateRegistration(3, modelMode);
        }
        if ((dirtyFlags & 0x112L) != 0) {

                if (modelJavaLangObjectNull) {
                    // read model.query
                    modelQuery = model.getQuery();
                }
                updateRegistration(4, modelQuery);
        }


        // With a null mode the visibility stays 0, which is View.VISIBLE, so a missing mode shows
        // the message.
        if ((dirtyFlags & 0x18aL) != 0) {

                if (modelMode != null) {
                    // read model.mode.emptyMessageVisibility
                    modelModeEmptyMessageVisibility = modelMode.getEmptyMessageVisibility();
                }
        }
        if ((dirtyFlags & 0x14aL) != 0) {

                if (modelMode != null) {
                    // read model.mode.reloaderVisibility
                    modelModeReloaderVisibility = modelMode.getReloaderVisibility();
                }
        }
        if ((dirtyFlags & 0x12aL) != 0) {

                if (modelMode != null) {
                    // read model.mode.listVisibility
                    modelModeListVisibility = modelMode.getListVisibility();
                }
        }
        // With a null query field the text pushed below is null.
        if ((dirtyFlags & 0x112L) != 0) {

                if (modelQuery != null) {
                    // read model.query.get()
                    modelQueryGet = modelQuery.get();
                }
        }
    }
    if ((dirtyFlags & 0x18aL) != 0) {

        this.emptyListMessage.setVisibility(modelModeEmptyMessageVisibility);
    }
    if ((dirtyFlags & 0x106L) != 0) {

        AnimatorBindingAdapterKt.setProgressAnimator(this.animatedContainer, modelProgressAnimator);
    }
    if ((dirtyFlags & 0x112L) != 0) {

        TextViewBindingAdapter.setText(this.query, modelQueryGet);
    }
    // The watcher is attached only on a full rebind. From then on user edits reach model.query
    // through queryTextAttrChanged, and the resulting query change sets 0x10 and writes the text
    // back here.
    if ((dirtyFlags & 0x100L) != 0) {

        TextViewBindingAdapter.setTextWatcher(this.query, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, queryTextAttrChanged);
    }
    if ((dirtyFlags & 0x102L) != 0) {

        // Both listeners are handed to the recycler adapters together, under the same condition as
        // their reads above.
        ListBindingAdapterKt.onPage(this.recycler, modelOnPageListener);
        ListBindingAdapterKt.listClicker(this.recycler, modelListener);
    }
    if ((dirtyFlags & 0x12aL) != 0) {

        this.recycler.setVisibility(modelModeListVisibility);
    }
    if ((dirtyFlags & 0x103L) != 0) {

        // Also reached when only the list's contents change, through bit 0x1.
        ListBindingAdapterKt.setListItems(this.recycler, modelList);
    }
    if ((dirtyFlags & 0x14aL) != 0) {

        this.reloaderLayout.setVisibility(modelModeReloaderVisibility);
    }
  }

  /**
   * Inflates fragment_city_selection under the given parent using the default binding component.
   */
  public static FragmentCitySelectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static FragmentCitySelectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return (FragmentCitySelectionBinding)DataBindingUtil.<FragmentCitySelectionBinding>inflate(inflater, de.brivoza.app.R.layout.fragment_city_selection, root, attachToRoot, bindingComponent);
  }
  public static FragmentCitySelectionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static FragmentCitySelectionBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    // Inflates with no parent and goes through bind, so the root tag check applies here too.
    return bind(inflater.inflate(de.brivoza.app.R.layout.fragment_city_selection, null, false), bindingComponent);
  }
  public static FragmentCitySelectionBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static FragmentCitySelectionBinding bind(View view, DataBindingComponent bindingComponent) {
    // Rejects any view whose tag does not mark it as this layout's root. Without this check the
    // slot casts in the constructor could hit the wrong view types.
    if (!"layout/fragment_city_selection_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentCitySelectionBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): model.list
      flag 1 (0x2L): model
      flag 2 (0x4L): model.progressAnimator
      flag 3 (0x8L): model.mode
      flag 4 (0x10L): model.query
      flag 5 (0x20L): model.mode.listVisibility
      flag 6 (0x40L): model.mode.reloaderVisibility
      flag 7 (0x80L): model.mode.emptyMessageVisibility
      flag 8 (0x100L): null
    flag mapping end
    */
}
