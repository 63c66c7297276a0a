package unnamed;

/** The base of the coroutine cancel-handler copies (InvokeOnCancel): called with the cause when a continuation is cancelled. */
public abstract class CancelHandler2 {
    public abstract Object invoke(Object cause);

    public abstract void onCancel(Throwable cause);
}
