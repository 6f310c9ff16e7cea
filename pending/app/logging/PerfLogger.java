/*
 * Writes messages to Android logcat under one fixed tag at debug, info, warn or error level, but
 * only while the public enabled flag is true, which starts false. One process-wide logger is
 * created lazily by getInstance. Its constructor creates or reuses the shared LogSink instance
 * under a lock on LogSink.class. Each logging method checks that the sink is non-null and then
 * calls Log directly.
 */
package app.logging;

import android.util.Log;

import java.util.Locale;
import java.util.Objects;

public class PerfLogger {
  /**
   * volatile so that the double-checked read in getInstance sees a logger fully constructed by
   * another thread.
   */
  public static volatile PerfLogger instance;
  public boolean enabled = false;

  public final LogSink sink;

  public PerfLogger() {
    LogSink created;
    synchronized (LogSink.class) {
      if (LogSink.instance == null) {
        LogSink.instance = new LogSink();
      }
      created = LogSink.instance;
    }
    sink = created;
  }

  public void debug(String message) {
    if (enabled) {
      Objects.requireNonNull(sink);
      Log.d("FirebasePerformance", message);
    }
  }

  public void debugFormat(String format, Object... args) {
    if (enabled) {
      // Formatting runs only when enabled, and Locale.ENGLISH keeps digits and separators the same
      // whatever the device locale.
      String formatted = String.format(Locale.ENGLISH, format, args);
      Objects.requireNonNull(sink);
      Log.d("FirebasePerformance", formatted);
    }
  }

  public void errorFormat(String format, Object... args) {
    if (enabled) {
      String formatted = String.format(Locale.ENGLISH, format, args);
      Objects.requireNonNull(sink);
      Log.e("FirebasePerformance", formatted);
    }
  }

  public void infoFormat(String format, Object... args) {
    if (enabled) {
      String formatted = String.format(Locale.ENGLISH, format, args);
      Objects.requireNonNull(sink);
      Log.i("FirebasePerformance", formatted);
    }
  }

  public void warn(String message) {
    if (enabled) {
      Objects.requireNonNull(sink);
      Log.w("FirebasePerformance", message);
    }
  }

  public void warnFormat(String format, Object... args) {
    if (enabled) {
      String formatted = String.format(Locale.ENGLISH, format, args);
      Objects.requireNonNull(sink);
      Log.w("FirebasePerformance", formatted);
    }
  }

  public static PerfLogger getInstance() {
    if (instance == null) {
      synchronized(PerfLogger.class) {
        if (instance == null) {
          instance = new PerfLogger();
        }
      }
    }
    return instance;
  }

}
