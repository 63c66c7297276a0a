// Stand-in for DSBridge's CompletionHandler: how a JS API method hands its answer back to the page.
package wendu.dsbridge;

public interface CompletionHandler<T> {
    void complete(T retValue);

    /** An answer that keeps the page's callback open for more answers (the stand-in answers it like complete). */
    default void setProgressData(T value) {
        complete(value);
    }
}
