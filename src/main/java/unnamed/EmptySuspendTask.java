package unnamed;

/**
 * 空任务
 */
public final class EmptySuspendTask implements SuspendCallback {

}
