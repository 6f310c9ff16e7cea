/*
 * Abstract base for a list screen binding. It holds the button, the frame container, the progress
 * frame, the recycler view and the included emptyState binding, all passed in by a concrete
 * subclass, plus the presenter variable that the subclass's setViewModel sets.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.brivoza.app.util.view.ProgressFrameLayout;
import chat.list.ChatListPresenter;

public abstract class RecyclerBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    static {
        DEFAULT_VALUE = 0;
    }
    // views
    @Nullable
    public final Button button;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final ProgressFrameLayout progressFrame;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * This is the binding of an included layout, not a view.
     */
    public final HeaderBinding emptyState;
    // variables
    public ChatListPresenter mViewModel;

    public RecyclerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button button1
        , FrameLayout frameContainer1
        , ProgressFrameLayout progressFrame1
        , RecyclerView recyclerView1
        , HeaderBinding emptyState
    ) {
        // _localFieldCount sizes the observer slots that the subclass can register.
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button1;
        this.frameContainer = frameContainer1;
        this.progressFrame = progressFrame1;
        this.recyclerView = recyclerView1;
        this.emptyState = emptyState;
    }

    public abstract void setViewModel(@Nullable ChatListPresenter viewModel);

}
