package unnamed;

public final class PendingCallbackImpl implements Emitter {
}
