/*
 * Stateless callback that stops a browse fragment's refresh indicator by calling its
 * stopRefreshing, which does nothing unless a subclass overrides it.
 */
package browse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StopRefreshLambda extends Lambda<Unit> implements Function1<BaseBrowsingFragment, Unit> {

    /**
     * Has no fields, so a single shared instance is enough.
     */
    public static final StopRefreshLambda INSTANCE = new StopRefreshLambda();

    @Override
    public Unit invoke(BaseBrowsingFragment fragment) {
        fragment.stopRefreshing();
        return Unit.INSTANCE;
    }

    public StopRefreshLambda() {
        super(1);
    }
}
