/*
 * Message holder that keeps the base bind, which only checks its arguments.
 */
package message.holders;

import android.view.View;

public class PlainMessageHolder extends MessageHolder {
    public PlainMessageHolder(View view) {
        super(view);
    }
}
