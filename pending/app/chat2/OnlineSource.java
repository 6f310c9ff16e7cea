package app.chat2;

import java.util.concurrent.TimeUnit;

import androidx.collection.CitySearchAction;
import androidx.collection.ExecutorTask;
import app.callbacks.OnlineCheck;
import app.network.ResourceUtils;

public abstract class OnlineSource<T> extends PageSource<T> implements PagingSource<T> {
    @Override
    public ig.c_2<T> load(xh.a_2<mh.g_2> onStart) {
        // isOnline() is read when load() is called, not when the result is subscribed to. A
        // delayed subscription uses the old value.
        ig.c_2 observable = ig.c_2.n(ResourceUtils.isOnline()).k(OnlineCheck.CHECK_ONLINE, false, Integer.MAX_VALUE).x(jg.a_2.a());
        CitySearchAction startAction = new CitySearchAction(onStart, 16);
        lg.c_2<Object> emptyConsumer = ng.a_2.d;
        lg.a_2 emptyAction = ng.a_2.c;
        // The onStart action is placed before ExecutorTask, so it runs ahead of the load. 30000 ms
        // (30 s) is passed to y for the whole chain.
        observable = observable.e(startAction, emptyConsumer, emptyAction, emptyAction).k(new ExecutorTask(this, 16), false, Integer.MAX_VALUE)
                .y(30000L, TimeUnit.MILLISECONDS);
        ig.c_2 result = zg.a_2.b(new sg.s_2<>(observable, OnlineCheck.ON_ERROR, false));
        return result;
    }
}
