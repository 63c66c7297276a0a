/*
 * Shows an intro screen with a start button and a close button for the permission flow. Start asks
 * the hosting activity to refresh its permissions, and close finishes that activity. Both click
 * handlers report the click to Sensors Data after acting, and the lifecycle overrides forward
 * events to FragmentTrackHelper.
 */
package com.test.rommatch.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.test.rommatch.R;
import com.test.rommatch.activity.PermissionListActivity;

import unnamed.StringHelper;

public class PermissionTipsFragment extends Fragment {

    /**
     * Key written by newInstance and read in onCreate for the title; ARG_PARAM2 does the same for
     * the subtitle.
     */
    public static final String ARG_PARAM1 = StringHelper.decrypt("");
    public static final String ARG_PARAM2 = StringHelper.decrypt("");

    public String title;
    public String subtitle;

    /**
     * Arguments are kept in a Bundle so they survive recreation of the fragment.
     */
    public static PermissionTipsFragment newInstance(String title, String subtitle) {
        PermissionTipsFragment fragment = new PermissionTipsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, title);
        args.putString(ARG_PARAM2, subtitle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, title and subtitle stay null.
        if (getArguments() != null) {
            title = getArguments().getString(ARG_PARAM1);
            subtitle = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_permission_tips, container, false);

        // The start button hands control back to the host activity, which performs the refresh.
        view.findViewById(R.id.start_permission_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The null check covers a click arriving after detach; the cast requires the host
                // to be a PermissionListActivity, or a ClassCastException is thrown.
                if (getActivity() != null) {
                    ((PermissionListActivity) getActivity()).refreshPermissions();
                }
                // The click is tracked even when no activity was attached and nothing else
                // happened.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The close button ends the whole host activity, not just this fragment.
        view.findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return view;
    }

    /**
     * Each lifecycle override calls super first and then reports the event to FragmentTrackHelper.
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
