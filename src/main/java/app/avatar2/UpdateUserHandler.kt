/*
 * Sends a string as the user's new avatar through PutUserCall, giving run the NoOpAction,
 * SaveUserAction and ShowNoInternetError callbacks in that order, the last two bound to the held
 * view model.
 */
package app.avatar2

import app.api.user.PutUserCall
import de.brivoza.app.model.api.user.PutUserRequest
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class UpdateUserHandler(private val viewModel: AvatarSelectionViewModel) :
    Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(result: String) {
        PutUserCall(PutUserRequest(avatar = result)).run(
            { NoOpAction.INSTANCE.invoke() },
            { SaveUserAction(viewModel).invoke(it) },
            { ShowNoInternetError(viewModel).invoke(it) }
        )
    }
}
