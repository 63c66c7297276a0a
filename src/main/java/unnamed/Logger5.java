package unnamed;

/** A logger (DedupLogger's interface). */
public interface Logger5 {
    void warn(String message, Throwable t);

    void info(String message);

    void error(String message, Throwable t);

    void debug(String message);
}
