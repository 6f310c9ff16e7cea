package extras

import app.user.UserPrefs
import message.adapter.MessageActionListener

class MessageExtras2() {

    /**
     * The class id the release build gave its merged classes; only this kind exists here.
     */
    constructor(@Suppress("UNUSED_PARAMETER") kind: Int) : this()

    /**
     * Read once when this object is created. Later changes to UserPrefs are not seen by this
     * instance.
     */
    @JvmField
    val isProvider = UserPrefs.INSTANCE.isProvider
    /**
     * Where the rows' actions go; the chat screen sets it before the list is shown.
     */
    @JvmField
    var listener: MessageActionListener? = null

    /**
     * What a tap on the partner's avatar does.
     */
    var onAvatarClick: () -> Unit = {}
}
