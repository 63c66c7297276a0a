package unnamed;

/**
 * An interface with a nested NoOpReporter whose report method discards its tag, message and error.
 */
public interface ErrorReporter {

  // Ignores every report.
  class NoOpReporter implements ErrorReporter {

    public void report(String tag, String message, Throwable error) {

    }
  }
}
