package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import de.brivoza.app.util.view.ProgressFrameLayout;

import app.dialogs.ObservableTexts;

/**
 * Base for an accept and reject button pair inside a ProgressFrameLayout, bound to
 * ObservableTexts. The views are fixed at construction; only the model changes, through
 * setViewModel.
 */
public abstract class ProgressButtonsBinding extends ViewDataBinding {

    public final Button acceptButton;
    public ObservableTexts mViewModel;

    public ProgressButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button acceptButton
        , Button rejectButton
        , ProgressFrameLayout progressContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.acceptButton = acceptButton;
        this.rejectButton = rejectButton;
        this.progressContainer = progressContainer;
    }


    public abstract void setViewModel(ObservableTexts ViewModel);
    public final Button rejectButton;
    public final ProgressFrameLayout progressContainer;
}
