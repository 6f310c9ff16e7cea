/*
 * Registered on the view model's offerCoins field; on each change it calls notifyPropertyChanged
 * with ids 20 and 13, so bindings on those ids re-read the view model. A null sender fails the
 * check and throws.
 */
package app.dialogs;

import androidx.databinding.Observable;

/**
 * handles state of offer coins
 */
public final class OfferCoinsChangedCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final OfferDialogViewModel this$0;

    public OfferCoinsChangedCallback(OfferDialogViewModel offerDialogVM) {
        super(2);
        this.this$0 = offerDialogVM;
    }

    @Override
    public Object invoke(Object senderObject, Object value) {
        Observable sender = (Observable) senderObject;
        ((Number) value).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sender, "sender");
        this.this$0.notifyPropertyChanged(20);
        this.this$0.notifyPropertyChanged(13);
        return kotlin.Unit.INSTANCE;
    }
}
