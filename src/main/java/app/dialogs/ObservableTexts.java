package app.dialogs;

import androidx.databinding.ObservableField;

/**
 * handles creation of fields with info appropriate text
 *  to show on screen
 */
public final class ObservableTexts {
    /**
     * Both texts stay null until set.
     */
    public final ObservableField<String> firstText = new ObservableField<>();
    public final ObservableField<String> secondText = new ObservableField<>();

    public ObservableTexts(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructor) {
    }
}
