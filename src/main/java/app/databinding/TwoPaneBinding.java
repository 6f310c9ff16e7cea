/*
 * Abstract binding holding a left and a right LinearLayout panel; a subclass binds a
 * RevealController into mModel through setModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.onboarding.reveal.RevealController;

public abstract class TwoPaneBinding extends ViewDataBinding {

    public RevealController mModel;

    public TwoPaneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout leftPanel
        , LinearLayout rightPanel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
    }


    public abstract void setModel(RevealController Model);
    public final LinearLayout leftPanel;
    public final LinearLayout rightPanel;
}
