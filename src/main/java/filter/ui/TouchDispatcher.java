package filter.ui;

import android.view.MotionEvent;
import android.view.View;

import app.onboarding.reveal.RevealController;

import app.camera.touch.CameraTouchHelper;

import kotlin.jvm.internal.Intrinsics;

// One listener class shared by several owners; kind selects the owner type held in target.
public final class TouchDispatcher implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public TouchDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Kind 0 expects a FilterViewModel, kind 1 a RevealController, and any other value a
        // CameraTouchHelper; a mismatched target throws ClassCastException.
        switch (this.kind) {
            case 0: {
                FilterViewModel viewModel = (FilterViewModel) this.target;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // Consumes the touch while location mode is off, so the view beneath gets nothing.
                return !viewModel.locations.get();
            } case 1: {
                RevealController controller = (RevealController) this.target;
                Intrinsics.checkNotNullParameter(controller, "this$0");
                // Only records a copy of the event, since the system recycles the event itself
                // after dispatch; returning false lets normal handling continue.
                MotionEvent lastTouch = controller.getLastTouch();
                if (lastTouch != null) {
                    lastTouch.recycle();
                }
                controller.setLastTouch(MotionEvent.obtain(motionEvent));
                return false;
            } default: {
                CameraTouchHelper helper = (CameraTouchHelper) this.target;
                Intrinsics.checkNotNullParameter(helper, "this$0");
                return helper.gestureDetector.onTouchEvent(motionEvent);
            }
        }
    }
}
