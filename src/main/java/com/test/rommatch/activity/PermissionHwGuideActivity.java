/*
 * Shows a guide screen where a pointer image moves over four mock switches and turns them on one
 * after another, and schedules a toast when the screen closes. onCreate fills two tip texts with
 * coloured parts, sets the app's name and icon, turns the first switch on and the rest off, then
 * calls startGuideAnimation. That method builds a chain once: the AnimatorSet's end listener and
 * each step's listener start the next ObjectAnimator through startAnimatorDelayed, which is a 200
 * ms post on the shared handler. onDestroy clears that handler before calling cancelAnimations, so
 * no pending post can start an animator after the cancel.
 */
package com.test.rommatch.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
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
import unnamed.PermissionManager;
import unnamed.PermissionResources;
import unnamed.GuideToastUtils;
import unnamed.AppInfoUtils;
import unnamed.StringDecoder;

public class PermissionHwGuideActivity extends AppCompatActivity {

    public Switch switchBtn1, switchBtn2, switchBtn3, switchBtn4;
    public ImageView guideFinger;
    /**
     * Built once in startGuideAnimation and reused after that; its end listener starts the rest of
     * the chain.
     */
    public AnimatorSet animatorSet;
    /**
     * Holds every ObjectAnimator built in startGuideAnimation, including the ones started outside
     * animatorSet, so cancelAnimations can reach them; the list is cleared after cancelling.
     */
    public List<ObjectAnimator> animators = new ArrayList<>(10);
    /**
     * Created along with the activity on the main thread, so its posts run on the UI thread; it
     * carries every delayed step and is emptied in onDestroy.
     */
    public Handler handler = new Handler();
    public TextView tipsText1;
    public TextView tipsText2;



    /**
     * 启动华为权限引导页面
     *
     * @param context 上下文对象
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, PermissionHwGuideActivity.class);
        // NEW_TASK lets callers start the guide from a context that is not an Activity, such as
        // the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void finish() {
        // Runs before super.finish, so the toast is scheduled on every way of closing, including
        // onClick.
        GuideToastUtils.scheduleShowDefault(StringDecoder.decrypt(""));
        super.finish();
    }

    @SensorsDataInstrumented
    public void onClick(View v) {
        // Any view wired to this method closes the guide through the overridden finish and its
        // toast.
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_hw_guide);

        // 获取应用信息
        String appName = AppInfoUtils.getAppName(getApplicationContext(), getPackageName());
        Drawable appIcon = AppInfoUtils.getAppIcon(getApplicationContext(), getPackageName());

        // 设置第一个提示文本
        tipsText1 = findViewById(R.id.tips_tv1);
        // The tip text wraps the app name, and two marker strings are then looked up to find the
        // part to colour.
        String tipsStr1 = StringDecoder.decrypt("") + appName + StringDecoder.decrypt("");
        int startIndex1 = tipsStr1.indexOf(StringDecoder.decrypt(""));
        int endIndex1 = tipsStr1.indexOf(StringDecoder.decrypt(""));

        // 检查是否找到有效的高亮标记
        if (startIndex1 >= 0 && endIndex1 >= 0) {
            SpannableString ss = new SpannableString(tipsStr1);
            int cc = PermissionResources.getStateColor(PermissionManager.getInstance().getConfigCode());
            ForegroundColorSpan span = new ForegroundColorSpan(cc);
            // Colours from one past the opening marker up to, but not including, the closing
            // marker: with markers at 3 and 8, indices 4 to 7 are tinted in the colour for the
            // current config code.
            ss.setSpan(span, startIndex1 + 1, endIndex1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tipsText1.setText(ss);
        } else {
            // 如果没有找到标记，直接显示原始文本
            tipsText1.setText(tipsStr1);
        }

        // 设置第二个提示文本
        String tipsStr2 = StringDecoder.decrypt("");
        tipsText2 = findViewById(R.id.tips_tv2);
        SpannableString ss = new SpannableString(tipsStr2);
        int cc = PermissionResources.getStateColor(PermissionManager.getInstance().getConfigCode());
        ForegroundColorSpan span = new ForegroundColorSpan(cc);
        // This fixed range colours only the character at index 8, so the decoded text must be at
        // least 9 characters long or setSpan throws.
        ss.setSpan(span, 8, 9, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tipsText2.setText(ss);

        // 设置应用信息
        TextView tvAppName = findViewById(R.id.tv_app_name);
        ImageView ivAppIcon = findViewById(R.id.iv_app_icon);
        tvAppName.setText(appName);
        ivAppIcon.setImageDrawable(appIcon);

        // 初始化引导手指
        guideFinger = findViewById(R.id.guide_finger);

        // 初始化开关按钮（仅第一个默认开启）
        switchBtn1 = findViewById(R.id.switch_btn_1);
        switchBtn1.setChecked(true);
        // Each decoded string must be in a form that Color.parseColor accepts, or it throws
        // IllegalArgumentException and onCreate fails.
        switchBtn1.setColors(
                Color.parseColor(StringDecoder.decrypt("")),
                Color.parseColor(StringDecoder.decrypt("")),
                Color.parseColor(StringDecoder.decrypt("")),
                Color.parseColor(StringDecoder.decrypt(""))
        );

        switchBtn2 = findViewById(R.id.switch_btn_2);
        switchBtn2.setChecked(false);
        switchBtn2.setColors(
                Color.parseColor(StringDecoder.decrypt("")),
                Color.parseColor(StringDecoder.decrypt("")),
                Color.parseColor(StringDecoder.decrypt("")),
                Color.parseColor(StringDecoder.decrypt(""))
        );

        switchBtn3 = findViewById(R.id.switch_btn_3);
        switchBtn3.setChecked(false);
        switchBtn3.setColors(
                Color.parseColor(StringDecoder.decrypt("")),
                Color.parseColor(StringDecoder.decrypt("")),
                Color.parseColor(StringDecoder.decrypt("")),
                Color.parseColor(StringDecoder.decrypt(""))
        );

        switchBtn4 = findViewById(R.id.switch_btn_4);
        switchBtn4.setChecked(false);
        switchBtn4.setColors(
                Color.parseColor(StringDecoder.decrypt("")),
                Color.parseColor(StringDecoder.decrypt("")),
                Color.parseColor(StringDecoder.decrypt("")),
                Color.parseColor(StringDecoder.decrypt(""))
        );

        // 启动引导动画
        startGuideAnimation();
    }

    /**
     * Handler posts are removed first; otherwise a pending startAnimatorDelayed runnable could add
     * a listener and start an animator after cancelAnimations had stopped it.
     */
    @Override
    public void onDestroy() {
        // 清除所有Handler回调
        handler.removeCallbacksAndMessages(null);

        // 停止并清理动画资源
        cancelAnimations();

        // 调用父类方法
        super.onDestroy();
    }

