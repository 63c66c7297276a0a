/*
 * Shows the host app's special permissions as a list, drives a request flow through the shared
 * PermissionRequestTask and PermissionManager singletons, and reports the outcome to the hosting
 * PermissionListActivity. The list comes from the arguments (a whole list or one entry built from
 * a position) and is filtered once the view exists. Listener callbacks then write statuses into
 * it: 1 for granted, 3 for denied, and task state 2 while an item is being checked. onResume
 * rechecks grants, refreshes through PermissionAdapterHelper and decides on repair mode. The
 * repair button, or the autoRepair argument, then either opens a ROM-specific settings guide or
 * closes the activity. State outside this class includes the PrefsHelper counter,
 * PermissionListActivity.permissionDoneFlag and the static isFragmentResumed, and the host is
 * always cast to PermissionListActivity.
 */
package com.test.rommatch.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.test.rommatch.R;
import com.test.rommatch.activity.HosAutoStartGuideActivity;
import com.test.rommatch.activity.PermissionGuideActivity;
import com.test.rommatch.activity.PermissionListActivity;
import com.test.rommatch.adapters.PermissionListAdapter;
import com.test.rommatch.entity.AutoPermission;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import unnamed.RomNameList;
import unnamed.CallbackDelegate;
import unnamed.AppContextHolder2;
import unnamed.PermissionManager;
import unnamed.PermissionResources;
import unnamed.PermissionChecker2;
import unnamed.CallbackInterface;
import unnamed.PrefsHelper;
import unnamed.PermissionItem;
import unnamed.StatisticsReporter;
import unnamed.MainThreadPoster;
import unnamed.StoragePaths3;
import unnamed.PermissionRequestTask;
import unnamed.RomDetector;
import unnamed.PermissionAdapterHelper;
import unnamed.DecodedStrings;
import unnamed.GuideToastUtils;
import unnamed.AppInfoUtils;
import unnamed.DeviceInfo4;
import unnamed.AutoStartPermissionHelper;
import unnamed.SensorsEventTracker2;
import unnamed.StringDecoder;

/**
 * 权限列表页 Fragment
 *
 * Handles permission list display, the permission request flow,
 * repair mode, and permission guide navigation.
 */
public class PermissionListFragment extends Fragment implements View.OnClickListener {

    // ============================================================================
    // Constants / Keys
    // ============================================================================

    public static final String ARG_PERMISSIONS        = StringDecoder.decrypt("");
    /**
     * Bundle keys. ARG_PERMISSIONS and ARG_POSITION are alternative inputs read in onCreate, and
     * STATE_PENDING_RESULT is written in onSaveInstanceState only while in repair mode.
     */
    public static final String ARG_POSITION           = StringDecoder.decrypt("");
    public static final String STATE_PENDING_RESULT   = StringDecoder.decrypt("");

    // ============================================================================
    // UI Fields
    // ============================================================================

    public TextView repairButton;
    public TextView titleView;
    public TextView tipsView;
    public RecyclerView recyclerView;

    // ============================================================================
    // Business Fields
    // ============================================================================

    public PermissionListAdapter adapter;

    /**
     * Status values used here: 1 means granted, 3 means denied. onViewCreated replaces this
     * reference with the result of PermissionChecker2.filterPermissions, while the adapter keeps
     * the list it was handed in onCreate.
     */
    public ArrayList<AutoPermission> permissions = new ArrayList<>();
    public AnimatorSet     animatorSet;                        // Running animator for repair button
    public PermissionRequestTask requestTask;                  // Current active permission request task
    public boolean         isRequesting = false;               // Whether a request task is in progress
    public boolean         isRepairMode = false;               // Whether we are in repair mode
    public boolean         isPendingCheck = false;             // Whether a permission check is pending
    /**
     * Consumed once: onResume runs the repair flow and then clears the flag, so the re-entrant
     * onResume calls made by adapterHelper.refresh do not repeat it.
     */
    public boolean         autoRepair;                         // Start the repair flow automatically on resume
    public int             retryCount;                         // Incremented on each permission result
    public int             position = 0;
    public CallbackDelegate presenter;                         // Callback delegate for permission results
    public PermissionAdapterHelper adapterHelper;              // Adapter utility

