/*
 * Singleton one-argument function that takes a Boolean and does nothing, for places that need a
 * callback. Its invoke unboxes the value, so a null argument throws NullPointerException.
 */
package app.ui.browsed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpBooleanCallback extends Lambda implements Function1 {
  public static final NoOpBooleanCallback INSTANCE = new NoOpBooleanCallback();

  public void invoke(boolean it) {
  }

  public NoOpBooleanCallback() {
    super(1);
  }

  @Override
  public Object invoke(Object value) {
    this.invoke(((Boolean) value).booleanValue());
    return Unit.INSTANCE;
  }
}
