package unnamed;

/** Receives the answer of one server request: the parsed result, or the failure's message. */
public interface ResponseCallback<T> {
    void onSuccess(T result);

    void onFailure(String message);
}
