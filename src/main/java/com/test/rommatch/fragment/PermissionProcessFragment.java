/*
 * Shows the user's selected permissions in a list, with a progress bar and a percentage text for
 * how many of them are granted. onCreate loads the selected permissions and the title/subtitle
 * arguments. onCreateView binds the views, counts granted entries, builds the adapter over the
 * same list and draws the first progress state. Callers then report changes through
 * updatePermissionStatus, which edits one entry, refreshes its row and recomputes progress. The
 * lifecycle overrides also report events to Sensors Data tracking.
 */
package com.test.rommatch.fragment;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.imusic.ringshow.accessibilitysuper.adapter.PermissionProgressAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.test.rommatch.R;
import com.test.rommatch.entity.AutoPermission;

import java.util.List;

import unnamed.AutoStartPermissionHelper;
import unnamed.PermissionChecker2;
import unnamed.PermissionManager;
import unnamed.PermissionResources;
import unnamed.ScreenUtils2;
import unnamed.StringHelper;

public class PermissionProcessFragment extends Fragment {
    /**
     * Key shared by newInstance and onCreate for the title; ARG_PARAM2 plays the same role for the
     * subtitle, so writer and reader must use the same constant.
     */
    public static final String ARG_PARAM1 = StringHelper.decrypt("");
    public static final String ARG_PARAM2 = StringHelper.decrypt("");

    public String title;
    public String subtitle;
    /**
     * Set in onCreate and handed as the same instance to the adapter, so status changes made here
     * appear in rows once the adapter is notified; every method that loops over it needs onCreate
     * to have run first.
     */
    public List<AutoPermission> permissions;
    /**
     * Highest partial granted count drawn so far; the bar is only redrawn when the count rises
     * above it, so it never shrinks.
     */
    public int lastProgress;
    public PermissionProgressAdapter adapter;
    public RecyclerView permissionList;
    public ImageView progressForeground;
    public TextView progressText;
    /**
     * Full bar width, derived from 233 through ScreenUtils2 at construction time, so
     * PermissionManager must already hold an app context when the fragment is created.
     */
    public int progressBarWidth = ScreenUtils2.decrypt(PermissionManager.getInstance().getAppContext(), 233);
    public int grantedCount;

    public ValueAnimator animator;

    /**
     * Arguments go in a Bundle so they survive fragment recreation and are read back in onCreate.
     */
    public static PermissionProcessFragment newInstance(String title, String subtitle) {
        PermissionProcessFragment fragment = new PermissionProcessFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, title);
        args.putString(ARG_PARAM2, subtitle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loaded before the arguments check, so the list is set even when no arguments were
        // passed.
        permissions = AutoStartPermissionHelper.getSelectedPermissions();

        if (getArguments() != null) {
            title = getArguments().getString(ARG_PARAM1);
            subtitle = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(PermissionResources.getOpenProgressDialogLayout(PermissionManager.getInstance().getConfigCode()), container, false);
        permissionList = view.findViewById(R.id.permissionopenprogress_list);
        progressForeground = view.findViewById(R.id.iv_progress_foreground);
        progressText = view.findViewById(R.id.tv_progress);
        // Order matters: statuses are counted and set before the adapter reads the list, and the
        // views bound above must exist before updateProgress writes to them.
        updateGrantedStatus(); // 更新已授权的权限数量
        setupRecyclerView();
        updateProgress(1); // 初始化进度条
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clean up animator to prevent leaks
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
    }

    /**
     * 更新已授权权限的数量
     */
    public final void updateGrantedStatus() {
        // Reset on each call so repeated calls recount instead of accumulating; entries that are
        // not granted keep whatever status they already had.
        grantedCount = 0;
        for (AutoPermission permission : permissions) {
            // Type 1 counts as granted without a check; any other type counts only when
            // PermissionChecker2 returns 3. Example: types {1, a, b} where a checks 3 and b does
            // not gives grantedCount 2.
            if (permission.getType() == 1) {
                grantedCount++;
                permission.setStatus(1); // 设置为已授权状态
            } else {
                int status = PermissionChecker2.checkPermissionStatus(PermissionManager.getInstance().getAppContext(), permission.getType(), 1);
                if (status == 3) {
                    permission.setStatus(1); // 设置为已授权状态
                    grantedCount++;
                }
            }


        }
    }

    /**
     * 更新权限状态
     */
    public void updatePermissionStatus(int type, int status) {
        // When the fragment is not visible, the change is dropped rather than queued, and the
        // adapter and views are left untouched.
        if (!isVisible()) {
            return;
        }
        for (int i = 0; i < permissions.size(); i++) {
            AutoPermission permission = permissions.get(i);
            // Only the first entry with a matching type is updated, because of the break.
            if (permission.getType() == type) {
                permission.setStatus(status); // 更新权限状态
                adapter.notifyItemChanged(i); // 通知适配器更新该项状态
                // 更新进度
                updateProgress(type);
                break;
            }
        }
    }

    /**
     * 更新进度条和进度文本
     */
    public final void updateProgress(int type) {
        updateGrantedStatus(); // 更新已授权权限数量
        // Three outcomes: partial and higher than before resizes the bar and sets the text; all
        // granted sets only the text; otherwise nothing changes. Example: 5 entries with 3 granted
        // and lastProgress 2 gives progress 0.6, a bar of 0.6 times the full width, and 60 in the
        // text.
        if (grantedCount < permissions.size() && grantedCount > lastProgress) {
            lastProgress = grantedCount;
            float progress = grantedCount * 1.0f / permissions.size();
            int targetWidth = (int) (progressBarWidth * (grantedCount * 1.0f / permissions.size()));
            // 更新进度背景和文本
            progressForeground.getLayoutParams().width = targetWidth;
            progressForeground.requestLayout();
            // The text prefix depends on whether progress reaches 0.6; the percentage is
            // truncated, so 2 of 3 shows 66.
            progressText.setText(Html.fromHtml(
                    (progress >= 0.6 ? StringHelper.decrypt("") : StringHelper.decrypt("")) +
                            StringHelper.decrypt("") +
                            PermissionResources.getTitleText(PermissionManager.getInstance().getConfigCode()) +
                            StringHelper.decrypt("") +
                            (int) (progress * 100) +
                            StringHelper.decrypt("")));

        } else if (grantedCount >= permissions.size()) {
            float progress = grantedCount * 1.0f / permissions.size();
            progressText.setText(Html.fromHtml((progress >= 0.6 ? StringHelper.decrypt("") : StringHelper.decrypt(""))
                    + StringHelper.decrypt("") +
                    PermissionResources.getTitleText(PermissionManager.getInstance().getConfigCode()) +
                    StringHelper.decrypt("") +
                    (int) (progress * 100) + StringHelper.decrypt("")));
        }
    }

    /**
     * 设置RecyclerView
     */
    public final void setupRecyclerView() {
        permissionList.setLayoutManager(new LinearLayoutManager(permissionList.getContext()));
        // The adapter wraps the fragment's own list rather than a copy made here.
        adapter = new PermissionProgressAdapter(permissions);
        permissionList.setAdapter(adapter);
    }

    /**
     * Each lifecycle override calls super first and then passes the event to FragmentTrackHelper.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
