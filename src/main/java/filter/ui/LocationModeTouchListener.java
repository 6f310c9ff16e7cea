/*
 * Touch listener that returns the filter's location-mode flag. While location mode is on it
 * consumes every touch, so the view it is attached to does not react.
 */
package filter.ui;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class LocationModeTouchListener implements View.OnTouchListener {
    public final FilterViewModel viewModel;

    public LocationModeTouchListener(FilterViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        FilterViewModel viewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        return viewModel.locations.get();
    }
}
