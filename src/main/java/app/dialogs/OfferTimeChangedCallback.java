/*
 * Registered on offerTime by OfferDialogViewModel; each change calls notifyPropertyChanged with id
 * 22 on the view model, so bindings on that id re-read it. A null sender fails the check and
 * throws.
 */
package app.dialogs;

import androidx.databinding.Observable;

/**
 * callback for offer time changes
 */
public final class OfferTimeChangedCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final OfferDialogViewModel this$0;

    public OfferTimeChangedCallback(OfferDialogViewModel offerDialogVM) {
        super(2);
        this.this$0 = offerDialogVM;
    }

    @Override
    public Object invoke(Object senderObject, Object value) {
        Observable sender = (Observable) senderObject;
        ((Number) value).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sender, "sender");
        this.this$0.notifyPropertyChanged(22);
        return kotlin.Unit.INSTANCE;
    }
}
