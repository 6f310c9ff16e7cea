/*
 * Binds the statistics screen to a TransactionController and to the objects it exposes: a
 * ContactInfo whose properties decide header, list, content and progress state, and a
 * SortedItemList of transactions fed to the list view. Observable callbacks and setViewModel OR
 * bits into mDirtyFlags under the lock; executeBindings takes and clears them in one step, reads
 * only the values whose masks match, applies each to its view and rebinds the included toolbar.
 * The reload button's click reaches onItemClick and asks the controller to sync transactions.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bindings.ViewBindingsKt;
import app.ui.list.PagingRecyclerView;
import app.ui.listeners.PositionClickListener;
import app.state.ContactInfo;
import data.observable.SortedItemList;
import app.support.AppUtils;
import app.sync.TransactionController;

import de.brivoza.app.R;
import de.brivoza.app.model.common.statistics.Transaction;
import de.brivoza.app.util.view.ProgressFrameLayout;
import de.brivoza.app.util.view.TransactionsRecycler;

/**
 * Binding for the statistics layout with its included toolbar.
 */
public class StatisticsBinding extends StatisticsBaseBinding implements PositionClickListener.ClickCallback {
    /**
     * Table for the 8 bound views; view 0 includes toolbar_statistics, whose binding fills slot 6.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(8);
    public static final SparseIntArray SPARSE_VIEW_IDS;
    static {
        INCLUDES.setIncludes(0, new String[] {"toolbar_statistics"}, new int[] {6},
                new int[] {R.layout.toolbar_statistics});
        SPARSE_VIEW_IDS = new SparseIntArray();
        // reloader_text is found by id and placed in slot 7, which the constructor passes to the
        // base as reloaderText.
        SPARSE_VIEW_IDS.put(R.id.reloader_text, 7);
    }

    /**
     * Bits: 0x1 controller, 0x2 whole contact, 0x4 toolbar binding, 0x8 transactions,
     * 0x10/0x20/0x40 single contact properties, 0x80 full rebind. It starts fully set until the
     * constructor's invalidateAll replaces it with 0x80.
     */
    public long mDirtyFlags = -1L;
    @NonNull public final ProgressFrameLayout loaderContainer;
    @NonNull public final Button reloadButton;
    @NonNull public final View.OnClickListener reloadClickListener;

