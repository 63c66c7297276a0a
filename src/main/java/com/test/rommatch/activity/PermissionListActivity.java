package com.test.rommatch.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.test.rommatch.R;
import com.test.rommatch.entity.AutoPermission;
import com.test.rommatch.fragment.PermissionListFragment;
import com.test.rommatch.fragment.PermissionProcessFragment;

import java.util.ArrayList;

import unnamed.AutoStartPermissionHelper;
import unnamed.DecodedStrings;

/**
 * The permission list page: hosts the list (check and repair), the progress of the automatic run and the tips;
 * answers its caller whether the permissions were granted.
 */
public class PermissionListActivity extends AppCompatActivity {

    public static boolean permissionDoneFlag;

    private boolean fromGuide;
    private PermissionListFragment listFragment;
    private PermissionProcessFragment processFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_list);
        fromGuide = getIntent().getBooleanExtra(DecodedStrings.FIRST_VALUE, false);
        ArrayList<AutoPermission> permissions = getIntent().getParcelableArrayListExtra(AutoStartPermissionHelper.EXTRA_PERMISSION_LIST);
        listFragment = PermissionListFragment.newInstanceWithList(permissions, false);
        show(listFragment);
    }

    private void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.permission_list_container, fragment).commitNowAllowingStateLoss();
    }

    public void showListFragment() {
        if (listFragment != null && !listFragment.isAdded()) {
            show(listFragment);
        }
    }

    public void showProcessFragment() {
        if (processFragment == null) {
            processFragment = PermissionProcessFragment.newInstance(null, null);
        }
        if (!processFragment.isAdded()) {
            show(processFragment);
        }
    }

    /** The tips page's start button: back to the list, repairing at once. */
    public void refreshPermissions() {
        listFragment = PermissionListFragment.newInstanceWithList(AutoStartPermissionHelper.getPendingPermissions(), true);
        show(listFragment);
    }

    public void updateProgress(int type, int status) {
        if (processFragment != null) {
            processFragment.updatePermissionStatus(type, status);
        }
    }

    public boolean getFromGuide() {
        return fromGuide;
    }

    public void finishWithResult(boolean success) {
        setResult(success ? RESULT_OK : RESULT_CANCELED);
        finish();
    }
}
