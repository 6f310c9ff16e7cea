/*
 * Binds the user-browsing screen's views to a UserBrowseViewModel and to the observables it
 * exposes: the user cache, the users session and the pager flag. Setters and observable callbacks
 * record what changed by ORing bits into mDirtyFlags under the object's lock and then request a
 * rebind. executeBindings takes and clears those bits in one step, reads only the values whose
 * masks match, updates just those views, and then binds the included toolbar binding. Clicks on
 * the image view and the retry button come back through PositionClickListener into onItemClick,
 * which forwards them to the current view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.FragmentViewModel;
import app.bindings.ViewBindingsKt;
import browse.OpenSearchLambda;
import browse.UserBrowseViewModel;
import app.ui.list.PagingRecyclerView;
import app.ui.listeners.PositionClickListener;
import session.BrowsingSession;
import app.state.ObservableFlag;
import app.state.Debouncer;
import app.support.AppUtils;

import de.brivoza.app.R;
import de.brivoza.app.util.view.BrowsingRecycler;

public class BrowsingBinding extends ImageListBinding implements PositionClickListener.ClickCallback {
    /**
     * Table sized for the layout's 12 bound views; the static block declares that view 0 includes
     * toolbar_browsing, whose binding lands in slot 8 of the array mapBindings fills.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(12);
    /**
     * Maps plain view ids to fixed slots (7, 9, 10, 11) in that same array, so those views are
     * found by id.
     */
    public static final SparseIntArray SPARSE_VIEW_IDS;
    static {
        INCLUDES.setIncludes(0, new String[] {"toolbar_browsing"}, new int[] {8},
                new int[] {R.layout.toolbar_browsing});
        SPARSE_VIEW_IDS = new SparseIntArray();
        SPARSE_VIEW_IDS.put(R.id.progress_container, 7);
        SPARSE_VIEW_IDS.put(R.id.toolbar, 9);
        SPARSE_VIEW_IDS.put(R.id.title, 10);
        SPARSE_VIEW_IDS.put(R.id.main_container, 11);
    }

    /**
     * Pending-change bits: 0x1 view model, 0x2 whole user cache, 0x4 users, 0x8 header binding,
     * 0x10 pager, 0x20/0x40/0x80 single user-cache properties, 0x100 full rebind. It starts with
     * every bit set until the constructor's invalidateAll replaces it with 0x100.
     */
    public long mDirtyFlags = -1L;
    @NonNull public final TextView statusText;
    @NonNull public final LinearLayout loadingContainer;
    @NonNull public final Button retryButton;
    @NonNull public final View.OnClickListener retryClickListener;
    @NonNull public final View.OnClickListener cancelClickListener;

    public BrowsingBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects all 12 views, including the included toolbar binding and the id-only views,
        // into one array indexed by slot and hands it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, INCLUDES, SPARSE_VIEW_IDS));
    }

    private BrowsingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots this binding uses, matching the five cases of
        // onFieldChange; the array indexes pick the view for each base-class field.
        super(bindingComponent, root, 5
        , (FrameLayout) bindings[0]
        , (ImageView) bindings[1]
        , (FrameLayout) bindings[11]
        , (View) bindings[7]
        , (BrowsingRecycler) bindings[3]
        , (SwipeRefreshLayout) bindings[2]
        , (TextView) bindings[10]
        , (FrameLayout) bindings[9]
        , (SectionBinding) bindings[8]
        );
        // Tags set in the layout for binding lookup are cleared once each view has been resolved.
        this.containerFrame.setTag(null);
        this.imageView.setTag(null);
        this.statusText = (TextView) bindings[4];
        this.statusText.setTag(null);
        this.loadingContainer = (LinearLayout) bindings[5];
        this.loadingContainer.setTag(null);
        this.retryButton = (Button) bindings[6];
        this.retryButton.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        // Makes the included toolbar binding a child of this one so it is rebound as part of this
        // binding.
        ViewDataBinding binding = this.headerItem;
        if (binding != null) {
            setContainedBinding(binding);
        }
        // Lets a lookup from the root view find this binding.
        root.setTag(R.id.dataBinding, this);
        // Positions 2 and 1 are what onItemClick switches on, so these numbers and its cases must
        // stay in step.
        this.retryClickListener = new PositionClickListener(this, 2);
        this.cancelClickListener = new PositionClickListener(this, 1);
        // Runs last so the first rebind sees every final field assigned.
        invalidateAll();
    }

    /**
     * Slot 0 is the view model itself; only a whole-object change (field id 0) marks bit 0x1, and
     * any other property id is ignored and returns false.
     */
    private boolean onFieldChange0(UserBrowseViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each watched user-cache property owns a bit so executeBindings can refresh one view alone:
     * 33 marks 0x20 for list visibility, 18 marks 0x40 for the status text, 57 marks 0x80 for the
     * loading container, and 0 marks the whole cache. Unknown ids return false.
     */
    private boolean onFieldChange1(Debouncer userCache, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
        } else if (fieldId == 33) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
        } else if (fieldId == 18) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
        } else if (fieldId == 57) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Only a whole-object change of the users session marks a bit (0x4).
     */
    private boolean onFieldChange2(BrowsingSession users, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x8 when the included header binding reports a change, which makes hasPendingBindings
     * true until the next pass.
     */
    private boolean onFieldChange3(SectionBinding headerItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldChange4(ObservableFlag pager, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Dispatches by observable slot: 0 view model, 1 user cache, 2 users, 3 header binding, 4
     * pager; each cast matches the type held in that slot.
     */
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onFieldChange0((UserBrowseViewModel) object, fieldId);
            case 1:
                return onFieldChange1((Debouncer) object, fieldId);
            case 2:
                return onFieldChange2((BrowsingSession) object, fieldId);
            case 3:
                return onFieldChange3((SectionBinding) object, fieldId);
            case 4:
                return onFieldChange4((ObservableFlag) object, fieldId);
        }
        return false;
    }

    @Override
    public final void onItemClick(int position, View view) {
        switch (position) {
            case 1: {
                FragmentViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.withFragment(OpenSearchLambda.INSTANCE);
                }
                break;
            }
            case 2: {
                UserBrowseViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    UserBrowseViewModel.fetchUsersWithDefaults(viewModel, false, false, 3, null);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        // Taking and clearing the bits under the lock means changes arriving while this runs set
        // fresh bits and schedule another pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        UserBrowseViewModel viewModel = this.viewModel;
        SwipeRefreshLayout.OnRefreshListener viewModelRefreshListener;
        PagingRecyclerView.OnPageListener viewModelLoadMoreListener;
        int viewModelUserCacheLoadingVisibility;
        BrowsingSession viewModelUsers;
        int viewModelUserCacheRecyclerVisibility;
        int viewModelUserCacheStatusVisibility;
        ObservableFlag viewModelPager;
        kotlin.jvm.functions.Function2 viewModelOnUserBrowsed;

        // 0x1f7 is every bit except the header's 0x8, so a header-only change reads nothing from
        // the view model and leaves every local at null or 0.
        if ((0x1f7L & dirtyFlags) != 0L) {
            // The listener fields are not observed on their own, so they are read only for a new
            // view model or a full rebind.
            if ((dirtyFlags & 0x101L) != 0L && viewModel != null) {
                viewModelRefreshListener = viewModel.refreshListener;
                viewModelLoadMoreListener = viewModel.loadMoreListener;
                viewModelOnUserBrowsed = viewModel.onUserBrowsed;
            } else {
                viewModelRefreshListener = null;
                viewModelLoadMoreListener = null;
                viewModelOnUserBrowsed = null;
            }
            // Re-reading the cache and re-registering slot 1 on any cache-related bit keeps the
            // observation on whatever cache the view model holds now; registering null drops it.
            if ((dirtyFlags & 0x1e3L) != 0L) {
                Debouncer viewModelUserCache;
                if (viewModel != null) {
                    viewModelUserCache = viewModel.userCache;
                } else {
                    viewModelUserCache = null;
                }
                updateRegistration(1, viewModelUserCache);
                // Example: the cache fires id 18, so only 0x40 is set; 0x143 matches and the
                // status visibility is read, while 0x123 and 0x183 do not, so the list and loading
                // visibilities are neither read nor applied below.
                if ((dirtyFlags & 0x143L) != 0L && viewModelUserCache != null) {
                    viewModelUserCacheStatusVisibility = viewModelUserCache.getEmptyMessageVisibility();
                } else {
                    // 0 equals View.VISIBLE, so a null view model or cache leaves these views
                    // visible when their mask matches.
                    viewModelUserCacheStatusVisibility = 0;
                }
                if ((dirtyFlags & 0x123L) != 0L && viewModelUserCache != null) {
                    viewModelUserCacheRecyclerVisibility = viewModelUserCache.getListVisibility();
                } else {
                    viewModelUserCacheRecyclerVisibility = 0;
                }
                if ((dirtyFlags & 0x183L) != 0L && viewModelUserCache != null) {
                    viewModelUserCacheLoadingVisibility = viewModelUserCache.getReloaderVisibility();
                } else {
                    viewModelUserCacheLoadingVisibility = 0;
                }
            } else {
                viewModelUserCacheRecyclerVisibility = 0;
                viewModelUserCacheStatusVisibility = 0;
                viewModelUserCacheLoadingVisibility = 0;
            }
            // The users session in slot 2 and, below, the pager flag in slot 4 follow the same
            // read-then-register pattern.
            if ((dirtyFlags & 0x105L) != 0L) {
                if (viewModel != null) {
                    viewModelUsers = viewModel.users;
                } else {
                    viewModelUsers = null;
                }
                updateRegistration(2, viewModelUsers);
            } else {
                viewModelUsers = null;
            }
            if ((dirtyFlags & 0x111L) != 0L) {
                if (viewModel != null) {
                    viewModelPager = viewModel.pager;
                } else {
                    viewModelPager = null;
                }
                updateRegistration(4, viewModelPager);
            } else {
                viewModelPager = null;
            }
        } else {
            viewModelOnUserBrowsed = null;
            viewModelRefreshListener = null;
            viewModelLoadMoreListener = null;
            viewModelUserCacheStatusVisibility = 0;
            viewModelUserCacheLoadingVisibility = 0;
            viewModelUsers = null;
            viewModelUserCacheRecyclerVisibility = 0;
            viewModelPager = null;
        }
        // Binds the pager flag to containerFrame through AppUtils whenever the view model, the
        // flag itself or a full rebind changed it.
        if ((0x111L & dirtyFlags) != 0L) {
            AppUtils.bindAnimatorViews(this.containerFrame, viewModelPager);
        }
        // Bit 0x100 is only set by invalidateAll(), so listeners are attached once per full rebind.
        if ((0x100L & dirtyFlags) != 0L) {
            this.imageView.setOnClickListener(cancelClickListener);
            this.retryButton.setOnClickListener(retryClickListener);
        }
        // Each setter below uses the same mask that read its value, so a skipped read never writes
        // the default 0 over a view.
        if ((0x143L & dirtyFlags) != 0L) {
            this.statusText.setVisibility(viewModelUserCacheStatusVisibility);
        }
        if ((dirtyFlags & 0x183L) != 0L) {
            this.loadingContainer.setVisibility(viewModelUserCacheLoadingVisibility);
        }
        if ((dirtyFlags & 0x123L) != 0L) {
            this.recyclerView.setVisibility(viewModelUserCacheRecyclerVisibility);
        }
        if ((dirtyFlags & 0x105L) != 0L) {
            // The recycler receives null when there is no view model.
            ViewBindingsKt.bindItems(this.recyclerView, viewModelUsers);
        }
        if ((dirtyFlags & 0x101L) != 0L) {
            // With no view model, the item-click, page and refresh listeners are all set to null.
            ViewBindingsKt.setItemClickListener(this.recyclerView, viewModelOnUserBrowsed);
            ViewBindingsKt.setPageListener(this.recyclerView, viewModelLoadMoreListener);
            SwipeRefreshLayout layout = this.refreshLayout;
            layout.setOnRefreshListener(viewModelRefreshListener);
        }
        // The included header is rebound at the end of every pass, even when only its own bit was
        // set.
        executeBindingsOn(this.headerItem);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.headerItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 256L;
        }
        this.headerItem.invalidateAll();
        requestRebind();
    }

    @Override
    public void setViewModel(UserBrowseViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        requestRebind();
    }
}
