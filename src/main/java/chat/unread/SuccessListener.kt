package chat.unread

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Completion listener for fire-and-forget database writes (the typing state, a message marked as
 * read); the outcome needs no handling.
 */
object SuccessListener : OnCompleteListener<Void> {

    override fun onComplete(task: Task<Void>) {
    }
}
