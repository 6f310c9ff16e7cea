/*
 * Carries a numeric server error code and its message as a Throwable, together with the helpers
 * that turn server and Firebase failures into that form. The shared ErrorHelper maps codes to
 * string resources and builds an ApiException from a Retrofit error body. It also ends the session
 * by clearing stored chat and user preferences and relaunching MainActivity. handleSessionError
 * uses that logout for codes 2000 and 2002 and opens the blocked screen for 4000.
 */
package app.api;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import de.brivoza.app.R;
import de.brivoza.app.ui.CCApp;
import de.brivoza.app.ui.main.MainActivity;

import java.util.Objects;

import de.brivoza.app.prefs.chat.ChatPrefs;
import okhttp3.ResponseBody;
import retrofit2.Response;
import app.support.AppUtils;
import app.user.UserPrefs;

import okio.BufferedSource;

import de.brivoza.app.util.extension.JSONKt;

import com.google.firebase.database.Query;
import com.google.firebase.database.DatabaseError;


import kotlin.jvm.internal.DefaultConstructorMarker;

import org.json.JSONObject;

import app.util.ResourceUtils;

import kotlin.jvm.internal.Intrinsics;

import kotlin.io.CloseableKt;

import androidx.collection.DeferredRunner;

public final class ApiException extends Throwable {

  /**
   * Integer.MIN_VALUE stands for no code; it matches no case in getErrorMessageRes, so
   * resolveMessage then returns the caller's default.
   */
  public int code = Integer.MIN_VALUE;
  public String message;
  public static final ErrorHelper errorHelper = new ErrorHelper(null);

  public ApiException() {
  }

  public ApiException(int code) {
    // The message is looked up from the code: for example, 4014 gives chat_error_not_enough_coins,
    // and an unlisted 3000 gives common_error_server.
    this(code, ResourceUtils.getString(errorHelper.getErrorMessageRes(code, R.string.common_error_server)));
  }

  public ApiException(int code, String message) {
    super(message);
    this.code = code;
    this.message = message;
  }

  /**
   * Any Exception thrown while logging out or opening the blocked screen is swallowed; every other
   * code does nothing.
   */
  public final void handleSessionError() {
    try {
      if(code == 2002 || code == 2000) {
        errorHelper.logoutSession();
      } else if (code == 4000) {
        AppUtils.getApp().openBlockedScreen();
      }
    } catch (Exception e) {
      // nothing
    }
  }
  public static final class ErrorHelper {
    /**
     * Returns a string resource id. Only the listed codes have their own text, and every other
     * code, Integer.MIN_VALUE included, gets defaultMessage.
     */
    public final int getErrorMessageRes(int code, int defaultMessage) {
      switch(code) {
        case 0:
          return R.string.common_error_no_internet;
        case 1:
          return R.string.registration_error_provider_avatar;
        case 1000:
          return R.string.registration_error_email_exists;
        case 1002:
          return R.string.registration_error_invalid_data;
        case 1004:
          return R.string.login_error_username_required;
        case 1005:
          return R.string.login_error_name_required;
        case 4002:
          return R.string.login_error_user_inactive;
        case 4003:
          return R.string.login_error_user_unconfirmed;
        case 4004:
          return R.string.registration_error_banned;
        case 4005:
          return R.string.chat_error_session_already_exists;
        case 4007:
          return R.string.chat_error_invalid_sessions_status;
        case 4008:
          return R.string.chat_error_not_chat_member;
        case 4010:
          return R.string.chat_offer_error_not_allowed;
        case 4014:
          return R.string.chat_error_not_enough_coins;
        case 4015:
          return R.string.coins_shop_error_server;
        case 4019:
          return R.string.chat_error_user_was_deleted;
        case 5000:
          return R.string.browsing_error_user_not_found;
        case 5001:
          return R.string.browsing_error_provider_not_found;
        case 5002:
          return R.string.review_error_no_pending_reviews;
        case 10000:
          return R.string.common_error_server;
        default:
          return defaultMessage;
      }
    }

