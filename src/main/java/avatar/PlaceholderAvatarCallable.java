package avatar;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;

import de.brivoza.app.model.common.NotificationModel;

import java.util.concurrent.Callable;

/**
 * Loads the avatar of a push message (its avatarUrl) as the notification's large icon. It blocks,
 * so it runs on the io scheduler; a failed load throws, and the notification then gets the
 * placeholder avatar instead.
 */
public final class PlaceholderAvatarCallable implements Callable<Bitmap> {
    public final Context context;
    public final NotificationModel model;

    public PlaceholderAvatarCallable(Context context, NotificationModel model) {
        this.context = context;
        this.model = model;
    }

    @Override
    public Bitmap call() throws Exception {
        return Glide.with(context.getApplicationContext()).asBitmap().load(model.getAvatarUrl()).submit().get();
    }
}
