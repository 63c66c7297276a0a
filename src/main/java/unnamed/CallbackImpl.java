package unnamed;

/** A page's WeChat authorisation callback; its default answers do nothing. */
public abstract class CallbackImpl {
    public void onResult(ResponseBean responseBean) {
    }
}
