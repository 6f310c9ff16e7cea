/*
 * Stateless callback that stops a browse fragment's refresh indicator through its stopRefreshing
 * override; its body is identical to StopRefreshLambda.
 */
package browse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StopRefreshAltLambda extends Lambda<Unit> implements Function1<BaseBrowsingFragment, Unit> {

    /**
     * Has no fields, so a single shared instance is enough.
     */
    public static final StopRefreshAltLambda INSTANCE = new StopRefreshAltLambda();

    @Override
    public Unit invoke(BaseBrowsingFragment fragment) {
        fragment.stopRefreshing();
        return Unit.INSTANCE;
    }

    public StopRefreshAltLambda() {
        super(1);
    }
}
