/*
 * Shows a looping demo in which a finger image turns on two switches, above one tip line with a
 * colored span and one HTML tip line. onCreate builds the views and calls startAnimation. The
 * AnimatorSet plays two finger animators together. Its end listener checks the first switch and
 * uses startAnimatorDelayed to run a third animator, whose end checks the second switch and then
 * posts a reset and a restart. Every delayed step goes through the one handler field, so onDestroy
 * clears that handler and cancels the animators to stop the loop.
 */
package com.test.rommatch.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.text.HtmlCompat;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.test.rommatch.R;
import com.test.rommatch.view.Switch;

import java.util.ArrayList;
import java.util.List;

import unnamed.DensityUtils;
import unnamed.PermissionManager;
import unnamed.PermissionResources;
import unnamed.PermissionResult;
import unnamed.StringDecoder;

public class PermissionOppoA10AutoStartGuideActivity extends AppCompatActivity {

    //用于执行动画的ImageView，它是一个手指的图片
    public ImageView guideFinger;
    //第一行Tips文字
    public TextView tipsTv1;
    //第一个开关
    public Switch switchBtn2;
    //第二个开关
    public Switch switchBtn3;
    //当前执行的动画
    public AnimatorSet animatorSet;
    //所有执行的动画，都暂存到该集合，合适的时机执行相应的逻辑
    public List<ObjectAnimator> animators = new ArrayList<>(10);

    /**
     * Every delayed step of the loop and the delayed move of the task to the front are posted
     * here, so onDestroy can drop them all with one call.
     */
    public Handler handler = new Handler();

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a Context that is not an Activity, such as the application
     * context, start this screen.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, PermissionOppoA10AutoStartGuideActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @SensorsDataInstrumented
    public void onClick(View view) {
        // The guide closes first, and then the click is reported to the Sensors Data tracker.
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_open_oppo_a11_autostart_guide);
        // The task id is read now, while the activity is attached, and the task is moved to the
        // front 500 ms later on the shared handler.
        int taskId = getTaskId();
        handler.postDelayed(() -> {
            bringTaskToFront(taskId);
        }, 500);

        //第一行文字
        PermissionResult.of((TextView) findViewById(R.id.tips_tv2)).ifPresent(view -> setHtmlText(view));

        //设置第一行文字的颜色
        tipsTv1 = (TextView) findViewById(R.id.tips_tv1);
        // The decoded text must be at least 8 characters long, or setSpan throws on the 4 to 8
        // range. Characters 4 through 7 take the state color picked by the config code.
        SpannableString spannableString = new SpannableString(StringDecoder.decrypt(""));
        spannableString.setSpan(new ForegroundColorSpan(PermissionResources.getStateColor(PermissionManager.getInstance().getConfigCode())), 4, 8, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tipsTv1.setText(spannableString);

        //手指
        guideFinger = (ImageView) findViewById(R.id.guide_finger);
        guideFinger.setImageResource(PermissionResources.getGuideFingerImage(PermissionManager.getInstance().getConfigCode()));

        //第一个开关
        switchBtn2 = (Switch) findViewById(R.id.switch_btn_2);
        // Each of the four decoded strings must be a color that Color.parseColor accepts, or
        // onCreate throws IllegalArgumentException.
        switchBtn2.setColors(Color.parseColor(StringDecoder.decrypt("")), Color.parseColor(StringDecoder.decrypt("")), Color.parseColor(StringDecoder.decrypt("")), Color.parseColor(StringDecoder.decrypt("")));
        //第二个开关
        switchBtn3 = (Switch) findViewById(R.id.switch_btn_3);
        switchBtn3.setColors(Color.parseColor(StringDecoder.decrypt("")), Color.parseColor(StringDecoder.decrypt("")), Color.parseColor(StringDecoder.decrypt("")), Color.parseColor(StringDecoder.decrypt("")));

        startAnimation();
    }

    /**
     * Any failure is swallowed, including a failed service lookup, a failed cast or a failed move,
     * and the screen then stays where the system placed it.
     */
    private void bringTaskToFront(int taskId) {
        try {
            ActivityManager am = (ActivityManager) getSystemService(StringDecoder.decrypt(""));
            am.moveTaskToFront(taskId, 0);
        } catch (Exception ignore) {

        }
    }

    @Override
    public void onDestroy() {
        // Callbacks are removed first, so a pending reset, restart or delayed animator start
        // cannot run after the views are gone.
        handler.removeCallbacksAndMessages(null);
        cancelAnimations();
        super.onDestroy();
    }

    /**
     * 设置html标签文字
     */
    private void setHtmlText(TextView tv) {
        tv.setText(HtmlCompat.fromHtml(getString(R.string.oppo_start_1), HtmlCompat.FROM_HTML_MODE_LEGACY));
    }

    @Override
    public void finish() {
        super.finish();
    }


    /**
     * 取消所有动画
     */
    public final void cancelAnimations() {
        // Listeners are removed before cancel because AnimatorSet.cancel also calls
        // onAnimationEnd, which would otherwise check the first switch and start the next stage.
        if (animatorSet != null) {
            animatorSet.removeAllListeners();
            animatorSet.cancel();
            StringDecoder.decrypt("");
            StringDecoder.decrypt("");
        }
        // Each stored animator is treated the same way and the list is cleared, so animator3's
        // listener cannot check the second switch or post a restart.
        if (!animators.isEmpty()) {
            for (ObjectAnimator animator : animators) {
                animator.removeAllListeners();
                animator.cancel();
            }
            animators.clear();
            StringDecoder.decrypt("");
            StringDecoder.decrypt("");
        }

    }

