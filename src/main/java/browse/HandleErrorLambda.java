/*
 * Handles a failed user request by removing the progress placeholder and clearing the loading
 * flag. The list is left as it was and the ApiException is ignored.
 */
package browse;

import app.api.ApiException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HandleErrorLambda extends Lambda<Unit> implements Function1<ApiException, Unit> {

    public final UserBrowseViewModel<BaseBrowsingFragment> presenter;

    @Override
    public Unit invoke(ApiException error) {
        presenter.removeLoadingPlaceholder();
        presenter.loading.set(false);
        return Unit.INSTANCE;
    }

    public HandleErrorLambda(UserBrowseViewModel<BaseBrowsingFragment> presenter) {
        super(1);
        this.presenter = presenter;
    }
}
