/*
 * Stateless callback that takes a Boolean and ignores it; MoreInfoSpan passes INSTANCE as its
 * dialog callback.
 */
package app.jalvivel.ui;

import kotlin.jvm.functions.Function1;

public final class BooleanNoOpLambda extends kotlin.jvm.internal.Lambda implements Function1 {
   public static final BooleanNoOpLambda INSTANCE = new BooleanNoOpLambda();

   public BooleanNoOpLambda() {
      super(1);
   }

   public Object invoke(Object value) {
      ((Boolean)value).booleanValue();
      return kotlin.Unit.INSTANCE;
   }
}