    /**
     * 延时启动动画
     *
     * @param animator 启动的属性动画
     * @param listener 动画事件监听
     */
    public final void startAnimatorDelayed(ObjectAnimator animator, Animator.AnimatorListener listener) {
        // The start runs 200 ms later on the shared handler, so removing callbacks before then
        // stops it from ever starting.
        handler.postDelayed(() -> {
            // 每轮只保留一个监听，避免循环播放时监听累积
            animator.removeAllListeners();
            animator.addListener(listener);
            animator.start();
        }, 200);
    }

    /**
     * 开始执行动画
     */
    public final void startAnimation() {
        //初始化，把手指移动到初始位置
        guideFinger.setTranslationX(0);
        // Both offsets go back to zero on every round, restarts included, not only on the first
        // call.
        guideFinger.setTranslationY(0);
        // The set, its three animators and its listener are built only once and reused in later
        // rounds. So animators holds exactly three entries and the listener is never added twice.
        if (animatorSet == null) {
            //创建一个动画集合
            animatorSet = new AnimatorSet();
            animatorSet.setInterpolator(new LinearInterpolator());
            //第一个动画，点击第一个开关
            final ObjectAnimator animator1 = ObjectAnimator.ofFloat(guideFinger, StringDecoder.decrypt(""), DensityUtils.dp2px(10), 0f);
            animator1.setDuration(600);
            animators.add(animator1);
            //第二个动画，点第二个开关
            final ObjectAnimator animator2 = ObjectAnimator.ofFloat(guideFinger, StringDecoder.decrypt(""), -DensityUtils.dp2px(100), 0f);
            animator2.setDuration(600);
            animators.add(animator2);
            //第三个动画，手指向下滑动，移除不需要的文字提示
            final ObjectAnimator animator3 = ObjectAnimator.ofFloat(guideFinger, StringDecoder.decrypt(""), 0f, DensityUtils.dp2px(50));
            animator3.setDuration(500);
            animators.add(animator3);

            //把第一个动画和第二个动画放到同一时刻执行
            animatorSet.play(animator1).with(animator2);
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    //控制手指显示隐藏
                    PermissionOppoA10AutoStartGuideActivity.getGuideFinger(PermissionOppoA10AutoStartGuideActivity.this).setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    //第一个动画结束后开关打开
                    PermissionOppoA10AutoStartGuideActivity.getSwitchBtn2(PermissionOppoA10AutoStartGuideActivity.this).setChecked(true);
                    // Each round runs on this timeline: the set takes 600 ms, animator3 starts at
                    // 800 ms and ends at 1300 ms, the reset follows at 2300 ms and the restart at
                    // 3300 ms.
                    PermissionOppoA10AutoStartGuideActivity.startAnimatorWithListener(PermissionOppoA10AutoStartGuideActivity.this, animator3, new AnimatorListenerAdapter() {

                        // The finger is hidden and both switches are unchecked, so the next round
                        // starts from the off state.
                        private void resetViews() {
                            PermissionOppoA10AutoStartGuideActivity.getGuideFinger(PermissionOppoA10AutoStartGuideActivity.this).setVisibility(View.GONE);
                            PermissionOppoA10AutoStartGuideActivity.getSwitchBtn2(PermissionOppoA10AutoStartGuideActivity.this).setChecked(false);
                            PermissionOppoA10AutoStartGuideActivity.getSwitchBtn3(PermissionOppoA10AutoStartGuideActivity.this).setChecked(false);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            PermissionOppoA10AutoStartGuideActivity.getSwitchBtn3(PermissionOppoA10AutoStartGuideActivity.this).setChecked(true);
                            // Both delays count from animator3's end, so the views stay reset for
                            // 1000 ms before the next round begins.
                            PermissionOppoA10AutoStartGuideActivity.getHandler(PermissionOppoA10AutoStartGuideActivity.this).postDelayed(() -> resetViews(), 1000);
                            PermissionOppoA10AutoStartGuideActivity.getHandler(PermissionOppoA10AutoStartGuideActivity.this).postDelayed(() -> {
                                PermissionOppoA10AutoStartGuideActivity.restartAnimation(PermissionOppoA10AutoStartGuideActivity.this);
                            }, 2000);
                        }
                    });
                }

                // Cancel needs no handling here because cancelAnimations removes this listener
                // before it cancels.
                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
        //执行动画
        animatorSet.start();
    }

    /**
     * These static wrappers and the accessors below let the anonymous listeners reach the
     * activity's methods and fields through an explicit activity reference.
     */
    public static void startAnimatorWithListener(PermissionOppoA10AutoStartGuideActivity activity, ObjectAnimator anim, Animator.AnimatorListener listener) {
        activity.startAnimatorDelayed(anim, listener);
    }

    /**
     * 重新启动动画
     */
    public static void restartAnimation(PermissionOppoA10AutoStartGuideActivity activity) {
        // The whole round replays from the start, reusing the set that was already built.
        activity.startAnimation();
    }

    public static Switch getSwitchBtn2(PermissionOppoA10AutoStartGuideActivity activity) {
        return activity.switchBtn2;
    }

    public static Switch getSwitchBtn3(PermissionOppoA10AutoStartGuideActivity activity) {
        return activity.switchBtn3;
    }

    public static ImageView getGuideFinger(PermissionOppoA10AutoStartGuideActivity activity) {
        return activity.guideFinger;
    }

    public static Handler getHandler(PermissionOppoA10AutoStartGuideActivity activity) {
        return activity.handler;
    }

}
