/*
 * Wraps an HttpURLConnection so that each call is forwarded to it while one NetworkMetrics object
 * is filled in for the request. The first call to connect or to a response accessor resets the
 * shared Timer and stores its start as the request start. The first read of the response code or
 * message stores the elapsed time as the response start. Streams handed out are wrapped in
 * InstrumentedInputStream or InstrumentedOutputStream with the same metrics and timer. In the
 * guarded calls an IOException stores the elapsed time as completion time, passes the metrics to
 * ConnectionErrors.logError and is rethrown.
 */
package app.perf.http;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.security.Permission;

import app.logging.PerfLogger;
import metrics.NetworkMetrics;
import timing.Timer;

/**
 * Wraps an {@link HttpURLConnection} and records network metrics for its requests.
 */
public class InstrumentedHttpConnection {

  /**
   * Shared logger settings; its enabled flag decides whether getErrorStream writes its debug line.
   */
  public static final PerfLogger config = PerfLogger.getInstance();

  /**
   * The wrapped connection that every public method forwards to, equals, hashCode and toString
   * included.
   */
  public final HttpURLConnection connection;

  /**
   * Collects URL, method, timings, response code, content type and payload size for this one
   * request.
   */
  public final NetworkMetrics metrics;

  /**
   * Measures elapsed time from the request start; it is reset only once, when requestStartTime is
   * first set.
   */
  public final Timer timer;

  // Keep track of request start time.
  public long requestStartTime = -1;

  // Records the time to first byte.
  public long responseStartTime = -1;

  /**
   * The URL is recorded at construction, so the metrics carry it even if no request call follows.
   */
  public InstrumentedHttpConnection(HttpURLConnection connection, Timer timer, NetworkMetrics metrics) {
    this.connection = connection;
    this.metrics = metrics;
    this.timer = timer;

    this.metrics.setUrl(connection.getURL().toString());
  }

  public void connect() throws IOException {
    // -1 means the request has not started yet. Resetting the timer only on that first call, here
    // or in recordRequestMethod, keeps every later elapsed value measured from the same start.
    if (requestStartTime == -1) {
      timer.reset();
      requestStartTime = timer.startTime;
      metrics.setRequestStartTime(requestStartTime);
    }
    try {
      connection.connect();
    } catch (IOException e) {
      // On failure, record how long the attempt ran and report it before rethrowing, so the caller
      // still gets the original exception.
      metrics.setResponseCompletedTime(timer.elapsed());
      ConnectionErrors.logError(metrics);
      throw e;
    }
  }

  @Override
  public boolean equals(Object o) {
    return connection.equals(o);
  }

  /**
   * The response code is read before the content is fetched, so it is already in the metrics when
   * getContent then fails.
   */
  public Object getContent() throws IOException {
    recordRequestMethod();
    metrics.setResponseCode(connection.getResponseCode());

    Object content = null;
    try {
      content = connection.getContent();
    } catch (IOException e) {
      metrics.setResponseCompletedTime(timer.elapsed());
      ConnectionErrors.logError(metrics);

      throw e;
    }

    // A stream body is only wrapped here with the same metrics and timer, and is not recorded. Any
    // other content object is complete, so size, completion time and record() are done at once.
    // The payload size is whatever getContentLength returns, which is -1 when the length is
    // unknown.
    if (content instanceof InputStream) {
      metrics.setContentType(connection.getContentType());
      content = new InstrumentedInputStream((InputStream) content, metrics, timer);
    } else {
      metrics.setContentType(connection.getContentType());
      metrics.setPayloadSize(connection.getContentLength());
      metrics.setResponseCompletedTime(timer.elapsed());
      metrics.record();
    }

    return content;
  }

  /**
   * Same steps as getContent(), with the requested content types passed through to the connection.
   */
  public Object getContent(Class[] types) throws IOException {
    recordRequestMethod();
    metrics.setResponseCode(connection.getResponseCode());

    Object content = null;
    try {
      content = connection.getContent(types);
    } catch (IOException e) {
      metrics.setResponseCompletedTime(timer.elapsed());
      ConnectionErrors.logError(metrics);

      throw e;
    }

    if (content instanceof InputStream) {
      metrics.setContentType(connection.getContentType());
      content = new InstrumentedInputStream((InputStream) content, metrics, timer);
    } else {
      metrics.setContentType(connection.getContentType());
      metrics.setPayloadSize(connection.getContentLength());
      metrics.setResponseCompletedTime(timer.elapsed());
      metrics.record();
    }

    return content;
  }

