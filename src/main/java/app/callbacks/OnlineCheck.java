package app.callbacks;

import java.util.concurrent.TimeoutException;

import app.api.ApiException;

/**
 * The two steps around a page source's request: CHECK_ONLINE ends the stream with error code 0
 * when the device was offline, ON_ERROR hands every failure on as an ApiException (a timeout as
 * Integer.MIN_VALUE + 2, any other failure as Integer.MIN_VALUE + 1).
 */
public final class OnlineCheck implements io.reactivex.functions.Function {

    public static final OnlineCheck CHECK_ONLINE = new OnlineCheck(0);
    public static final OnlineCheck ON_ERROR = new OnlineCheck(1);

    public final int kind;

    public OnlineCheck(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 0: {
                boolean online = (Boolean) value;
                if (!online) {
                    return io.reactivex.Observable.error(new ApiException(0));
                }
                return io.reactivex.Observable.just(true);
            }
            default: {
                Throwable throwable = (Throwable) value;
                throwable.printStackTrace();
                if (throwable instanceof ApiException) {
                    return io.reactivex.Observable.error(throwable);
                }
                if (throwable instanceof TimeoutException) {
                    return io.reactivex.Observable.error(new ApiException(Integer.MIN_VALUE + 2));
                }
                return io.reactivex.Observable.error(new ApiException(Integer.MIN_VALUE + 1));
            }
        }
    }
}
