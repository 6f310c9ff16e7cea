package app.jalvivel.ui;

import kotlin.jvm.functions.l_2;

public final class BooleanNoOpLambda extends yh.g_2 implements l_2 {
   public static final BooleanNoOpLambda INSTANCE = new BooleanNoOpLambda();

   public BooleanNoOpLambda() {
      super(1);
   }

   /**
    * The value is unboxed and then ignored. A null or non-Boolean argument throws before the unit
    * result is returned.
    */
   public Object invoke(Object value) {
      ((Boolean)value).booleanValue();
      return mh.g_2.a;
   }
}
