/*
 * Binds the user search screen to a SearchPresenter. The search field's text is two-way bound to
 * searchText. The list receives the browsing session's users with click, paging and refresh
 * listeners, and a Debouncer decides whether the list or the empty view is visible. The presenter
 * and four of its fields sit in observable slots 0–4; their callbacks map property ids to dirty
 * bits, and executeBindings re-reads only what the bits select. Pressing the editor action key
 * goes through one lazily created SearchActionListener, which holds the current presenter and
 * starts a new user fetch.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.emoji.widget.EmojiEditText;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.bindings.ViewBindingsKt;
import app.support.AppUtils;
import browse.UserBrowseViewModel;
import app.search.presenter.SearchPresenter;
import session.BrowsingSession;
import app.state.ObservableFlag;
import app.state.Debouncer;
import app.util.CharLimit;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.list.PagingRecyclerView;
import de.brivoza.app.R;
import de.brivoza.app.model.api.browsed.BrowsedUser;
import de.brivoza.app.util.view.BrowsingRecycler;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public class UserSearchBinding extends ListScreenBinding {

    /**
     * The toolbar and main container carry no binding tag, so mapBindings finds them by id and
     * stores them at indexes 5 and 6.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.toolbarSearch, 5);
        VIEW_IDS.put(R.id.main_container, 6);
    }
    /**
     * Created on first use and then kept, so rebinding with a new presenter only swaps its value
     * instead of attaching a new listener object.
     */
    public SearchActionListener searchListener;

    // Writes the text typed into the search field back into viewModel.searchText
    public InverseBindingListener searchTextCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each text change from the watcher attached in executeBindings; nothing is
            // written when the presenter or its searchText is null.
            String value = TextViewBindingAdapter.getTextString(searchEditText);
            SearchPresenter viewModel = UserSearchBinding.this.viewModel;
            boolean viewModelSearchTextJavaLangObjectNull = false;

            viewModelSearchTextJavaLangObjectNull = (viewModel) != (null);
            if (viewModelSearchTextJavaLangObjectNull) {
                ObservableField<String> viewModelSearchText = viewModel.searchText;

                viewModelSearchTextJavaLangObjectNull = (viewModelSearchText) != (null);
                if (viewModelSearchTextJavaLangObjectNull) {
                    // The set() notifies slot 3, which marks 0x8 and writes the same text back to
                    // the field; TextViewBindingAdapter.setText skips text equal to what the view
                    // already shows, so the round trip stops there.
                    viewModelSearchText.set(value);
                }
            }
        }
    };
    /**
     * Bits: 0x1 presenter, 0x2 visibility object, 0x4 session, 0x8 search text, 0x10 loading flag,
     * 0x20 visibility property 33, 0x40 visibility property 18, 0x80 full invalidation.
     */
    public long dirtyFlags = -1L;

    public UserSearchBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent,
                             @androidx.annotation.NonNull View root) {
        // Seven views: five located by binding tag plus the two id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
    }

    private UserSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5, (FrameLayout) bindings[0], (LinearLayout) bindings[4],
                (FrameLayout) bindings[6], (EmojiEditText) bindings[1], (BrowsingRecycler) bindings[3],
                (SwipeRefreshLayout) bindings[2], (Toolbar) bindings[5]);
        super.containerFrame.setTag(null);
        super.emptyContainer.setTag(null);
        super.searchEditText.setTag(null);
        super.recyclerView.setTag(null);
        super.refreshLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable SearchPresenter ViewModel) {
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SearchPresenter) object, fieldId);
            case 1 :
                return onChangeVisibility((Debouncer) object, fieldId);
            case 2 :
                return onChangeViewModelSession((BrowsingSession) object, fieldId);
            case 3 :
                return onChangeViewModelSearchText((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelLoading((ObservableFlag) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(SearchPresenter ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisibility(Debouncer Visibility, int fieldId) {
        // Id 0 refreshes both visibilities. Property 33 refreshes only the list and property 18
        // only the empty view, through the 0xa3 and 0xc3 masks in executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSession(BrowsingSession session, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchText(ObservableField<String> searchText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(ObservableFlag loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SearchPresenter viewModel = this.viewModel;
        SwipeRefreshLayout.OnRefreshListener viewModelRefreshListener;
        SearchActionListener viewModelSearchListener;
        PagingRecyclerView.OnPageListener viewModelPageListener;
        Function2<Integer, BrowsedUser, Unit> userItemListener;
        CharLimit viewModelCharLimit;
        BrowsingSession<BrowsedUser> viewModelSession;
        String viewModelSearchTextJavaLangString;
        ObservableFlag viewModelLoading;
        int viewModelVisibilityRecyclerVisibility;
        int viewModelVisibilityEmptyVisibility;

        if (((dirtyFlags & 0xffL) != 0)) {

            // The listeners and the toaster value change only with the presenter, so list, text or
            // flag changes leave them alone; with no presenter all of them are cleared from the
            // views.
            if (((dirtyFlags & 0x81L) != 0) && viewModel != null) {
                // read viewModel.refreshListener
                viewModelRefreshListener = viewModel.refreshListener;
                viewModelSearchListener = this.searchListener;
                if (viewModelSearchListener == null) {
                    viewModelSearchListener = new SearchActionListener();
                    this.searchListener = viewModelSearchListener;
                }
                // The shared listener points at the presenter bound most recently.
                viewModelSearchListener.value = viewModel;
                // read viewModel.pageListener
                viewModelPageListener = viewModel.loadMoreListener;
                // read viewModel.userItemListener
                userItemListener = viewModel.onUserBrowsed;
                // read viewModel.charLimit
                viewModelCharLimit = viewModel.toaster;
            }
            else {
                viewModelRefreshListener = null;
                viewModelSearchListener = null;
                viewModelCharLimit = null;
                userItemListener = null;
                viewModelPageListener = null;
            }
            // 0xe3 covers every bit that reaches the Debouncer; re-registering slot 1 keeps its
            // callbacks coming from the current presenter's object.
            if (((dirtyFlags & 0xe3L) != 0)) {
                Debouncer viewModelVisibility;
                if (viewModel != null) {
                    // read viewModel.visibility
                    viewModelVisibility = viewModel.userCache;
                }
                else {
                    viewModelVisibility = null;
                }
                updateRegistration(1, viewModelVisibility);

                // Example: the Debouncer notifies property 33, so flags are 0x20. 0x20 matches
                // 0xe3 and 0xa3 but 0x20 & 0xc3 is 0, so only getListVisibility is read and
                // applied. With no Debouncer both values are 0, which is View.VISIBLE.
                if (((dirtyFlags & 0xc3L) != 0) && viewModelVisibility != null) {
                    // read viewModel.visibility.emptyVisibility
                    viewModelVisibilityEmptyVisibility = viewModelVisibility.getEmptyMessageVisibility();
                }
                else {
                    viewModelVisibilityEmptyVisibility = 0;
                }
                if (((dirtyFlags & 0xa3L) != 0) && viewModelVisibility != null) {
                    // read viewModel.visibility.recyclerVisibility
                    viewModelVisibilityRecyclerVisibility = viewModelVisibility.getListVisibility();
                }
                else {
                    viewModelVisibilityRecyclerVisibility = 0;
                }
            }
            else {
                viewModelVisibilityEmptyVisibility = 0;
                viewModelVisibilityRecyclerVisibility = 0;
            }
            // Slot 2 tracks the session, so a change of the whole session (bit 0x4) rebinds the
            // list items.
            if (((dirtyFlags & 0x85L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.session
                    viewModelSession = viewModel.users;
                }
                else {
                    viewModelSession = null;
                }
                updateRegistration(2, viewModelSession);
            }
            else {
                viewModelSession = null;
            }
            if (((dirtyFlags & 0x89L) != 0)) {
                ObservableField<String> viewModelSearchText;
                if (viewModel != null) {
                    // read viewModel.searchText
                    viewModelSearchText = viewModel.searchText;
                }
                else {
                    viewModelSearchText = null;
                }
                updateRegistration(3, viewModelSearchText);

                // A missing searchText or presenter clears the field's text.
                if (viewModelSearchText != null) {
                    // read viewModel.searchText.get()
                    viewModelSearchTextJavaLangString = viewModelSearchText.get();
                }
                else {
                    viewModelSearchTextJavaLangString = null;
                }
            }
            else {
                viewModelSearchTextJavaLangString = null;
            }
            // Slot 4 watches the presenter's pager flag; bit 0x10 then reapplies it to the
            // container's animator views.
            if (((dirtyFlags & 0x91L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.pager;
                }
                else {
                    viewModelLoading = null;
                }
                updateRegistration(4, viewModelLoading);
            }
            else {
                viewModelLoading = null;
            }
        }
        else {
            viewModelLoading = null;
            viewModelRefreshListener = null;
            viewModelSearchListener = null;
            viewModelCharLimit = null;
            viewModelVisibilityEmptyVisibility = 0;
            userItemListener = null;
            viewModelPageListener = null;
            viewModelSearchTextJavaLangString = null;
            viewModelVisibilityRecyclerVisibility = 0;
            viewModelSession = null;
        }
        if ((dirtyFlags & 0x91L) != 0) {
            AppUtils.bindAnimatorViews(this.containerFrame, viewModelLoading);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            AppUtils.setSnackbarView(this.containerFrame, viewModelCharLimit);
            // With no presenter a null listener is set here, so the search key falls back to the
            // field's default action.
            this.searchEditText.setOnEditorActionListener(viewModelSearchListener);
            ViewBindingsKt.setItemClickListener(this.recyclerView, userItemListener);
            ViewBindingsKt.setPageListener(this.recyclerView, viewModelPageListener);
            this.refreshLayout.setOnRefreshListener(viewModelRefreshListener);
        }
        if ((dirtyFlags & 0xc3L) != 0) {
            this.emptyContainer.setVisibility(viewModelVisibilityEmptyVisibility);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            TextViewBindingAdapter.setText(this.searchEditText, viewModelSearchTextJavaLangString);
        }
        // The text watcher that feeds searchTextCallback is attached once, on full invalidation;
        // its before, on and after callbacks are null.
        if ((dirtyFlags & 0x80L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.searchEditText, null, null, null, searchTextCallback);
        }
        if ((dirtyFlags & 0xa3L) != 0) {
            this.recyclerView.setVisibility(viewModelVisibilityRecyclerVisibility);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            // Example: the presenter is replaced, so flags are 0x1; 0x1 & 0x85 matches, so the
            // session is read from the new presenter, registered in slot 2 and bound to the list.
            ViewBindingsKt.bindItems(this.recyclerView, viewModelSession);
        }
    }

    // Listener Stub Implementations
    public static class SearchActionListener implements TextView.OnEditorActionListener {
        public SearchPresenter value;

        @Override
        public boolean onEditorAction(TextView arg0, int arg1, KeyEvent arg2) {
            SearchPresenter viewModel = value;
            boolean handled = false;
            // An empty query is ignored; otherwise it is applied and the list is loaded again
            if (!TextUtils.isEmpty(viewModel.searchText.get())) {
                // The query is stored in the filter before the fetch below, so the fetch runs with
                // the new search.
                viewModel.filter.setSearch(viewModel.searchText.get());
                viewModel.hideKeyboard();
                UserBrowseViewModel.fetchUsersWithDefaults(viewModel, false, false, 3, null);
                handled = true;
            }
            return handled;
        }
    }
}
