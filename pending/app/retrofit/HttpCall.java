/*
 * Contract for a cloneable call run by execute or enqueue, or cancelled.
 */
package app.retrofit;

import app.certificates.z_2;

public interface HttpCall<T> extends Cloneable {
    z_2 request();

    void enqueue(d<T> callback);

    boolean isExecuted();

    void cancel();

    w_2<T> execute();

    retrofit2.Call<T> clone();
}
