package unnamed;

import android.util.SparseIntArray;

import com.test.rommatch.fragment.PermissionListFragment;

import java.lang.ref.WeakReference;

/**
 * The automatic permission run of the list page: whether it runs, and each permission's state in it
 * (0 not granted, 1 granted, 2 being checked).
 */
public class PermissionRequestTask {

    private static final PermissionRequestTask INSTANCE = new PermissionRequestTask();

    private final SparseIntArray itemStates = new SparseIntArray();
    private WeakReference<PermissionListFragment> fragmentRef = new WeakReference<>(null);
    private boolean running;

    public static PermissionRequestTask getInstance() {
        return INSTANCE;
    }

    public void attach(WeakReference<PermissionListFragment> fragmentRef) {
        this.fragmentRef = fragmentRef;
    }

    public void reset() {
        running = false;
        itemStates.clear();
    }

    /** Runs the permission rules for the attached list page. */
    public void start() {
        RequestHandler handler = PermissionManager.getInstance().requestHandler;
        if (fragmentRef.get() == null || handler == null) {
            return;
        }
        running = true;
        handler.run();
    }

    public boolean isRunning() {
        return running;
    }

    public void setItemState(int id, int state) {
        itemStates.put(id, state);
    }

    public void cancel() {
        running = false;
        PermissionManager.getInstance().stopRequest();
    }

    public void cancelAll() {
        cancel();
        itemStates.clear();
    }

    public void release() {
        fragmentRef.clear();
    }
}