  public boolean getDoOutput() {
    return connection.getDoOutput();
  }

  /**
   * Unlike the other accessors, a failure to read the response code is only logged, and only when
   * enabled. It is never thrown, so the error stream is still returned.
   */
  public InputStream getErrorStream() {
    recordRequestMethod();

    try {
      metrics.setResponseCode(connection.getResponseCode());
    } catch (IOException e) {
      if (config.enabled) {
        Log.d("FirebasePerformance", "IOException thrown trying to obtain the response code");
      }
    }

    // HttpURLConnection returns null when there is no error body, and that null is passed back
    // unwrapped.
    InputStream responseError = connection.getErrorStream();
    if (responseError != null) {
      return new InstrumentedInputStream(responseError, metrics, timer);
    } else {
      return responseError;
    }
  }

  /**
   * Response code and content type are stored before the body stream is opened; the returned
   * stream shares this request's metrics and timer.
   */
  public InputStream getInputStream() throws IOException {
    recordRequestMethod();
    metrics.setResponseCode(connection.getResponseCode());
    metrics.setContentType(connection.getContentType());

    try {
      InputStream responseStream = connection.getInputStream();
      if (responseStream != null) {
        return new InstrumentedInputStream(responseStream, metrics, timer);
      } else {
        return responseStream;
      }
    } catch (IOException e) {
      metrics.setResponseCompletedTime(timer.elapsed());
      ConnectionErrors.logError(metrics);
      throw e;
    }
  }

  /**
   * Unlike the response accessors, this neither starts request timing nor sets the HTTP method; it
   * only wraps the stream with the shared metrics and timer.
   */
  public OutputStream getOutputStream() throws IOException {
    try {
      OutputStream outputStream = connection.getOutputStream();
      if (outputStream != null) {
        return new InstrumentedOutputStream(outputStream, metrics, timer);
      } else {
        return outputStream;
      }
    } catch (IOException e) {
      metrics.setResponseCompletedTime(timer.elapsed());
      ConnectionErrors.logError(metrics);

      throw e;
    }
  }

  /**
   * Failures here are counted as request errors, just like failures of the transfer itself.
   */
  public Permission getPermission() throws IOException {
    try {
      return connection.getPermission();
    } catch (IOException e) {
      metrics.setResponseCompletedTime(timer.elapsed());
      ConnectionErrors.logError(metrics);

      throw e;
    }
  }

  @Override
  public int hashCode() {
    return connection.hashCode();
  }

  public String getRequestMethod() {
    return connection.getRequestMethod();
  }

  /**
   * responseStartTime is taken before the blocking getResponseCode call, and only on the first
   * call, so it marks when the response was first asked for.
   */
  public int getResponseCode() throws IOException {
    recordRequestMethod();

    if (responseStartTime == -1) {
      responseStartTime = timer.elapsed();
      metrics.setResponseStartTime(responseStartTime);
    }

    try {
      int code = connection.getResponseCode();
      metrics.setResponseCode(code);
      return code;
    } catch (IOException e) {
      metrics.setResponseCompletedTime(timer.elapsed());
      ConnectionErrors.logError(metrics);

      throw e;
    }
  }

  /**
   * Shares the one-time response start with getResponseCode: whichever of the two runs first sets
   * it.
   */
  public String getResponseMessage() throws IOException {
    recordRequestMethod();

    if (responseStartTime == -1) {
      responseStartTime = timer.elapsed();
      metrics.setResponseStartTime(responseStartTime);
    }

    try {
      String msg = connection.getResponseMessage();
      metrics.setResponseCode(connection.getResponseCode());
      return msg;
    } catch (IOException e) {
      metrics.setResponseCompletedTime(timer.elapsed());
      ConnectionErrors.logError(metrics);

      throw e;
    }
  }

  @Override
  public String toString() {
    return connection.toString();
  }

  /**
   * Called at the top of each response accessor, so the method is in the metrics whichever one
   * runs first. A non-null method is stored as is. A null method with doOutput true gives POST,
   * and with doOutput false gives GET.
   */
  public final void recordRequestMethod() {
    if (requestStartTime == -1) {
      timer.reset();
      requestStartTime = timer.startTime;
      metrics.setRequestStartTime(requestStartTime);
    }

    String method = getRequestMethod();
    if (method != null) {
      metrics.setHttpMethod(method);
    } else if (getDoOutput()) {
      metrics.setHttpMethod("POST");
    } else {
      metrics.setHttpMethod("GET");
    }
  }
}
