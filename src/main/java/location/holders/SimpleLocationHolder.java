/*
 * Location row holder that adds nothing beyond wrapping its view.
 */
package location.holders;

import android.view.View;

public final class SimpleLocationHolder extends LocationHolder {
    public SimpleLocationHolder(final View view) {
        super(view);
    }
}
