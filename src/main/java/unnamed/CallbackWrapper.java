package unnamed;

/** Holds a page's callback (AdJsBridge), or a result callback a timed task answers (TimeoutTask). */
public class CallbackWrapper<T> {
    public final CallbackImpl callback;
    public final ResultCallback3<T> result;

    public CallbackWrapper(CallbackImpl callback) {
        this.callback = callback;
        this.result = null;
    }

    public CallbackWrapper(ResultCallback3<T> result) {
        this.callback = null;
        this.result = result;
    }
}
