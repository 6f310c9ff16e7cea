/*
 * Holder for system message rows: bind finds the SeparatorTextView with id text and sets a
 * localized string chosen from the message's extras type. Messages of other types get an empty
 * string.
 */
package message.holders;

import android.view.View;

import com.appsflyer.R;

import de.brivoza.app.model.common.message.Message;
import de.brivoza.app.util.view.SeparatorTextView;

import extras.MessageExtras2;

import app.util.ResourceUtils;

public class SystemMessageHolder extends MessageHolder {
    public SystemMessageHolder(View view) {
        super(view);
    }

    @Override // message.holders.MessageHolder
    public void bind(Message message, MessageExtras2 messageExtras2) {
        int i;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(messageExtras2, "extras");
        View itemView = this.itemView;
        // A row without that view is left untouched.
        SeparatorTextView separatorTextView = itemView != null
                ? (SeparatorTextView) itemView.findViewById(R.id.text)
                : null;
        if (separatorTextView != null) {
            // Starting empty means a non-system message clears any text left over from a recycled
            // row.
            String strString = "";
            // Type 3 marks a system message; its extras type selects the text.
            if (message.getType() == 3) {
                int type = message.getExtras().getType();
                if (type == 0) {
                    i = de.brivoza.app.R.string.system_message_session_ended;
                } else if (type != 1) {
                    // The remaining types map as 2 to offer rejected, 3 to image bought, 4 to
                    // video bought and 5 to new offer; anything else, negatives included, uses
                    // common_empty. For example, extras type 4 picks system_message_video_bought.
                    i = type != 2 ? type != 3 ? type != 4 ? type != 5 ? de.brivoza.app.R.string.common_empty : de.brivoza.app.R.string.system_message_offer_new : de.brivoza.app.R.string.system_message_video_bought : de.brivoza.app.R.string.system_message_image_bought : de.brivoza.app.R.string.system_message_offer_rejected;
                } else {
                    i = de.brivoza.app.R.string.system_message_offer_accepted;
                }
                strString = ResourceUtils.getString(i);
            }
            separatorTextView.setText(strString);
        }
    }
}
