package unnamed;

/** The outcome of a WeChat payment. */
public interface PayCallback {
    void onSuccess();

    void onPayFailed(int code, String msg);
}
