/*
 * Opens a conversation screen that hosts a ChatFragment. The nested IntentBuilder, exposed as
 * Companion, writes the chat, browsed user, gift message id and keyboard flag into the intent.
 * onCreate copies them into the fragment's arguments on first creation. A back press reports
 * success to the caller before the screen closes.
 */
package de.brivoza.app.ui.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentManager;

import de.brivoza.app.R;
import de.brivoza.app.model.api.browsed.BrowsedUser;
import de.brivoza.app.model.firebase.chat.Chat;

import app.review.RateReviewFragment;
import app.chat3.ChatFragment;

import java.util.LinkedHashMap;

public final class ChatActivity extends RateReviewFragment {
    public static final IntentBuilder Companion = new IntentBuilder(null);

    public ChatActivity() {
        new LinkedHashMap<>();
    }

    /**
     * Its constructor takes a marker object that is ignored; Companion passes null.
     */
    public static final class IntentBuilder {
        public IntentBuilder(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }

        /**
         * Forwards only the chat and the keyboard flag; the browsed user and gift message id
         * extras are always null, and mask is not read.
         */
        public static Intent createIntentDefaults(IntentBuilder intentBuilder, Context context, Chat chat, BrowsedUser browsedUser, String giftMessageId, boolean openKeyboardOnStart, int mask) {
            return intentBuilder.createIntent(context, chat, null, null, openKeyboardOnStart);
        }

        /**
         * Each extra is written even when null; the keys must match those read in onCreate.
         */
        public final Intent createIntent(Context context, Chat chat, BrowsedUser browsedUser, String giftMessageId, boolean openKeyboardOnStart) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
            Intent putExtra = new Intent(context, ChatActivity.class).putExtra("EXTRA_CHAT", chat).putExtra("EXTRA_BROWSED_USER", browsedUser).putExtra("EXTRA_GIFT_MESSAGE_ID", giftMessageId).putExtra("EXTRA_OPEN_KEYBOARD_ON_START", openKeyboardOnStart);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(putExtra, "Intent(context, ChatActi…ART, openKeyboardOnStart)");
            return putExtra;
        }
    }

    @Override
    public void onBackPressed() {
        // -1 is Activity.RESULT_OK. It is set before the activity finishes, so the caller sees
        // success on every back press.
        setResult(-1);
        super.onBackPressed();
        // Logged after the base back handling has run.
        Log.d("__MESSAGES", "cleanup on exit");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        // On recreation the restored ChatFragment keeps its arguments, so the intent is read only
        // on the first launch.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            Chat chat = (Chat) intent.getParcelableExtra("EXTRA_CHAT");
            BrowsedUser browsedUser = (BrowsedUser) intent.getParcelableExtra("EXTRA_BROWSED_USER");
            String stringExtra = intent.getStringExtra("EXTRA_GIFT_MESSAGE_ID");
            // A missing keyboard flag defaults to false, so the keyboard is not opened at start.
            boolean booleanExtra = intent.getBooleanExtra("EXTRA_OPEN_KEYBOARD_ON_START", false);
            ChatFragment chatFragment = new ChatFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("EXTRA_BROWSED_USER", browsedUser);
            bundle.putParcelable("EXTRA_CHAT", chat);
            bundle.putString("EXTRA_GIFT_MESSAGE_ID", stringExtra);
            bundle.putBoolean("EXTRA_OPEN_KEYBOARD_ON_START", booleanExtra);
            chatFragment.setArguments(bundle);
            FragmentManager fragmentManager = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.container, chatFragment, "ChatFragment");
            transaction.commit();
        }
    }
}
