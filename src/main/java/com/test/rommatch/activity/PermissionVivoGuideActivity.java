/*
 * Shows a guide screen that walks the user through turning on a permission in the system settings,
 * and closes when either button is tapped. A static starter puts a permission code and a display
 * name into an intent. onCreate inflates the views and fills them from that intent. One second
 * later it starts a ten-second countdown together with the first cycle of the guide animation.
 * Each cycle plays a ripple set on clickView and then a slide on animationView; the slide's end
 * calls runGuideCycle again, so the cycle drives itself until cycleCount passes 3.
 */
package com.test.rommatch.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.test.rommatch.R;
import com.test.rommatch.view.Switch;

import java.util.ArrayList;
import java.util.List;

import unnamed.DensityUtils;
import unnamed.RomDetector;
import unnamed.GuideToastUtils;
import unnamed.AppInfoUtils;
import unnamed.StringDecoder;

public class PermissionVivoGuideActivity extends AppCompatActivity {
    public static final String TAG = PermissionVivoGuideActivity.class.getSimpleName();
    public TextView step3Text;
    public TextView step4Text;
    public Switch switchBtn;
    public TextView appNameText;
    public ImageView appIconView;
    public TextView permissionNameText;
    public TextView setButton;
    public TextView countDownView;
    public View dashStep1;
    public View dashStep2;
    public View dashStep3;
    public View dashStep4;
    public View animationView;
    public View guideFingerView; // 手指图标
    public View clickView;       // 点击波纹

    /**
     * Created on the first startCountDown call and reused afterwards; its ticks write the whole
     * seconds left into countDownView.
     */
    public CountDownTimer countDownTimer;
    /**
     * Counts the guide cycles started. runGuideCycle increments it before laying out and stops
     * once it exceeds 3, so four cycles run in all.
     */
    public int cycleCount = 0;

    public AnimatorSet cycleAnimatorSet;
    public ObjectAnimator slideAnimator;
    /**
     * Holds the three child animators of cycleAnimatorSet so cancelAnimations can detach and
     * cancel each one.
     */
    public List<ObjectAnimator> animators = new ArrayList<>(10);
    /**
     * Created with the activity and carries the delayed task-to-front and countdown posts, which
     * onDestroy removes.
     */
    public Handler handler = new Handler();
    