    public StatisticsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, SPARSE_VIEW_IDS));
    }

    private StatisticsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots, matching onFieldChange: 0 controller, 1 contact, 2 toolbar
        // binding, 3 transactions.
        super(bindingComponent, root, 4
        , (TextView) bindings[5]
        , (TransactionsRecycler) bindings[2]
        , (LinearLayout) bindings[3]
        , (TextView) bindings[7]
        , (ReloaderBinding) bindings[6]
        );
        this.headerText.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.loaderContainer = (ProgressFrameLayout) bindings[1];
        this.loaderContainer.setTag(null);
        this.reloadButton = (Button) bindings[4];
        this.reloadButton.setTag(null);
        this.transactionsList.setTag(null);
        this.contentContainer.setTag(null);
        // Makes the included toolbar binding a child of this one so it is rebound as part of this
        // binding.
        ViewDataBinding binding = this.toolbarBinding;
        if (binding != null) {
            setContainedBinding(binding);
        }
        root.setTag(R.id.dataBinding, this);
        // This is the only click listener, so onItemClick does not need to check the position.
        this.reloadClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    private boolean onFieldChange0(TransactionController viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each contact property owns a bit so one view can be refreshed alone: 11 marks 0x10 for list
     * visibility, 57 marks 0x20 for content visibility, 18 marks 0x40 for header visibility, and 0
     * marks the whole contact. Other ids return false.
     */
    private boolean onFieldChange1(ContactInfo contact, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
        } else if (fieldId == 11) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
        } else if (fieldId == 57) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
        } else if (fieldId == 18) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Toolbar changes mark 0x4, which makes hasPendingBindings report work until the next pass.
     */
    private boolean onFieldChange2(ReloaderBinding toolbarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldChange3(SortedItemList<Transaction> transactions, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onFieldChange0((TransactionController) object, fieldId);
            case 1:
                return onFieldChange1((ContactInfo) object, fieldId);
            case 2:
                return onFieldChange2((ReloaderBinding) object, fieldId);
            case 3:
                return onFieldChange3((SortedItemList<Transaction>) object, fieldId);
        }
        return false;
    }

    @Override
    public final void onItemClick(int position, View view) {
        TransactionController viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.syncTransactions(true);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        TransactionController viewModel = this.viewModel;
        int viewModelContactContentVisibility;
        PagingRecyclerView.OnPageListener viewModelPageListener;
        kotlin.jvm.functions.Function2<Integer, Transaction, kotlin.Unit> viewModelTransactionAction;
        app.util.CharLimit viewModelCharLimit;
        SortedItemList<Transaction> viewModelTransactions;
        int viewModelContactListVisibility;
        ContactInfo viewModelContact;
        int viewModelContactHeaderVisibility;

        // 0xfb leaves out only the toolbar's 0x4, so a toolbar-only change reads nothing here.
        if ((0xfbL & dirtyFlags) != 0L) {
            // Example: the contact fires id 57, so dirtyFlags is 0x20; 0xfb and 0xf3 match, the
            // contact is re-read and re-registered in slot 1, and of the three visibility masks
            // only 0xa3 matches, so only getReloaderVisibility is read and only contentContainer
            // is updated below.
            if ((0xf3L & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    viewModelContact = viewModel.contact;
                } else {
                    viewModelContact = null;
                }
                // Re-registering follows the contact the controller holds now; a null contact
                // drops the observation and leaves each visibility at 0, which is View.VISIBLE.
                updateRegistration(1, viewModelContact);
                if ((dirtyFlags & 0xc3L) != 0L && viewModelContact != null) {
                    viewModelContactHeaderVisibility = viewModelContact.getEmptyMessageVisibility();
                } else {
                    viewModelContactHeaderVisibility = 0;
                }
                if ((dirtyFlags & 0x93L) != 0L && viewModelContact != null) {
                    viewModelContactListVisibility = viewModelContact.getContentVisibility();
                } else {
                    viewModelContactListVisibility = 0;
                }
                if ((dirtyFlags & 0xa3L) != 0L && viewModelContact != null) {
                    viewModelContactContentVisibility = viewModelContact.getReloaderVisibility();
                } else {
                    viewModelContactContentVisibility = 0;
                }
            } else {
                viewModelContact = null;
                viewModelContactHeaderVisibility = 0;
                viewModelContactListVisibility = 0;
                viewModelContactContentVisibility = 0;
            }
            // Page listener, item action and char limit are not observed on their own, so they are
            // read only for a new controller or a full rebind.
            if ((dirtyFlags & 0x81L) != 0L && viewModel != null) {
                viewModelPageListener = viewModel.pageListener;
                viewModelTransactionAction = viewModel.transactionAction;
                viewModelCharLimit = viewModel.charLimit;
            } else {
                viewModelPageListener = null;
                viewModelTransactionAction = null;
                viewModelCharLimit = null;
            }
            // The transactions list is re-read and re-registered in slot 3 when the controller,
            // the list itself or a full rebind changed.
            if ((dirtyFlags & 0x89L) != 0L) {
                if (viewModel != null) {
                    viewModelTransactions = viewModel.transactions;
                } else {
                    viewModelTransactions = null;
                }
                updateRegistration(3, viewModelTransactions);
            } else {
                viewModelTransactions = null;
            }
        } else {
            viewModelTransactions = null;
            viewModelContactHeaderVisibility = 0;
            viewModelPageListener = null;
            viewModelTransactionAction = null;
            viewModelCharLimit = null;
            viewModelContact = null;
            viewModelContactListVisibility = 0;
            viewModelContactContentVisibility = 0;
        }
        if ((0xc3L & dirtyFlags) != 0L) {
            this.headerText.setVisibility(viewModelContactHeaderVisibility);
        }
        // 0x83 holds the controller, whole-contact and full-rebind bits but none of the
        // single-property bits, so the progress mode is recomputed only when the controller or the
        // contact object itself changes.
        if ((0x83L & dirtyFlags) != 0L) {
            AppUtils.updateProgress(this.loaderContainer, AppUtils.getProgressModeCode(viewModelContact));
        }
        if ((0x81L & dirtyFlags) != 0L) {
            // These three are applied together under the same mask they were read with; with no
            // controller each is set to null.
            AppUtils.setSnackbarView(this.loaderContainer, viewModelCharLimit);
            ViewBindingsKt.setItemClickListener(this.transactionsList, viewModelTransactionAction);
            ViewBindingsKt.setPageListener(this.transactionsList, viewModelPageListener);
        }
        // Bit 0x80 is only set by invalidateAll(), so the listener is attached once per full rebind.
        if ((0x80L & dirtyFlags) != 0L) {
            this.reloadButton.setOnClickListener(reloadClickListener);
        }
        if ((0x93L & dirtyFlags) != 0L) {
            this.transactionsList.setVisibility(viewModelContactListVisibility);
        }
        if ((0x89L & dirtyFlags) != 0L) {
            // The list view receives null when there is no controller.
            ViewBindingsKt.bindItems(this.transactionsList, viewModelTransactions);
        }
        if ((dirtyFlags & 0xa3L) != 0L) {
            this.contentContainer.setVisibility(viewModelContactContentVisibility);
        }
        // The toolbar is rebound at the end of every pass, even when only its own bit was set.
        executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        // Work pending in the toolbar binding counts too; the own flags are checked under the lock
        // first.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags with 0x80, which every view mask in executeBindings includes, and
        // invalidates the toolbar binding as well.
        synchronized (this) {
            mDirtyFlags = 128L;
        }
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setViewModel(TransactionController viewModel) {
        // Registered in slot 0 before being stored so the controller's own changes reach
        // onFieldChange0; 37 is its bindable id, the one setVariable matches.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        requestRebind();
    }

    /**
     * Sets a variable by its bindable id, the id its setter notifies; other ids are not this
     * layout's.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (37 == variableId) {
            setViewModel((TransactionController) variable);
        } else {
            return false;
        }
        return true;
    }
}
