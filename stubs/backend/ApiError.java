// Backend stand-in (replaces the app's REST backend, which can't be had): an error answer, carrying
// the error code the app parses (errorCode in the JSON body) and the HTTP status it goes out with.
package backend;

final class ApiError extends RuntimeException {

    // The codes the app knows (de.brivoza.app.api.ErrorCode, app.api.ApiException).
    static final int EMAIL_EXISTS = 1000;
    static final int INVALID_DATA = 1002;
    static final int USERNAME_REQUIRED = 1004;
    static final int NAME_REQUIRED = 1005;
    static final int ACCESS_TOKEN_EXPIRED = 1012;
    static final int EMAIL_DOESNT_EXIST = 1013;
    static final int AUTHORIZATION_REQUIRED = 2000;
    static final int INVALID_CREDENTIALS = 2001;
    static final int INVALID_ACCESS_TOKEN = 2002;
    static final int EXTERNAL_LOGIN = 2003;
    static final int ACCESS_TOKEN_DISABLED = 4000;
    static final int NOT_ALLOWED = 4001;
    static final int USER_INACTIVE = 4002;
    static final int SESSION_ALREADY_EXISTED = 4005;
    static final int INVALID_SESSION_STATUS = 4007;
    static final int NOT_CHAT_MEMBER = 4008;
    static final int FORBID_CHANGE_SESSION_STATUS = 4010;
    static final int NOT_ENOUGH_COINS = 4014;
    static final int IN_APP_PURCHASE = 4015;
    static final int USER_DELETED = 4019;
    static final int PAYMENT_PASSED = 4021;
    static final int USER_NOT_FOUND = 5000;
    static final int PENDING_REVIEWS_NOT_FOUND = 5002;
    static final int SERVER = 10000;

    final int code;
    final int status;

    ApiError(int code, String message) {
        this(code, statusOf(code), message);
    }

    ApiError(int code, int status, String message) {
        super(message);
        this.code = code;
        this.status = status;
    }

    static int statusOf(int code) {
        switch (code) {
            case EMAIL_EXISTS:
            case SESSION_ALREADY_EXISTED:
            case INVALID_SESSION_STATUS:
            case PAYMENT_PASSED:
                return 409;
            case ACCESS_TOKEN_EXPIRED:
            case AUTHORIZATION_REQUIRED:
            case INVALID_CREDENTIALS:
            case INVALID_ACCESS_TOKEN:
            case EXTERNAL_LOGIN:
                return 401;
            case EMAIL_DOESNT_EXIST:
            case USER_NOT_FOUND:
            case PENDING_REVIEWS_NOT_FOUND:
                return 404;
            case SERVER:
                return 500;
            default:
                // the remaining 4xxx codes refuse an operation; the 1xxx ones reject the input
                return code >= 4000 && code < 5000 && code != NOT_ENOUGH_COINS && code != IN_APP_PURCHASE ? 403 : 400;
        }
    }
}
