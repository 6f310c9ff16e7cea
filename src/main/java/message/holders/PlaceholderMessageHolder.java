package message.holders;

import android.view.View;

/**
 * Adds nothing to MessageHolder; bind keeps the base behaviour.
 */
public class PlaceholderMessageHolder extends MessageHolder {
    // The int argument does not change how the holder is built.
    public PlaceholderMessageHolder(View view, int type) {
        super(view);
    }

    public PlaceholderMessageHolder(View view) {
        super(view);
    }
}