    public final void logoutSession() {
      try {
        CCApp current = CCApp.current;
        CCApp app = CCApp.getInstance();
        Intent intent = new Intent(app, MainActivity.class);
        // NEW_TASK with CLEAR_TASK starts MainActivity on a fresh task, so no screen of the ended
        // session stays on the back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_IMMUTABLE exists only from API 23, so older devices get FLAG_UPDATE_CURRENT alone.
        int flags = Build.VERSION.SDK_INT >= 23 ?
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                : PendingIntent.FLAG_UPDATE_CURRENT;
        PendingIntent pendingIntent = PendingIntent.getActivity(CCApp.getInstance(), 0, intent, flags);

        Objects.requireNonNull(ChatPrefs.INSTANCE);
        // Both stores are cleared before the intent is sent; apply empties the in-memory values at
        // once and writes to disk in the background.
        ChatPrefs.INSTANCE.getPrefs().edit().clear().apply();
        Objects.requireNonNull(UserPrefs.INSTANCE);
        UserPrefs.prefs.edit().clear().apply();
        // If send throws CanceledException, the catch below only prints it and the session-over
        // toast is never shown.
        pendingIntent.send();

        Toast toast = Toast.makeText(AppUtils.getApp(), R.string.common_error_session_over, Toast.LENGTH_LONG);
        Intrinsics.checkNotNullExpressionValue(toast, "makeText(app, R.string.c\u2026_over, Toast.LENGTH_LONG)");
        // The toast is not shown here but handed to a runnable posted on the main looper's queue.
        Looper mainLooper = Looper.getMainLooper();
        Handler handler = new Handler(mainLooper);
        DeferredRunner runner = new DeferredRunner(toast, 12);
        handler.post(runner);
      } catch (PendingIntent.CanceledException e) {
        e.printStackTrace();
      }
    }

    public static void logError$default(ApiException.ErrorHelper helper, DatabaseError error, Query observable, String message, int mask) {
      // Bit 2 of mask marks the query argument as omitted, so it becomes null; message is used as
      // given.
      if ((mask & 2) != 0) {
        observable = null;
      }

      // Only code -3, DatabaseError.PERMISSION_DENIED, is logged, and every other error returns
      // silently. With no query and message "sync", the log line is the fixed text, then " Extra
      // info: sync", then " error: " and the error.
      if (error.getCode() == -3) {
        String text = "FirebaseDatabaseError: database access error";
        if (observable != null) {
          text += " Query: " + observable;
        }
        if (message != null) {
          text += " Extra info: " + message;
        }
        error.toException().printStackTrace();
        Log.d("__FIREBASE_ERROR", text + " error: " + error);
      }
    }

    public final ApiException parseError(final Response<?> response) {
      ResponseBody errorBodyResponse;
      String errorBody;
      JSONKt errorJson;
      ApiException result = new ApiException();
      // A null response yields a blank exception, with code Integer.MIN_VALUE and a null message.
      if (response == null)
        return result;
      try {
        errorBodyResponse = response.errorBody();
        if (errorBodyResponse == null)
          errorBody = null;
        else {
          BufferedSource source = errorBodyResponse.source();

          try {
            // string() reads the whole body, and closeFinally then closes the source. If reading
            // fails with an Exception, the source is closed, the failure printed and the blank
            // result returned.
            errorBody = errorBodyResponse.string();
          } catch (Throwable throwable) {
            try {
              throw throwable;
            } catch (Throwable rethrown) {
              try {
                CloseableKt.closeFinally(source, throwable);
                throw rethrown;
              } catch (Exception closeError) {
                closeError.printStackTrace();
                return result;
              }
            }
          }

          CloseableKt.closeFinally(source, null);
        }
      } catch (Exception ignored) {
        ignored.printStackTrace();
        return result;
      }
      try {
        // Fills code from errorCode (Integer.MIN_VALUE when absent) and message from errorMessage,
        // falling back to data when that gives null. Only the message field is set; getMessage()
        // still returns null because the no-argument constructor was used. A parse failure is
        // printed, and whatever was filled so far is returned.
        errorJson = JSONKt.Companion.parse(errorBody);
        if (errorJson != null) {
          JSONKt.Entry codeField = errorJson.get("errorCode");
          result.code = codeField.getJson().optInt(codeField.getKey(), Integer.MIN_VALUE);
          JSONKt.Entry messageField = errorJson.get("errorMessage");
          result.message = messageField.getJson().optString(messageField.getKey(), null);
          JSONKt.Entry dataField = errorJson.get("data");
          if (result.message == null) {
            result.message = dataField.getJson().optString(dataField.getKey(), null);
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
      return result;
    }

    public ErrorHelper(DefaultConstructorMarker marker) {
    }
  }

  public final int resolveMessage(int defaultValue) {
    return errorHelper.getErrorMessageRes(this.code, defaultValue);
  }

  /**
   * The companion's parseError as the Kotlin request classes call it, on the class itself.
   */
  public static ApiException parseError(Response<?> response) {
    return errorHelper.parseError(response);
  }

  /**
   * Code 2002, an access token the server does not know: refreshed and retried once.
   */
  public final boolean getShouldRetryRequest() {
    // 2002 is also one of the codes on which handleSessionError logs the user out.
    return code == 2002;
  }

  /**
   * Code 1012, an expired access token: refreshed and sent again.
   */
  public final boolean getShouldRefreshToken() {
    return code == 1012;
  }
}