    /**
     * 启动权限引导Activity
     * @param permission 权限代码
     * @param context 上下文
     */
    public static void startGuideActivity(int permission, Context context) {
        // Codes 1, 3, 32 and 100 each get their own name. Any other code keeps the empty string,
        // and applyIntentExtras then leaves the step text and name label as inflated.
        String permissionName = "";
        switch (permission) {
            case 1:
                permissionName = StringDecoder.decrypt("");
                break;
            case 3:
                permissionName = StringDecoder.decrypt("");
                break;
            case 32:
                permissionName = StringDecoder.decrypt("");
                break;
            case 100:
                permissionName = StringDecoder.decrypt("");
                break;
        }
        Intent intent = new Intent(context, PermissionVivoGuideActivity.class);
        // A context that is not an activity can start an activity only with NEW_TASK set, so this
        // flag lets callers pass an application or service context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Only the name extra is read back in this class, in applyIntentExtras; the code extra is
        // stored but not read here.
        intent.putExtra(StringDecoder.decrypt(""), permission);
        intent.putExtra(StringDecoder.decrypt(""), permissionName);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_vivo_guide);
        // Only when RomDetector.isRomKey7() holds, the task id is captured now and the task is
        // moved to the front half a second later, after setup has finished.
        if (RomDetector.isRomKey7()) {
            int taskId = getTaskId();
            handler.postDelayed(() -> bringTaskToFront(taskId), 500);
        }
        initViews();
        applyIntentExtras(getIntent());
    }

    /**
     * 将界面提到最前
     * @param taskId
     */
    private void bringTaskToFront(int taskId) {
        // Any exception from the service lookup or the move is swallowed, which leaves the task
        // where it is.
        try {
            ActivityManager am = (ActivityManager) getSystemService(StringDecoder.decrypt(""));
            am.moveTaskToFront(taskId, 0);
        } catch (Exception e) {

        }
    }

    /**
     * 初始化界面
     */
    public final void initViews() {
        step3Text = (TextView) findViewById(R.id.tv_step_3);
        permissionNameText = (TextView) findViewById(R.id.tv_permission_name);
        step4Text = (TextView) findViewById(R.id.tv_step_4);
        // The app name is read once and used in two places: the formatted step-four text and the
        // label beside the icon.
        String appName = AppInfoUtils.getAppName(this, getPackageName());
        step4Text.setText(String.format(StringDecoder.decrypt(""), appName));
        appNameText = (TextView) findViewById(R.id.tv_app_name);
        appNameText.setText(appName);
        appIconView = (ImageView) findViewById(R.id.iv_app_icon);
        Drawable appIcon = AppInfoUtils.getAppIcon(this, getPackageName());
        appIconView.setImageDrawable(appIcon);
        switchBtn = (Switch) findViewById(R.id.switch_btn);
        switchBtn.setColors(Color.parseColor(StringDecoder.decrypt("")), Color.parseColor(StringDecoder.decrypt("")), Color.parseColor(StringDecoder.decrypt("")), Color.parseColor(StringDecoder.decrypt("")));
        // The switch is drawn already checked, and no listener is attached to it here.
        switchBtn.setChecked(true);
        setButton = (TextView) findViewById(R.id.btn_set);
        setButton.setOnClickListener(this::onClick);
        countDownView = (TextView) findViewById(R.id.tv_count_down);
        // Stays disabled until the countdown's onFinish enables it, so a tap does nothing during
        // the ten seconds. Both this view and setButton route to onClick, which finishes the
        // activity.
        countDownView.setEnabled(false);
        countDownView.setOnClickListener(this::onClick);
        dashStep1 = findViewById(R.id.dash_step_1);
        dashStep2 = findViewById(R.id.dash_step_2);
        dashStep3 = findViewById(R.id.dash_step_3);
        dashStep4 = findViewById(R.id.dash_step_4);
        animationView = findViewById(R.id.animation_view);
        guideFingerView = findViewById(R.id.guide_finger);
        clickView = findViewById(R.id.click_view);
        // Runs one second after setup. If the activity is destroyed first, onDestroy removes this
        // post.
        handler.postDelayed(() -> startCountDownDelayed(), 1000);
    }

    /**
     * 延迟开始倒计时
     */
    private void startCountDownDelayed() {
        startCountDown();
    }

    /**
     * 应用意图参数
     * @param intent
     */
    public final void applyIntentExtras(Intent intent) {
        if (intent == null) return;
        String permissionName = intent.getStringExtra(StringDecoder.decrypt(""));
        // An empty or missing name leaves both views with their inflated text.
        if (!TextUtils.isEmpty(permissionName)) {
            step3Text.setText(String.format(StringDecoder.decrypt(""), permissionName));
            permissionNameText.setText(permissionName);
        }
    }

    @Override
    public void finish() {
        // Passes the permission name currently shown to GuideToastUtils before closing. If no name
        // came in the intent, that is the inflated text. Both buttons reach this through onClick.
        GuideToastUtils.scheduleShow(permissionNameText.getText(), true);
        super.finish();
    }

    @Override
    public void onDestroy() {
        // Dropping every pending callback stops the task-to-front and countdown posts from running
        // against a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        cancelAnimations();
        super.onDestroy();
    }

    @SensorsDataInstrumented
    public void onClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 开始倒计时
     */
    public final void startCountDown() {
        if (countDownTimer == null) {
            // Ten seconds in total, ticking every 500 ms.
            countDownTimer = new CountDownTimer(10000, 500) {
                @Override
                public void onTick(long l) {
                    // remaining counts half-second units, and halving it with integer division
                    // gives whole seconds. At 9,400 ms left, 9400/500 = 18 and 18/2 = 9; at 9,900
                    // ms, 19/2 = 9 as well. So each number shows for about a second.
                    int remaining = (int) (l / 500);
                    countDownView.setText(String.valueOf(remaining / 2));
                }

                @Override
                public void onFinish() {
                    // Enabling the view here is what makes it clickable; its text switches to a
                    // fixed label.
                    countDownView.setEnabled(true);
                    countDownView.setText(StringDecoder.decrypt(""));
                }
            };
        }
        countDownTimer.start();

        // 启动动画循环
        runGuideCycle();
    }

    /**
     * 根据步骤应用布局
     * @param step
     */
    public final void applyStepLayout(int step) {
        // Steps 1 to 3 move animationView down by 130, 250 and 360 dp and show only the dash for
        // the next step: step 1 shows dashStep2 and step 3 shows dashStep4. Any other step, such
        // as 0 in the first cycle, leaves the layout unchanged.
        switch (step) {
            case 1:
                animationView.setTranslationY(DensityUtils.dpToPx(130));
                dashStep1.setVisibility(View.INVISIBLE);
                dashStep2.setVisibility(View.VISIBLE);
                dashStep3.setVisibility(View.INVISIBLE);
                dashStep4.setVisibility(View.INVISIBLE);
                break;
            case 2:
                animationView.setTranslationY(DensityUtils.dpToPx(250));
                dashStep1.setVisibility(View.INVISIBLE);
                dashStep2.setVisibility(View.INVISIBLE);
                dashStep3.setVisibility(View.VISIBLE);
                dashStep4.setVisibility(View.INVISIBLE);
                break;
            case 3:
                animationView.setTranslationY(DensityUtils.dpToPx(360));
                dashStep1.setVisibility(View.INVISIBLE);
                dashStep2.setVisibility(View.INVISIBLE);
                dashStep3.setVisibility(View.INVISIBLE);
                dashStep4.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 取消所有动画
     */
    public final void cancelAnimations() {
        if (cycleAnimatorSet != null) {
            cycleAnimatorSet.cancel();
            cycleAnimatorSet.removeAllListeners();
            cycleAnimatorSet = null;
        }
        if (slideAnimator != null) {
            slideAnimator.cancel();
            slideAnimator.removeAllListeners();
            slideAnimator = null;
        }
        // Listeners are removed from the children before cancel, so cancelling them fires no
        // callbacks. The list is then emptied to match the set being dropped, and a later cycle
        // would rebuild both.
        if (!animators.isEmpty()) {
            for (ObjectAnimator objectAnimator : animators) {
                objectAnimator.removeAllListeners();
                objectAnimator.cancel();
            }
            animators.clear();
            StringDecoder.decrypt("");
            StringDecoder.decrypt("");
        }
    }

    /**
     * 开始滑动动画
     */
    public final void startSlideAnimation() {
        // Built once and reused; every start runs its 1-to-0 value change over 500 ms with linear
        // timing.
        if (slideAnimator == null) {
            slideAnimator = ObjectAnimator.ofFloat(animationView, StringDecoder.decrypt(""), new float[]{1f, 0f});
            slideAnimator.setInterpolator(new LinearInterpolator());
            slideAnimator.setDuration(500);
            slideAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // Ending the slide starts the next cycle, which closes the loop of ripple,
                    // slide, ripple.
                    onSlideAnimationEnd();
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
        }
        slideAnimator.start();
    }

    /**
     * 滑动动画结束
     */
    private void onSlideAnimationEnd() {
        // 循环下一个
        runGuideCycle();
    }

    /**
     * 运行引导动画循环
     */
    public final void runGuideCycle() {
        // With cycleCount at 4 the four cycles are done. Both animators are cancelled in case
        // either is still running, and the views are restored from the ripple's end values of 3
        // and 0 back to normal size and full alpha.
        if (cycleCount > 3) {
            if (cycleAnimatorSet != null) cycleAnimatorSet.cancel();
            if (slideAnimator != null) slideAnimator.cancel();
            clickView.setAlpha(1f);
            clickView.setScaleX(1f);
            clickView.setScaleY(1f);
            animationView.setAlpha(1f);
            return;
        }
        cycleCount++;
        // 布局使用递增前的步骤
        applyStepLayout(cycleCount - 1);

        // 重置复用的动画状态
        clickView.setAlpha(1f);
        clickView.setScaleX(1f);
        clickView.setScaleY(1f);
        animationView.setAlpha(1f);
        
        // The set and its three children are built on the first cycle only. Later cycles restart
        // the same set, and its single end listener moves on to the slide.
        if (cycleAnimatorSet == null) {
            cycleAnimatorSet = new AnimatorSet();
            cycleAnimatorSet.setInterpolator(new AccelerateInterpolator());
            // setDuration on the set gives each child 1000 ms, and with repeat count 1 each child
            // plays twice. So the ripple runs about two seconds before the set ends.
            cycleAnimatorSet.setDuration(1000);
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(clickView, StringDecoder.decrypt(""), new float[]{1f, 3f});
            scaleX.setRepeatMode(ValueAnimator.RESTART);
            scaleX.setRepeatCount(1);
            animators.add(scaleX);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(clickView, StringDecoder.decrypt(""), new float[]{1f, 3f});
            scaleY.setRepeatMode(ValueAnimator.RESTART);
            scaleY.setRepeatCount(1);
            animators.add(scaleY);
            ObjectAnimator alpha = ObjectAnimator.ofFloat(clickView, StringDecoder.decrypt(""), new float[]{1f, 0f});
            alpha.setRepeatMode(ValueAnimator.RESTART);
            alpha.setRepeatCount(1);
            animators.add(alpha);
            // All three children run together on clickView, each from its start value to its end
            // value.
            cycleAnimatorSet.play(scaleX).with(scaleY).with(alpha);
            cycleAnimatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // The slide starts only after the whole set has ended, repeats included.
                    playSlideAnimation();
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
        }
        cycleAnimatorSet.start();
    }

    /**
     * 播放滑动动画
     */
    private void playSlideAnimation() {
        startSlideAnimation();
    }

}
