/*
 * An idle-screen panel, inflated from view_idle, that turns taps on its close, call and SMS
 * controls and on its ad view into calls on one OnUserActionListener. Every constructor runs init,
 * which inflates the layout, looks up the children and registers this view as their click handler.
 * onClick then dispatches by view id. Taps on idle_view are registered but match no branch, so
 * they only reach the analytics tracker and do not reach the root view behind it.
 */
package com.eltaria.callmodule.call;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eltaria.callmodule.R;
import com.eltaria.callmodule.ui.view.AdView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class IdleView extends FrameLayout implements View.OnClickListener {

    public OnUserActionListener userActionListener;

    public View rootView;
    public ImageView closeButton;
    public TextView phoneNumberText;
    public ImageView callButton;
    public ImageView smsButton;
    public AdView adView;
    public TextView callTimeText;
    public View idleView;

    public IdleView(@NonNull Context context) {
        super(context);
        init();
    }

    /**
     * Final because the constructors call it, so a subclass cannot override it and run on a
     * half-built object.
     */
    public final void init() {
        //初始化控件
        initViews();
    }


    public IdleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IdleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {

        int id = view.getId();
        // A tap on the background root view closes the panel just as the close button does.
        if (id == R.id.root_view || id == R.id.btn_close) {
            if (userActionListener != null) {
                userActionListener.onCloseClick();
            }
        } else if (id == R.id.btn_call) {
            if (userActionListener != null) {
                userActionListener.onCallClick();
            }
        } else if (id == R.id.btn_sms) {
            if (userActionListener != null) {
                userActionListener.onSmsClick();
            }
        }
        // Tracking runs for every click, including clicks that have no listener or match no id.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    public interface OnUserActionListener {

        void onCloseClick();

        void onCallClick();

        void onSmsClick();

        void onAdClick();
    }

    /**
     * Replaces any earlier listener. Passing null silences all four callbacks.
     */
    public void setOnUserActionListener(OnUserActionListener userActionListener) {
        this.userActionListener = userActionListener;
    }

    public final void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // With a null parent the layout root's own params are dropped, and addView gives it the
        // FrameLayout default of match_parent in both directions.
        View view = inflater.inflate(R.layout.view_idle, null);
        addView(view);

        // The lookups search this frame's whole tree, which now holds the inflated layout. Each id
        // must exist in view_idle, or the setOnClickListener calls below throw a
        // NullPointerException.
        rootView = findViewById(R.id.root_view);
        idleView = findViewById(R.id.idle_view);
        closeButton = findViewById(R.id.btn_close);
        phoneNumberText = findViewById(R.id.tv_phone_number);
        callTimeText = findViewById(R.id.tv_call_time);
        callButton = findViewById(R.id.btn_call);
        smsButton = findViewById(R.id.btn_sms);

        rootView.setOnClickListener(this);
        idleView.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        callButton.setOnClickListener(this);
        smsButton.setOnClickListener(this);

        adView = findViewById(R.id.fry_ad_AdView);
        // Ad taps go through handleAdClick rather than onClick, so they reach the listener without
        // passing through the click tracker in onClick.
        adView.setOnClick(() -> handleAdClick());

    }

    private void handleAdClick() {

        if (userActionListener != null) {
            userActionListener.onAdClick();
        }
    }
}