    /**
     * 停止并清理所有动画资源
     */
    public final void cancelAnimations() {
        // 清理AnimatorSet
        if (animatorSet != null) {
            // 先移除所有监听器（防止回调）
            animatorSet.removeAllListeners();
            // 取消动画
            animatorSet.cancel();
            StringDecoder.decrypt("");
            StringDecoder.decrypt("");
        }

        // 清理单个动画
        if (!animators.isEmpty()) {
            // cancel calls onAnimationEnd on an animator's listeners, so removing the listeners
            // first keeps y2 to y5 from starting the next step during teardown.
            for (ObjectAnimator animator : animators) {
                // 移除所有监听器
                animator.removeAllListeners();
                // 取消动画
                animator.cancel();
            }
            // 清空列表
            animators.clear();
            StringDecoder.decrypt("");
            StringDecoder.decrypt("");
        }
    }

    /**
     * 启动引导动画
     */
    public final void startGuideAnimation() {
        // 安全检查：确保Activity状态
        if (isDestroyed() || isFinishing()) {
            // Returns early so that no animation starts on a screen that is being destroyed or
            // finishing.
            return;
        }

        // 初始化动画位置
        guideFinger.setTranslationX(0);
        // Resets the finger to zero offset so that a repeated run starts from the same place.
        guideFinger.setTranslationY(0);

        // The set and its listeners are built only on the first call; later calls just start the
        // existing set again.
        if (animatorSet == null) {
            animatorSet = new AnimatorSet();
            animatorSet.setInterpolator(new LinearInterpolator());

            // o1 and o11 run together as the opening 600 ms step inside the set; o2, which lasts
            // 1000 ms, starts 200 ms after the set ends.
            ObjectAnimator o1 = ObjectAnimator.ofFloat(
                    guideFinger,
                    StringDecoder.decrypt(""),
                    DensityUtils.dp(10),
                    0
            );
            o1.setDuration(600);
            animators.add(o1);

            ObjectAnimator o11 = ObjectAnimator.ofFloat(
                    guideFinger,
                    StringDecoder.decrypt(""),
                    -DensityUtils.dp(100),
                    0
            );
            o11.setDuration(600);
            animators.add(o11);

            ObjectAnimator o2 = ObjectAnimator.ofFloat(
                    guideFinger,
                    StringDecoder.decrypt(""),
                    0,
                    DensityUtils.dp(142)
            );
            o2.setDuration(1000);
            animators.add(o2);

            // 后续动画组
            final AnimatorListenerAdapter y5 =
                    new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Runs when o5 ends: 1 s later the switches return to their onCreate
                            // state and the finger is hidden; at 3 s, o1 and o11 are put back into
                            // the set's play graph.
                            handler.postDelayed(() -> {
                                // 重置所有开关
                                switchBtn1.setChecked(true);
                                switchBtn2.setChecked(false);
                                switchBtn3.setChecked(false);
                                switchBtn4.setChecked(false);
                                guideFinger.setVisibility(View.GONE);
                            }, 1000);

                            handler.postDelayed(
                                    () -> {
                                        animatorSet.play(o1).with(o11);
                                    }, 3000);
                        }
                    };
            final ObjectAnimator o5 =
                    ObjectAnimator.ofFloat(guideFinger, StringDecoder.decrypt(""), 0, -DensityUtils.dp(100));
            o5.setDuration(500);
            animators.add(o5);

