package app.dialogs;

import androidx.databinding.Observable;

/**
 * callback for offer time changes
 */
public final class OfferTimeChangedCallback extends yh.g_2 implements xh.p_2 {
    public final OfferDialogViewModel this$0;

    public OfferTimeChangedCallback(OfferDialogViewModel offerDialogVM) {
        super(2);
        this.this$0 = offerDialogVM;
    }

    @Override
    public Object i(Object senderObject, Object value) {
        Observable sender = (Observable) senderObject;
        ((Number) value).intValue();
        u.b_2.o(sender, "sender");
        // Property id 22 is notified on every time change, and the new value itself is not read.
        this.this$0.notifyPropertyChanged(22);
        return mh.g_2.a;
    }
}
