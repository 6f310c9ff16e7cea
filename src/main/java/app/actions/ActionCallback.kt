package app.actions

import de.brivoza.app.ui.chat.viewmodel.MessageActionExtras

/**
 * What a message action carries to its handler, on MessageActionExtras: the tapped image index.
 */
class ActionCallback(position: Int = 0) : MessageActionExtras(position) {

    /**
     * Takes a mask of defaults: bit 1 of defaults stands for the default position.
     */
    constructor(position: Int, defaults: Int) : this(if (defaults and 1 != 0) 0 else position)

    val position: Int
        get() = postion
}
