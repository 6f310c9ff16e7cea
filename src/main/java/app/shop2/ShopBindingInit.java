/*
 * A stateless function object, shared through INSTANCE, that connects a shop activity's pager
 * adapter to its data binding. It builds a new ShopPagerAdapter for the activity and stores it on
 * the activity. It then hands the same adapter to the binding as the quotes view model and flushes
 * the binding.
 */
package app.shop2;

import de.brivoza.app.ui.shop.pager.ShopPagerAdapter;

import androidx.databinding.ViewDataBinding;

import app.databinding.ShopQuotesBinding;

import de.brivoza.app.ui.shop.ShopActivity;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ShopBindingInit extends Lambda implements Function1 {
    public static final ShopBindingInit INSTANCE;

    static {
        ShopBindingInit shopBindingInit = new ShopBindingInit();
        INSTANCE = shopBindingInit;
    }

    @Override
    public Object invoke(Object obj) {
        ShopActivity onUI = (ShopActivity) obj;
        Intrinsics.checkNotNullParameter(onUI, "$this$onUI");
        ShopPagerAdapter shopPagerAdapter = onUI.pagerAdapter = new ShopPagerAdapter(onUI);
        ShopQuotesBinding binding = onUI.binding;
        // The binding must already be assigned. If it is null, an uninitialized-property exception
        // is thrown after the adapter has been stored on the activity.
        if (binding != null) {
            binding.setQuotesViewModel(shopPagerAdapter);
            ViewDataBinding viewDataBinding = onUI.binding;
            if (viewDataBinding != null) {
                // Flushing applies the new view model right away rather than on the next frame.
                viewDataBinding.executePendingBindings();
                return Unit.INSTANCE;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public ShopBindingInit() {
        super(1);
    }
}