    /**
     * Shared by every instance. It is set true at the end of onResume and false in onPause.
     */
    public static boolean isFragmentResumed;

    // ============================================================================
    // Lifecycle
    // ============================================================================

    /**
     * Factory: create fragment for a single permission position.
     */
    public static PermissionListFragment newInstance(int defaultPosition, boolean autoRepair) {
        // No list is stored, so onCreate builds a single-entry list from the position through
        // AutoStartPermissionHelper.createPermission.
        PermissionListFragment fragment = new PermissionListFragment();
        Bundle args = new Bundle();
        args.putBoolean(DecodedStrings.KEY_AUTO_REPAIR, autoRepair);
        args.putInt(ARG_POSITION, defaultPosition);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A null list leaves the key absent, so onCreate falls back to position 0 and builds one
     * permission from it.
     */
    public static PermissionListFragment newInstanceWithList(ArrayList<AutoPermission> permList, boolean autoRepair) {
        PermissionListFragment fragment = new PermissionListFragment();
        Bundle args = new Bundle();
        if (permList != null) {
            args.putParcelableArrayList(ARG_PERMISSIONS, permList);
        }
        args.putBoolean(DecodedStrings.KEY_AUTO_REPAIR, autoRepair);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The singleton task is reset and then attached through a WeakReference, so holding it
        // does not keep a destroyed fragment reachable.
        PermissionRequestTask.getInstance().reset();
        // Repair mode starts from the activity's static flag and can later be forced on by
        // restored state, by tryEnterRepairMode or by startPermissionFlow.
        isRepairMode = PermissionListActivity.permissionDoneFlag;

        PermissionRequestTask.getInstance().attach(new WeakReference<>(this));
        // With no arguments the list stays empty, position stays 0 and autoRepair stays false.
        if (getArguments() != null) {
            ArrayList<AutoPermission> passedPermissions = getArguments().getParcelableArrayList(ARG_PERMISSIONS);
            if (passedPermissions != null) {
                permissions.clear();
                permissions.addAll(passedPermissions);
            } else {
                position = getArguments().getInt(ARG_POSITION, 0);
                permissions.clear();
                permissions.add(AutoStartPermissionHelper.createPermission(position));
            }
            autoRepair = getArguments().getBoolean(DecodedStrings.KEY_AUTO_REPAIR, false);
        }

        // The adapter is created here, before any view exists, so onCreate must run before
        // initRecyclerView attaches it.
        adapter = new PermissionListAdapter(permissions, true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout resource is chosen from the PermissionManager config code, and it must
        // contain the view ids that bindViews looks up.
        return inflater.inflate(
                PermissionResources.getPermissionListLayout(PermissionManager.getInstance().getConfigCode()),
                container, false);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without an app context all setup is skipped. The view fields stay null and no request is
        // started; only the tracking call runs.
        if (PermissionManager.getInstance().getAppContext() == null) {
            FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
            return;
        }

        bindViews(view);

        // The request is started before filtering, so PermissionManager.loadPermissions receives
        // the unfiltered list.
        setupRequestTask();

        permissions = PermissionChecker2.filterPermissions(permissions);
        adapter.notifyDataSetChanged();

        // Restore pending-result state from saved instance (e.g. after rotation)
        if (savedInstanceState != null && savedInstanceState.getBoolean(STATE_PENDING_RESULT, false)) {
            autoRepair = true;
            isRepairMode = true;
            updateRepairButton();
            isPendingCheck = true;
        }
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();

        // Auto-close when repair mode + valid position
        if (position != 0 && isRepairMode) {
            setActivityResult(true);
        }
        // Clear any pending guide toast
        GuideToastUtils.cancelPending();

        // isAllGranted rewrites every item's status as a side effect, so the list reflects the
        // real state before the title is computed.
        if (isAllGranted()) {
            stopRequestTask();
        }

        // The helper is created lazily once, and its completion callback closes the activity with
        // success.
        if (adapterHelper == null) {
            adapterHelper = new PermissionAdapterHelper(adapter, this, () -> {
                this.finishWithResult();
            });
        }
        // This is the only place requestTask is assigned. Until the first resume, getRequestTask
        // and stopRequestTask see null.
        if (requestTask == null) {
            requestTask = PermissionRequestTask.getInstance();
        }
        updateTitle(adapterHelper.getRemainingCount(permissions));
        // The refresh callback calls onResume directly, not through the lifecycle, so this whole
        // method may run several times per real resume.
        adapterHelper.refresh(permissions, new Runnable() {
            @Override
            public void run() {
                PermissionListFragment.this.onResume();
            }
        });

        // updateRepairButton runs only when tryEnterRepairMode did not switch modes, because
        // entering already sets the button text.
        if (!tryEnterRepairMode()) {
            updateRepairButton();
        }

        // With a nonzero position, auto-repair takes the repair-mode branch of repairPermissions
        // (finish or mark ready) rather than starting the guide flow.
        if (autoRepair) {
            if (position != 0) {
                isRepairMode = true;
            }
            repairPermissions();
            autoRepair = false;
        }
        isFragmentResumed = true;
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();

        // The pulse is only paused, not cancelled. A new AnimatorSet is built each time bindViews
        // runs.
        if (animatorSet != null) {
            animatorSet.pause();
        }
        isFragmentResumed = false;
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // Nothing is written outside repair mode, so onViewCreated reads the default false.
        if (isRepairMode) {
            outState.putBoolean(STATE_PENDING_RESULT, true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The task is released before stopRequestTask runs. stopRequestTask still cancels it if
        // isRequesting is set and the activity is neither finishing nor destroyed.
        if (requestTask != null) {
            requestTask.release();
        }
        stopRequestTask();
        PermissionManager.getInstance().stopRequest();
    }

    @Override
    public void onDestroy() {

        StringDecoder.decrypt("");
        StringDecoder.decrypt("");
        stopRequestTask();
        AppContextHolder2.getInstance().release();
        super.onDestroy();

        // After the fragment is destroyed, PermissionManager is marked ready once the counter
        // reaches 2 or when the host was opened from the guide.
        if (PrefsHelper.getCounter() >= 2 || isActivityRepairing() ) {
            PermissionManager.setReady(true);
        }

    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {

        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    // ============================================================================
    // Public methods (called from Activity / external callers)
    // ============================================================================

    /**
     * Remove permissions that are no longer in the pending list.
     */
    public void removeStalePermissions() {
        // A null list is left untouched. Items are only removed when the pending list is shorter
        // than the current one.
        if (permissions == null) return;

        String log = StringDecoder.decrypt("") + permissions.size();

        ArrayList<AutoPermission> pending = AutoStartPermissionHelper.getPendingPermissions();

        // Example: 3 items with 1 pending walks the list and drops the 2 whose ids are absent.
        // With 3 or more pending, nothing is checked at all.
        if (pending.size() >= permissions.size()) {
            return;
        }

        int i = 0;
        // i only advances when an item is kept. After a removal the next item shifts into index i,
        // and notifyItemRemoved(i) keeps the adapter positions in step.
        while (i < permissions.size()) {
            boolean found = false;
            for (int j = 0; j < pending.size(); j++) {
                found = pending.get(j).getPermissionId() == permissions.get(i).getPermissionId();
                if (found) break;
            }
            // Remove if not found in pending list
            if (!found && !permissions.isEmpty()) {
                String removedLog = StringDecoder.decrypt("") + permissions.get(i).getName();
                permissions.remove(i);
                adapter.notifyItemRemoved(i);
            } else {
                i++;
            }
        }
    }

    /**
     * Reset all state flags so the Fragment can be safely reused.
     */
    public void resetState() {
        // Only the four flags are reset. The list, the task, retryCount and the animator keep
        // their values.
        autoRepair    = false;
        isPendingCheck = false;
        isRepairMode  = false;
        isRequesting  = false;
    }

    /**
     * Mark that a permission check is pending.
     */

    public void markPendingCheck() {
        isPendingCheck = true;
    }

    // ============================================================================
    // Permission request flow
    // ============================================================================

    /**
     * Bind core UI views and attach listener.
     */
    @SuppressLint("")
    public final void bindViews(View view) {

        // The RecyclerView is set up first. The animation starts only after repairButton is
        // assigned, because the animators target that view.
        initRecyclerView(view);

        view.findViewById(R.id.close_iv).setOnClickListener(this);

        repairButton = (TextView) view.findViewById(R.id.fragment_permission_list_repair);
        titleView    = (TextView) view.findViewById(R.id.fragment_permission_list_title);
        tipsView     = (TextView) view.findViewById(R.id.fragment_permission_list_tips);

        repairButton.setOnClickListener(this);
        startRepairAnimation();
        // The tips text is only filled when both the app context and its package name exist;
        // otherwise the layout's text stays.
        if (PermissionManager.getInstance().getAppContext() == null
                || PermissionManager.getInstance().getAppContext().getPackageName() == null) {
            return;
        }
        tipsView.setText(StringDecoder.decrypt("") +
                AppInfoUtils.getAppLabel(PermissionManager.getInstance().getAppContext()  , PermissionManager.getInstance().getAppContext().getPackageName()) +
                StringDecoder.decrypt(""));

    }

    /**
     * Initialize the RecyclerView with adapter and click listener.
     */
    public final void initRecyclerView(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.permission_list_rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Fixed size is declared, so item insertions and removals do not trigger a re-measure of
        // the RecyclerView.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The click position indexes the fragment's permissions field, which is assumed to line up
        // with the adapter's data.
        adapter.setOnItemClickListener((adapter, itemView, position) -> onItemClick(adapter, itemView, position));
    }

    /**
     * Start pulse animation on the repair button.
     */
    public final void startRepairAnimation() {
        // Two animators on the same button, each running between 0.95 and 1.0 over 500 ms,
        // reversing and repeating forever. One full shrink-and-grow cycle therefore takes 1000 ms.
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(repairButton, StringDecoder.decrypt(""), 0.95f, 1.0f);
        scaleXAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        scaleXAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        scaleXAnimator.setDuration(500);

        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(repairButton, StringDecoder.decrypt(""), 0.95f, 1.0f);
        scaleYAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        scaleYAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        scaleYAnimator.setDuration(500);

        animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleXAnimator, scaleYAnimator);
        animatorSet.start();
    }

    // ============================================================================
    // UI Listeners & callbacks
    // ============================================================================

    /**
     * RecyclerView item click: forward to the adapter helper for handling.
     */
    private void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The item is handed to adapterHelper, which is created in onResume, so clicks before the
        // first resume would find it null.
        AutoPermission item = permissions.get(position);
        adapterHelper.handleItemClick(item);
    }

    /**
     * Try to enter repair mode.
     * Repair mode is entered when the counter has reached 2 or
     * the device matches one of the ROM checks.
     */
    public final boolean tryEnterRepairMode() {
        // Hosting activity was opened from the guide — nothing to do
        if (isActivityRepairing()) {
            // The guide-launched case returns false, so onResume falls through to
            // updateRepairButton instead.
            return false;
        }

        // PrefsHelper.incrementCounter runs each time repairPermissions takes its non-repair
        // branch. Example: after two such runs the counter is 2, and the next resume enters repair
        // mode on any ROM.
        boolean shouldRepair = PrefsHelper.getCounter() >= 2
                || RomDetector.isRomKey10()
                || (RomDetector.isRomKey4()
                && StringDecoder.decrypt("").equals(DeviceInfo4.getManufacturer())
                && StringDecoder.decrypt("").equals(DeviceInfo4.getDeviceModel()));

        if (!shouldRepair) {
            return false;
        }

        // Entering repair mode also prunes items no longer pending and changes the button text.
        isRepairMode = true;
        removeStalePermissions();
        repairButton.setText(StringDecoder.decrypt(""));
        return true;
    }

    /**
     * Update the visual state of the repair button.
     */
    public final void updateRepairButton() {
        // Outside repair mode the button is left as it is.
        if (!isRepairMode) return;

        // In restricted mode the button is disabled, and the host shows either the process
        // fragment (a check is pending) or the pruned list.
        if (StoragePaths3.isRestricted(PermissionManager.getInstance().getAppContext())) {
            repairButton.setText(StringDecoder.decrypt(""));
            // Restricted mode: button is not clickable, show process Fragment
            repairButton.setEnabled(false);
            if (getActivity() != null) {
                if (isPendingCheck) {
                    ((PermissionListActivity) getActivity()).showProcessFragment();
                } else {
                    removeStalePermissions();
                    ((PermissionListActivity) getActivity()).showListFragment();
                }
            }
        } else {
            repairButton.setEnabled(true);
            repairButton.setText(StringDecoder.decrypt(""));
            // Outside restricted mode: with a counter below 2 the activity finishes only when
            // PermissionManager reports granted. With a counter of 2 or more, a host not opened
            // from the guide shows the pruned list, and a guide-opened host finishes once granted.
            // Any other case leaves the activity open.
            if (getActivity() != null) {
                if( PrefsHelper.getCounter() < 2){
                    if( PermissionManager.getInstance().getGranted()) {
                        getActivity().finish();
                    }
                }  else if (PrefsHelper.getCounter() >= 2
                        &&  !isActivityRepairing() ) {
                    removeStalePermissions();
                    ((PermissionListActivity) getActivity()).showListFragment();
                } else if( isActivityRepairing() &&  PermissionManager.getInstance().getGranted() ){
                    // All permissions granted and we were repairing — close
                    getActivity().finish();
                }

            }
        }
    }

    /**
     * Show the guide hint unless a request is in progress.
     */
    public void refreshIfNotRequesting() {
        // While a request is running the guide toast is suppressed so it does not cover the
        // request.
        if (!isRequesting) {
            GuideToastUtils.showGuide(StringDecoder.decrypt(""));
        }
    }

    /**
     * 取消权限请求和检测任务
     */
    public void stopRequestTask() {
        // isFinished is false when the fragment is detached, so a detached fragment still cancels
        // its task. Cancel only happens when isRequesting was set, and the flag is cleared first.
        boolean isFinished = getActivity() != null && (getActivity().isFinishing() || getActivity().isDestroyed());
        if (!isFinished && requestTask != null) {
            if (isRequesting) {
                isRequesting = false;
                requestTask.cancel();
            }
        }
    }

    /**
     * The listener maps each result into three places: the task's item state (1 or 0), the
     * activity's progress view (1 or 0) and the list status (1 or 3). onChecking uses state 2 in
     * the first two.
     */
    public final void setupRequestTask() {
        // Start permission request
        presenter = new CallbackDelegate();
        presenter.setListener(new CallbackInterface.Listener() {
            @Override
            public void onResult(PermissionItem item, boolean result, int index) {
                if (item == null) return;


                StringDecoder.decrypt("");
                String flagLog = "" + result;

                // The listener reads requestTask through the static accessors, so callbacks depend
                // on onResume having assigned it.
                if (getRequestTask(PermissionListFragment.this).isRunning()) {
                    refreshIfNotRequesting();
                }
                // Update task item state
                getRequestTask(PermissionListFragment.this).setItemState(item.getId(), result ? 1 : 0);

                // Update progress if hosting Activity exists
                if (getActivity() != null) {
                    ((PermissionListActivity) getActivity()).updateProgress(item.getId(), result ? 1 : 0);
                }

                // Update the list item's status
                int permIndex = findPermissionIndexOf(PermissionListFragment.this, item.getId());
                // Results for ids that are not in the list, for example ones removed by
                // removeStalePermissions, update only the task and the progress view.
                if (permIndex != -1) {
                    getPermissions(PermissionListFragment.this).get(permIndex).setStatus(result ? 1 : 3);
                    getAdapter(PermissionListFragment.this).notifyItemChanged(permIndex);
                }

                SensorsEventTracker2.trackCodedEvent(item.getId(), result);  // Track this permission result

                // This counts results since the last startPermissionFlow, which resets the field
                // to 0.
                nextRetryCount(PermissionListFragment.this);
            }

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onChecking(PermissionItem item) {
                getRequestTask(PermissionListFragment.this).setItemState(item.getId(), 2);
                if (getActivity() != null) {
                    ((PermissionListActivity) getActivity()).updateProgress(item.getId(), 2);
                }
            }

            @Override
            public void onFinished(boolean isFullyGranted) {
                // When the whole request finishes, the activity is closed with success whether or
                // not everything was granted. The grant state is only passed to tracking.
                stopRequestTask();
                setResultFor(PermissionListFragment.this, true);
                getRequestTask(PermissionListFragment.this).cancel();
                SensorsEventTracker2.trackAppStatus(AutoStartPermissionHelper.areAllPermissionsGranted(), false);
                setPendingCheck(PermissionListFragment.this, false);
            }

            @Override
            public void onError(int errorCode) {
            }
        });

        // The completion callback receives the combined flag, but handleRequestResult decides from
        // the item statuses instead.
        PermissionManager.getInstance().loadPermissions(getActivity() , permissions).
                requestPermission(requireActivity(), presenter, i -> {
                    handleRequestResult(i);
                });
    }

    /**
     * Handle the combined request result after all permissions have been requested.
     * Marks permissions with undetermined state, then decides whether to show a hint
     * or finish the activity.
     */
    private void handleRequestResult(int flag) {
        // Any item whose status is not 1 is forced to 3. Example: statuses 1, 0, 1 become 1, 3, 1,
        // resultFlag becomes 0 and a short toast appears; all 1 keeps the flag at 1 and closes the
        // activity with success.
        stopRequestTask();

        isPendingCheck = false;

        AppContextHolder2.getInstance().clear();

        StringDecoder.decrypt("");
        StringDecoder.decrypt("");

        int resultFlag = 1;
        for (int i = 0; i < permissions.size(); i++) {
            AutoPermission item = permissions.get(i);
            if (item.getStatus() != 1) {
                item.setStatus(3);
                resultFlag = 0;
            }
        }
        adapter.notifyDataSetChanged();

        // Decide next action based on result
        if (resultFlag == 0) {
            // Some permissions were denied → show hint
            GuideToastUtils.showShort(StringDecoder.decrypt(""));
        } else {
            // All granted → close with success
            finishWithResult();
        }
    }

    /**
     * Update the top title showing the count of remaining permissions.
     */
    public final void updateTitle(int remainingCount) {
        // The title is null when bindViews was skipped for lack of an app context.
        if (titleView == null) return;

        // Zero or a negative count shows fixed text instead of a number.
        if (remainingCount <= 0) {
            titleView.setText(StringDecoder.decrypt(""));
            return;
        }

        SpannableStringBuilder text = new SpannableStringBuilder();
        text.append(String.valueOf(remainingCount));

        if (StoragePaths3.isRestricted(PermissionManager.getInstance().getAppContext())) {
            text.append(StringDecoder.decrypt(""));
        } else {
            text.append(StringDecoder.decrypt(""));
        }

        // The colour span covers index 0 to 1, the first character of the count. For 3 that is the
        // whole number; for 12 it is only the 1.
        text.setSpan(new ForegroundColorSpan(PermissionResources.getStateColor(PermissionManager.getInstance().getConfigCode())), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        titleView.setText(text);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Both ids are checked independently rather than as else-if, and the click is tracked in
        // every case.
        int viewId = view.getId();
        if (viewId == R.id.close_iv) {
            SensorsEventTracker2.trackTripleEvent(StringDecoder.decrypt(""), StringDecoder.decrypt(""), "");
            // Closing reports the live grant state, which isAllGranted also writes into the list.
            setActivityResult(isAllGranted());
        }

        if (viewId == R.id.fragment_permission_list_repair) {
            repairPermissions();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * Start the permission guide Activity to help user navigate to the settings page.
     */
    private void showPermissionGuide() {
        // A detached fragment passes an empty package name to getAppLabel. The guide is started
        // from the application context.
        String guideTip = String.format(StringDecoder.decrypt(""), AppInfoUtils.getAppLabel(getActivity()  , getActivity() == null ? "" : getActivity().getPackageName()));
        PermissionGuideActivity.startGuide(PermissionManager.getInstance().getAppContext(), guideTip);
    }

    /**
     * Start the permission guide Activity (delayed variant for some ROMs).
     */
    private void showPermissionGuideRetry() {
        String guideTip = String.format(StringDecoder.decrypt(""), AppInfoUtils.getAppLabel(getActivity()  , getActivity() == null ? "" : getActivity().getPackageName()));
        PermissionGuideActivity.startGuide(PermissionManager.getInstance().getAppContext(), guideTip);
    }

    /**
     * The activity is always closed with success, whatever the list statuses are.
     */
    public final void finishWithResult() {
        setActivityResult(true);
    }

    /**
     * Helper: communicate result back to the hosting PermissionListActivity.
     */
    public final void setActivityResult(boolean success) {
        // The host must be a PermissionListActivity, or this cast throws. A detached fragment does
        // nothing.
        PermissionListActivity activity = (PermissionListActivity) getActivity();
        if (activity == null) return;

        activity.finishWithResult(success);
    }

    public static void setResultFor(PermissionListFragment fragment, boolean success) {
        fragment.setActivityResult(success);
    }

    /**
     * Check whether all permissions are currently granted (verifying directly,
     * not just by in-memory state).
     */
    public final boolean isAllGranted() {
        // Each permission is checked through PermissionChecker2 with mode 1. Only state 3 counts
        // as granted. Example: states 3 and 0 set statuses 1 and 3 and return false; an empty list
        // returns true.
        int deniedCount = 0;
        for (AutoPermission perm : permissions) {
            int state = PermissionChecker2.checkState(
                    getActivity(), perm.getPermissionId(), 1);
            if (state == 3) {
                perm.setStatus(1);
            } else {
                deniedCount++;
                perm.setStatus(3);
            }
        }
        return deniedCount == 0;
    }

    /**
     * Start the permission request task if conditions allow.
     */
    public void retryRequest() {
        // Requests are only started in restricted mode and never while one is already running.
        if (!StoragePaths3.isRestricted(PermissionManager.getInstance().getAppContext())) return;
        if (isRequesting) return;

        // A detached fragment counts as alive here, so the task can still be started while there
        // is no activity.
        boolean activityAlive = getActivity() == null || !getActivity().isFinishing() && !getActivity().isDestroyed();
        // When the state check returns 3 the task starts now; otherwise it starts 1600 ms later on
        // the main thread. isRequesting is set true in both cases, before the task runs.
        if (activityAlive && PermissionChecker2.checkState(getActivity(), 1, 3) == 3 && requestTask != null) {
            isRequesting = true;
            requestTask.start();
        } else if (activityAlive && requestTask != null) {
            isRequesting = true;
            MainThreadPoster.postDelayed(requestTask::start, 1600);
        }
    }

    // ============================================================================
    // Permission guide flow
    // ============================================================================

    /**
     * 启动权限请求流程,进入修复处理
     */
    public final void startPermissionFlow() {
        // Repair mode and the retry count are set first, so they hold even on the ROM that returns
        // early.
        isRepairMode = true;
        retryCount = 0;

        if (RomDetector.isRomKey10()) {
            return;
        }
        // presenter is created in setupRequestTask, so this flow requires onViewCreated to have
        // run with an app context.
        presenter.reset();
        // Restricted mode retries the request and shows the process fragment. Other devices open a
        // ROM-specific guide after 200 ms or 500 ms, and only while attached to an activity.
        if (StoragePaths3.isRestricted(PermissionManager.getInstance().getAppContext())) {
            retryRequest();
            if (getActivity() != null) {
                ((PermissionListActivity) getActivity()).showProcessFragment();
            }
        } else if (getActivity() != null) {
            if(RomDetector.isRomKey7()  ){
                MainThreadPoster.postDelayed(() -> {
                    showPermissionGuideRetry();
                }, 200);
            } else if (RomDetector.isRomKey1() && RomDetector.isRomKey9()) {
                MainThreadPoster.postDelayed(() -> {
                    PermissionGuideActivity.startGuide(PermissionManager.getInstance().getAppContext(), DecodedStrings.SECOND_VALUE);
                }, 500);
            } else if (RomNameList.getNames().contains(StringDecoder.decrypt(""))) {
                MainThreadPoster.postDelayed(() -> {
                    HosAutoStartGuideActivity.launch(PermissionManager.getInstance().getAppContext(),1);
                }, 500);
            }else {
                // Default guide for other ROMs
                MainThreadPoster.postDelayed(() -> {
                    showPermissionGuide();
                }, 500);
            }
        }
    }

    /**
     * Lookup the index of a permission by its ID in the current list.
     */
    public final int findPermissionIndex(int permissionId) {
        // idx is incremented before the comparison, so the first element yields 0. Example: the id
        // at the third element returns 2, and a missing id returns -1.
        int idx = -1;
        for (AutoPermission perm : permissions) {
            idx++;
            if (perm.getPermissionId() == permissionId) {
                return idx;
            }
        }
        return -1;
    }

    // ============================================================================
    // Repair lifecycle
    // ============================================================================

    /**
     * 修复权限流程:根据机型专属引导流程
     */
    public void repairPermissions() {

        StringDecoder.decrypt("");
        String stateLog = StringDecoder.decrypt("") + isRepairMode + this;

        // In repair mode the manager is marked ready, and the activity closes with success only
        // when adapterHelper reports the list as not up to date.
        if (isRepairMode) {
            PermissionManager.setReady(true);
            SensorsEventTracker2.trackTripleEvent(StringDecoder.decrypt(""), StringDecoder.decrypt(""), "");
            if (adapterHelper != null && !adapterHelper.isUpToDate(permissions)) {
                finishWithResult();
            }
        } else {
            // Outside repair mode the guide flow starts and the counter is raised afterwards. The
            // next tryEnterRepairMode therefore sees the new count.
            SensorsEventTracker2.trackTripleEvent(StringDecoder.decrypt(""), StringDecoder.decrypt(""), "");
            StatisticsReporter.report();
            GuideToastUtils.reset();
            startPermissionFlow();
            PrefsHelper.incrementCounter();
        }
    }

    /**
     * Check whether the hosting Activity is in repair/guide mode.
     */
    public final boolean isActivityRepairing() {
        // With no host this returns false; otherwise the host must be a PermissionListActivity,
        // and its getFromGuide value is returned.
        if (getActivity() == null) return false;
        PermissionListActivity activity = (PermissionListActivity) getActivity();
        return activity.getFromGuide();
    }

    /**
     * Sets the pending-check flag and returns the new value.
     */
    public static boolean setPendingCheck(PermissionListFragment fragment, boolean value) {
        // Static accessors like this one let the anonymous listener reach fragment fields through
        // PermissionListFragment.this.
        fragment.isPendingCheck = value;
        return value;
    }

    public static int findPermissionIndexOf(PermissionListFragment fragment, int permissionId) {
        return fragment.findPermissionIndex(permissionId);
    }

    public static PermissionRequestTask getRequestTask(PermissionListFragment fragment) {
        return fragment.requestTask;
    }

    public static PermissionListAdapter getAdapter(PermissionListFragment fragment) {
        return fragment.adapter;
    }

    public static ArrayList<AutoPermission> getPermissions(PermissionListFragment fragment) {
        return fragment.permissions;
    }

    /**
     * Post-increment: a field of 0 returns 0 and leaves the field at 1.
     */
    public static int nextRetryCount(PermissionListFragment fragment) {
        return fragment.retryCount++;
    }

}
