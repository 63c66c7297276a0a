package unnamed;

/** Holds the callback a page registered for a WeChat authorisation. */
public class CallbackWrapper {
    public final CallbackImpl callback;

    public CallbackWrapper(CallbackImpl callback) {
        this.callback = callback;
    }
}
