/*
 * Callback for an action chosen on a message row, passing the position, action id, holder, message
 * and a result callback.
 */
package message.adapter;

import de.brivoza.app.model.common.message.Message;

import app.actions.ActionCallback;

import message.holders.MessageHolder;

public interface MessageActionListener {
  void onAction(int position, int actionId, MessageHolder messageHolder, Message message, ActionCallback actionCallback);
}
