/*
 * Serves two roles from one stored string. As a Realm transaction it deletes every RealmChat whose
 * chatId equals that string. As an ObservableOnSubscribe it treats the same string as a file path,
 * measures the audio with MediaPlayer and emits its length in whole seconds.
 */
package app.cities;

import android.media.MediaPlayer;

import de.brivoza.app.model.firebase.chat.realm.RealmChat;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * Either deletes the cached chat with the given id, or emits the duration
 * in seconds of the audio file at the given path.
 */
public final class ChatAudioTask implements Realm.Transaction, io.reactivex.ObservableOnSubscribe {

    public final String chatId;

    public ChatAudioTask(String chatId) {
        this.chatId = chatId;
    }

    @Override
    public void execute(Realm realm) {
        String chatId = this.chatId;
        RealmQuery query = realm.where(RealmChat.class);
        query.equalTo("chatId", chatId);

        query.findAll().deleteAllFromRealm();
    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter e) throws IOException {
        String chatId = this.chatId;

        MediaPlayer player = new MediaPlayer();
        int length;
        try {
            FileInputStream inputStream = new FileInputStream(chatId);
            try {
                // The stream is closed as soon as the data source is set, before prepare runs.
                player.setDataSource(inputStream.getFD());
            } finally {
                inputStream.close();
            }
            player.prepare();
            // getDuration gives milliseconds, and integer division drops the remainder, e.g. 2999
            // ms becomes 2.
            length = player.getDuration() / 1000;
        } finally {
            // The player is released even when opening or preparing throws; the IOException then
            // propagates and nothing is emitted.
            player.release();
        }
        e.onNext(length);
    }
}
