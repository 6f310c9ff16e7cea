package app.browse;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch on the message panel: a press folds the time-left header away. Every touch is consumed.
 */
public final class ActionDownListener implements View.OnTouchListener {
    public final ChatViewModel viewModel;

    public ActionDownListener(ChatViewModel chatViewModel) {
        this.viewModel = chatViewModel;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event != null && event.getAction() == MotionEvent.ACTION_DOWN && this.viewModel.timerEnabled.get()) {
            this.viewModel.toggleTimeLeft();
        }
        return true;
    }
}
