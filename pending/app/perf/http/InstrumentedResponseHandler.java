/*
 * Wraps an Apache HTTP ResponseHandler so that, when a response arrives, its completion time and
 * status code are written to the NetworkMetrics. The length and content type are written too when
 * ConnectionErrors finds them, and are left unset when it returns null. The metrics are recorded
 * before the wrapped handler runs.
 */
package app.perf.http;

import java.io.IOException;

import metrics.NetworkMetrics;
import timing.Timer;

import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;

/**
 * A wrapper class to collect metrics for the response handler.
 */
public class InstrumentedResponseHandler<T> implements ResponseHandler<T> {

  public final ResponseHandler<? extends T> delegate;
  public final Timer timer;
  public final NetworkMetrics metrics;

  public InstrumentedResponseHandler(
          ResponseHandler<? extends T> delegate, Timer timer, NetworkMetrics metrics) {

    this.delegate = delegate;
    this.timer = timer;
    this.metrics = metrics;
  }

  @Override
  public T handleResponse(HttpResponse response) throws IOException {

    // Because everything is recorded before delegating, the delegate's own processing time is not
    // part of the measured duration, and the metrics are kept even if the delegate throws.
    metrics.setResponseCompletedTime(timer.elapsed());
    metrics.setResponseCode(response.getStatusLine().getStatusCode());

    Long contentLength = ConnectionErrors.getContentLength(response);
    if (contentLength != null) {
      metrics.setPayloadSize(contentLength);
    }
    String contentType = ConnectionErrors.getContentType(response);
    if (contentType != null) {
      metrics.setContentType(contentType);
    }
    metrics.record();

    return delegate.handleResponse(response);
  }
}
