/*
 * Abstract data binding base for a layout with a progress bar and a web view; its constructor
 * forwards the component, root view and observable slot count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class WebBaseBinding extends ViewDataBinding {
    public WebBaseBinding(Object bindingComponent, View root
        , final int localFieldCount
        , final ProgressBar progressIndicator
        , final WebView webView
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