            final ObjectAnimator o4 =
                    ObjectAnimator.ofFloat(guideFinger, StringDecoder.decrypt(""), DensityUtils.dp(227), DensityUtils.dp(274));
            o4.setDuration(500);
            animators.add(o4);

            final AnimatorListenerAdapter y4 =
                    new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // o4 and o5 are both posted with the same 200 ms delay, so they run
                            // side by side; o4's empty listener chains nothing, and the end of o5
                            // fires y5.
                            switchBtn4.setChecked(true);
                            startAnimatorDelayed(o4, new AnimatorListenerAdapter() {
                            });
                            startAnimatorDelayed(o5, y5);
                        }
                    };

            final ObjectAnimator o3 =
                    ObjectAnimator.ofFloat(guideFinger, StringDecoder.decrypt(""), DensityUtils.dp(182), DensityUtils.dp(227));
            o3.setDuration(500);
            animators.add(o3);

            final AnimatorListenerAdapter y3 =
                    new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            switchBtn3.setChecked(true);
                            startAnimatorDelayed(o3, y4);
                        }
                    };

            // The from value of o6, o3 and o4 each equals the to value of the one before it (138
            // to 182, 182 to 227, 227 to 274), so these three steps continue one another.
            final ObjectAnimator o6 = ObjectAnimator.ofFloat(guideFinger, StringDecoder.decrypt(""), DensityUtils.dp(138), DensityUtils.dp(182));
            o6.setDuration(500);
            animators.add(o6);

            final AnimatorListenerAdapter y2 =
                    new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // The chain runs: set end, then o2, then y2 checks switch 2, then o6,
                            // then y3 checks switch 3, then o3, then y4 checks switch 4, then o4
                            // with o5, then y5. Counting the 200 ms delays, switch 4 turns on
                            // about 3.2 s after the set starts (600+200+1000+200+500+200+500).
                            switchBtn2.setChecked(true);
                            startAnimatorDelayed(o6, y3);
                        }
                    };

            // 组合两个基本动画
            animatorSet.play(o1).with(o11);

            // 添加动画集合监听器
            animatorSet.addListener(
                    new AnimatorSet.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            // Shows the finger when the set starts, which undoes the GONE that y5
                            // sets if the set is started again.
                            guideFinger.setVisibility(View.VISIBLE);
                            StringDecoder.decrypt("");
                            StringDecoder.decrypt("");
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            StringDecoder.decrypt("");
                            StringDecoder.decrypt("");
                            // Switch 1 turns off as the second step begins, and only y5's reset
                            // turns it back on.
                            switchBtn1.setChecked(false);
                            startAnimatorDelayed(o2, y2);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                        }
                    });
        }
        // Runs on every call, whether the set was just built or is being reused.
        animatorSet.start();
    }

    /**
     * 延迟200毫秒后为动画添加监听并启动
     */
    public final void startAnimatorDelayed(ObjectAnimator animator, Animator.AnimatorListener listenerAdapter) {
        // Every pause between chain steps is this 200 ms post on the shared handler, which is why
        // onDestroy must clear the handler as well as cancel the animators.
        handler.postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        animator.addListener(listenerAdapter);
                        animator.start();
                    }
                },
                200);
    }
}
