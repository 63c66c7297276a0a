package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.test.rommatch.activity.PermissionGuideActivity;
import com.test.rommatch.adapters.PermissionListAdapter;
import com.test.rommatch.entity.AutoPermission;

import java.util.List;

/** Keeps the permission list's states current and repairs one permission when its row is tapped. */
public class PermissionAdapterHelper {

    private final PermissionListAdapter adapter;
    private final Fragment fragment;
    private final Runnable onAllGranted;

    public PermissionAdapterHelper(PermissionListAdapter adapter, Fragment fragment, Runnable onAllGranted) {
        this.adapter = adapter;
        this.fragment = fragment;
        this.onAllGranted = onAllGranted;
    }

    private static int currentStatus(Context context, AutoPermission permission) {
        return PermissionChecker2.checkPermissionStatus(context, permission.getPermissionId(), 1) == 3 ? 1 : 3;
    }

    public int getRemainingCount(List<AutoPermission> permissions) {
        int count = 0;
        for (AutoPermission permission : permissions) {
            if (permission.getStatus() != 1) {
                count++;
            }
        }
        return count;
    }

    /** Whether every row shows the state the system reports now. */
    public boolean isUpToDate(List<AutoPermission> permissions) {
        for (AutoPermission permission : permissions) {
            if (permission.getStatus() != currentStatus(fragment.getContext(), permission)) {
                return false;
            }
        }
        return true;
    }

    /** Re-reads every state; runs onChanged when a row changed, and the all-granted action when none is left. */
    public void refresh(List<AutoPermission> permissions, Runnable onChanged) {
        boolean changed = false;
        for (AutoPermission permission : permissions) {
            int status = currentStatus(fragment.getContext(), permission);
            changed |= status != permission.getStatus();
            permission.setStatus(status);
        }
        adapter.notifyDataSetChanged();
        if (!permissions.isEmpty() && getRemainingCount(permissions) == 0) {
            onAllGranted.run();
        } else if (changed) {
            MainThreadPoster.post(onChanged);
        }
    }

    /** Opens the settings page of a permission not yet granted, and its guide. */
    public void handleItemClick(AutoPermission item) {
        Context context = fragment.getActivity();
        if (context == null || item.getStatus() == 1) {
            return;
        }
        Intent intent = PermissionManager.getInstance().findPermissionActionById(item.getPermissionId());
        if (intent != null) {
            context.startActivity(intent);
        }
        PermissionGuideActivity.launchByRomType(item.getPermissionId(), context);
    }
}
