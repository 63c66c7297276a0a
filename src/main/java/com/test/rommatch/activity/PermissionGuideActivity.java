/*
 * An Android screen that walks the user through turning on a permission-type setting. It shows the
 * app's name and icon, a tip string passed in the launching intent, and a looping demo in which a
 * finger image moves, the content scrolls and a switch or radio button flips on. The static
 * launchers pick the tip text and target screen from a ROM type code and device checks. They pass
 * two settings through static flags that onCreate and finish read later, so a flag set after the
 * activity has been created has no effect on that screen. onDestroy stops the loop by clearing the
 * handler queue and cancelling every animator.
 */
package com.test.rommatch.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.test.rommatch.R;
import com.test.rommatch.view.Switch;

import java.util.ArrayList;
import java.util.List;

import unnamed.RomNameList;
import unnamed.DensityUtils;
import unnamed.PermissionManager;
import unnamed.PermissionResources;
import unnamed.OppoGuideRouter;
import unnamed.PermissionResult;
import unnamed.PermissionRequestTask;
import unnamed.RomDetector;
import unnamed.GuideToastUtils;
import unnamed.AppInfoUtils;
import unnamed.AutoStartPermissionHelper;
import unnamed.StringDecoder;

public class PermissionGuideActivity extends AppCompatActivity {

    /**
     * Chooses what finish() schedules and whether guideGroup is shown; startGuideActivity clears
     * it on every launch, and openGuideWithFlag sets it afterwards.
     */
    public static boolean isFromSettingsPage = false;
    /**
     * When true, onCreate hides the switch and shows the radio-button text view. launchByRomType
     * sets it to true only for type 2 when RomDetector.isRomKey7() holds.
     */
    public static boolean useRadioButton = false;
    public Switch switchBtn;
    public TextView tipsText;
    public Group guideGroup;
    public ImageView guideFingerView;
    public TextView radioBtnView;
    /**
     * Built once on the first resetAndAnimate call and restarted on each later call, so its
     * listener is attached only once.
     */
    public AnimatorSet guideAnimatorSet;
    /**
     * Lazily created and reused; it runs at the same time as guideAnimatorSet and scrolls the
     * content from 0 to 54 dp over 700 ms.
     */
    public ValueAnimator scrollAnimator;
    public NestedScrollView scrollView;
    /**
     * Holds the three finger animators so onDestroy can strip their listeners and cancel them; it
     * receives them only once because guideAnimatorSet is built once.
     */
    public List<ObjectAnimator> animators = new ArrayList<>(10);
    /**
     * Created on the thread that builds the activity, which is the main thread. It carries the
     * delayed replay and the task-to-front call, and onDestroy empties it.
     */
    public Handler handler = new Handler();

    public TextView name1Text;
    public TextView name2Text;
    public TextView name3Text;
    public TextView name4Text;

    // Resets the finger, scroll and switch state, then replays the guide animation
    public final void resetAndAnimate() {
        // The replay is posted with a one-second delay, so this guard stops a closing or destroyed
        // activity from touching its views again.
        if (isDestroyed() || isFinishing()) {
            return;
        }
        guideFingerView.setTranslationX(0);
        guideFingerView.setTranslationY(0);
        scrollView.scrollTo(0, 0);
        switchBtn.setChecked(false);
        // The drawable gets explicit bounds from its minimum size because setCompoundDrawables
        // draws nothing for a drawable without bounds.
        Drawable drawable = getResources().getDrawable(R.mipmap.ic_radiobutton_uncheck);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        radioBtnView.setCompoundDrawables(null, null, drawable, null);

        if (scrollAnimator == null) {
            scrollAnimator = ValueAnimator.ofInt(0, DensityUtils.dp(54));
            scrollAnimator.setInterpolator(new LinearInterpolator());
            scrollAnimator.setDuration(700L);
            scrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    int value = (Integer) valueAnimator.getAnimatedValue();
                    // smoothScrollTo gets each animated value in turn. For example, halfway
                    // through the linear 700 ms run it scrolls to about 27 dp.
                    getScrollView(PermissionGuideActivity.this).smoothScrollTo(0, value);
                }
            });
        }
        if (guideAnimatorSet == null) {
            guideAnimatorSet = new AnimatorSet();
            guideAnimatorSet.setInterpolator(new LinearInterpolator());
            // Step one moves the finger from 0 to -54 dp in 500 ms. The property name comes from
            // StringDecoder, as do the names for the next two animators.
            ObjectAnimator animator = ObjectAnimator.ofFloat(guideFingerView, StringDecoder.decrypt(""), 0, -(float) DensityUtils.dp(54));
            animator.setDuration(500L);
            animators.add(animator);
            ObjectAnimator animator2 = ObjectAnimator.ofFloat(guideFingerView, StringDecoder.decrypt(""), 0, (float) DensityUtils.dp(100));
            animators.add(animator2);
            animator2.setDuration(500L);
            ObjectAnimator animator3 = ObjectAnimator.ofFloat(guideFingerView, StringDecoder.decrypt(""), -DensityUtils.dp(54), DensityUtils.dp(27));
            animator3.setDuration(800L);
            animators.add(animator3);
            // The timing is: animator for 0 to 500 ms, then animator2 and animator3 together.
            // animator3 lasts 800 ms, so the set ends at about 1300 ms.
            guideAnimatorSet.play(animator2).with(animator3).after(animator);
            guideAnimatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                // Calls back into the activity through a static helper, because the method sits
                // inside this anonymous listener.
                private void reset() {
                    triggerReset(PermissionGuideActivity.this);
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // When the set ends, the switch is checked and the radio icon swaps to its
                    // checked image, so the user sees the result of the demo gesture.
                    getSwitchBtn(PermissionGuideActivity.this).setChecked(true);
                    Drawable drawable = getResources().getDrawable(R.mipmap.ic_radiobutton_check);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    getRadioBtnView(PermissionGuideActivity.this).setCompoundDrawables(null, null, drawable, null);
                    // Waits one second and then calls resetAndAnimate again. This forms an endless
                    // loop that only the isDestroyed/isFinishing guard and onDestroy's
                    // removeCallbacksAndMessages stop.
                    getHandler(PermissionGuideActivity.this).postDelayed(() -> reset(), 1000);
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
        }
        // Both animators start together, so the scroll (700 ms) overlaps the finger movement
        // (about 1300 ms).
        guideAnimatorSet.start();
        scrollAnimator.start();
    }

    /**
     * Moves the task holding this screen back to the front. Any exception, such as a missing
     * permission or a null service, is swallowed, so a failure here only means the task stays
     * where it was.
     */
    private void bringTaskToFront(int taskId) {
        try {
            ActivityManager am = (ActivityManager) getSystemService(StringDecoder.decrypt(""));
            am.moveTaskToFront(taskId, 0);
        } catch (Exception ignore) {

        }
    }

    // Picks the guide text for the given ROM type and opens the matching guide screen
    public static void launchByRomType(int romType, Context context) {
        // Reset on every call, so an earlier type-2 launch does not leave the radio-button mode on
        // for a later type.
        useRadioButton = false;
        String tips;
        switch (romType) {
            case 1: {
                if (RomDetector.isRomKey7()) {
                    tips = String.format(StringDecoder.decrypt(""),
                            AppInfoUtils.getAppName(PermissionManager.getInstance().getAppContext(),
                                    PermissionManager.getInstance().getAppContext().getPackageName()));
                } else if (RomDetector.isRomKey1()) {
                    tips = StringDecoder.decrypt("");
                } else {
                    tips = StringDecoder.decrypt(RomDetector.isRomKey4() ? "" : "");
                }
                break;
            }
            case 2: {
                if (RomDetector.isRomKey7()) {
                    useRadioButton = true;
                    tips = String.format(StringDecoder.decrypt(""),
                            AppInfoUtils.getAppName(PermissionManager.getInstance().getAppContext(),
                                    PermissionManager.getInstance().getAppContext().getPackageName()));
                } else {
                    tips = String.format(StringDecoder.decrypt(""),
                            AppInfoUtils.getAppName(PermissionManager.getInstance().getAppContext(),
                                    PermissionManager.getInstance().getAppContext().getPackageName()));
                }
                break;
            }
            case 3:
                tips = String.format(StringDecoder.decrypt(""),
                        AppInfoUtils.getAppName(PermissionManager.getInstance().getAppContext(),
                                PermissionManager.getInstance().getAppContext().getPackageName()));
                break;
            case 31:
                if (RomDetector.isRomKey1()) {
                    tips = StringDecoder.decrypt("");
                } else {
                    tips = StringDecoder.decrypt("");
                }
                break;
            case 32:
                if (RomDetector.isRomKey1()) {
                    tips = StringDecoder.decrypt("");
                } else {
                    tips = StringDecoder.decrypt("");
                }
                break;
            case 100:
                if (RomDetector.isRomKey1()) {
                    tips = StringDecoder.decrypt("");
                } else {
                    tips = StringDecoder.decrypt("");
                }
                break;
            default:
                // Unknown type codes end with an empty tip. The isEmpty check below then returns
                // without starting any screen.
                tips = "";
                break;
        }

        if (TextUtils.isEmpty(tips)) {
            return;
        }

        // Restricted types go straight to startVivoGuide, and the tip chosen above is not used.
        if (AutoStartPermissionHelper.isPermissionRestricted(romType)) {
            startVivoGuide(context, romType);
            return;
        }

        // For type 3, routing branches on device checks. With isRomKey4 and API level 25 or lower,
        // the generic guide with the tip is used. Otherwise a name in RomNameList selects
        // HosAutoStartGuideActivity, and any other device gets PermissionHwGuideActivity.
        if (romType == 3 && RomDetector.isRomKey4()) {
            if (RomDetector.isRomKey4() && Build.VERSION.SDK_INT <= 25) {
                startGuideActivity(context, tips);
            } else if (RomNameList.getNames().contains(StringDecoder.decrypt(""))) {
                HosAutoStartGuideActivity.launch(context, 1);
            } else {
                PermissionHwGuideActivity.start(context);
            }
        } else if (RomDetector.isRomKey7() && romType == 3) {
            // The guide code picks the screen. For example, 351 opens the "More" variant, 354 or
            // 356 opens the A10 variant, and any other code, such as 350, opens the default one.
            int code = OppoGuideRouter.forContext(PermissionManager.getInstance().getAppContext()).getGuideCode(false);
            switch (code) {
                case 351:
                    PermissionOppoA10MoreAutoStartGuideActivity.launch(context, 1);
                    break;
                case 354:
                case 356:
                    PermissionOppoA10AutoStartGuideActivity.launch(context);
                    break;
                default:
                    PermissionOppoAutoStartGuideActivity.launch(context);
                    break;
            }
        } else {
            startGuideActivity(context, tips);
        }
    }

    public static void startVivoGuide(Context context, int romType) {
        isFromSettingsPage = false;
        // Clears the flag first, so the other screen's flow never sees a settings-page state left
        // over from this activity.
        PermissionVivoGuideActivity.startGuideActivity(romType, context);
    }

    public static void openGuideWithFlag(Context context, String content) {
        startGuideActivity(context, content);
        // Set only after startActivity returns. It therefore applies to a screen created
        // afterwards, and startGuideActivity itself would have cleared it.
        isFromSettingsPage = true;
    }

    public static void startGuide(Context context, String s) {
        startGuideActivity(context, s);
    }

    public static void startGuideActivity(Context context, String s) {
        isFromSettingsPage = false;
        Intent intent = new Intent(context, PermissionGuideActivity.class);
        // NEW_TASK is needed because callers may pass a non-Activity context, such as the
        // application context taken from PermissionManager.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The tip travels under a decoded key. handleIntentTips reads it back with the same
        // decoded key, so the two calls must stay in sync.
        intent.putExtra(StringDecoder.decrypt(""), s);
        context.startActivity(intent);
    }

    /**
     * Every close path goes through here and schedules a follow-up hint. Settings-page launches
     * get scheduleHint(true), and the others get a default hint carrying the current tip text.
     * tipsText must already be set by onCreate.
     */
    @Override
    public void finish() {
        if (isFromSettingsPage) {
            GuideToastUtils.scheduleHint(true);
        } else {
            GuideToastUtils.scheduleShowDefault(tipsText.getText());
        }
        super.finish();
    }

    /**
     * Any view wired to this handler closes the screen and then reports the click to the analytics
     * SDK.
     */
    @SensorsDataInstrumented
    public void onClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        // The layout depends on the config code, so some views, such as the Lottie view or the
        // toast container, may be missing from it.
        setContentView(PermissionResources.getOpenGuideLayout(PermissionManager.getInstance().getConfigCode()));
        // Only on RomDetector.isRomKey7() devices, the task is pulled to the front 500 ms after
        // creation. The task id is captured now because the lambda runs later.
        if (RomDetector.isRomKey7()) {
            final int taskId = getTaskId();
            handler.postDelayed(() -> bringTaskToFront(taskId), 500);
        }
        String name = AppInfoUtils.getAppName(getApplicationContext(), getPackageName());
        Drawable drawable = AppInfoUtils.getAppIcon(getApplicationContext(), getPackageName());
        radioBtnView = findViewById(R.id.radio_btn);
        guideGroup = findViewById(R.id.group);
        tipsText = findViewById(R.id.tips_tv1);
        TextView nameText = findViewById(R.id.app_name_tv);
        ImageView imageView = findViewById(R.id.app_icon_iv);
        name1Text = findViewById(R.id.name1);
        name2Text = findViewById(R.id.name2);
        name3Text = findViewById(R.id.name3);
        name4Text = findViewById(R.id.name4);

        // The default tip wraps the app name in decoded text. handleIntentTips may replace it when
        // the intent carries its own tip.
        tipsText.setText(StringDecoder.decrypt("") + name + StringDecoder.decrypt(""));
        nameText.setText(name);
        imageView.setImageDrawable(drawable);
        scrollView = findViewById(R.id.scroll_view);
        guideFingerView = findViewById(R.id.guide_finger);
        switchBtn = findViewById(R.id.switch_btn);
        switchBtn.setColors(PermissionResources.getHintColor(PermissionManager.getInstance().getConfigCode(), false),
                PermissionResources.getHintColor(PermissionManager.getInstance().getConfigCode(), true),
                Color.parseColor(StringDecoder.decrypt("")), Color.parseColor(StringDecoder.decrypt("")));
        // This must run after every findViewById above, because it and resetAndAnimate write to
        // tipsText, the finger, scroll view, switch and radio views.
        handleIntentTips(getIntent());
        resetAndAnimate();
        if (isFromSettingsPage) {
            guideGroup.setVisibility(View.VISIBLE);
        } else {
            guideGroup.setVisibility(View.GONE);
        }
        if (useRadioButton) {
            switchBtn.setVisibility(View.GONE);
            radioBtnView.setVisibility(View.VISIBLE);
        } else {
            switchBtn.setVisibility(View.VISIBLE);
            radioBtnView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        // Dropping all queued messages cancels both the pending one-second replay and the delayed
        // bringTaskToFront call.
        handler.removeCallbacksAndMessages(null);
        PermissionRequestTask.getInstance().cancelAll();
        if (guideAnimatorSet != null) {
            guideAnimatorSet.cancel();
            guideAnimatorSet.removeAllListeners();
        }
        // The Lottie view may be absent in the chosen layout, so it is wrapped before its
        // animation and listeners are cleared.
        PermissionResult.of((LottieAnimationView) findViewById(R.id.lottie_anime))
                .ifPresent(animeView -> {
                    animeView.cancelAnimation();
                    animeView.removeAllAnimatorListeners();
                });
        if (scrollAnimator != null) {
            scrollAnimator.cancel();
            scrollAnimator.removeAllUpdateListeners();
        }
        // Listeners are removed before each cancel so these animators fire no callbacks while the
        // screen is being torn down.
        if (!animators.isEmpty()) {
            for (ObjectAnimator animator : animators) {
                animator.removeAllListeners();
                animator.cancel();
            }
            animators.clear();
        }
        super.onDestroy();
    }

    @SuppressLint("")
    public final void handleIntentTips(Intent intent) {
        if (intent == null) {
            return;
        }
        // Reads the tip that startGuideActivity stored; a null intent or an empty tip keeps the
        // default text set in onCreate.
        String tips = intent.getStringExtra(StringDecoder.decrypt(""));
        if (TextUtils.isEmpty(tips)) {
            return;
        }
        // A tip equal to this decoded marker is not shown as text. Instead the toast container is
        // hidden and the Lottie tip animation plays.
        if (!tips.equals(StringDecoder.decrypt(""))) {
            int index1 = tips.indexOf(StringDecoder.decrypt(""));
            int index2 = tips.indexOf(StringDecoder.decrypt(""));
            if (index1 >= 0 && index2 >= 0) {
                SpannableString spannableString = new SpannableString(tips);
                // Colors the text between the two markers. For example, with the first marker at 4
                // and the second at 9, characters 5 to 8 are colored, because the span starts one
                // past the first marker and stops before the second.
                spannableString.setSpan(new ForegroundColorSpan(PermissionResources.getStateColor(PermissionManager.getInstance().getConfigCode())),
                        index1 + 1, index2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                // Only for launches not from the settings page on RomDetector.isRomKey1() devices,
                // the last two characters are also colored. For a 20-character tip, these are
                // characters 18 and 19.
                if (!isFromSettingsPage && RomDetector.isRomKey1()) {
                    spannableString.setSpan(new ForegroundColorSpan(PermissionResources.getStateColor(PermissionManager.getInstance().getConfigCode())),
                            tips.length() - 2, tips.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                tipsText.setText(spannableString);
            } else {
                tipsText.setText(tips);
            }
        } else {
            PermissionResult.of((ViewGroup) findViewById(R.id.cl_toast_container)).ifPresent(t -> t.setVisibility(View.GONE));
            PermissionResult.of((LottieAnimationView) findViewById(R.id.lottie_anime)).ifPresent(animeView -> playTipAnimation(animeView));
        }
    }

    /**
     * Static bridges let the anonymous listener and lambdas reach instance members; each one
     * simply forwards or returns the field.
     */
    public static void triggerReset(PermissionGuideActivity activity) {
        activity.resetAndAnimate();
    }

    public static Switch getSwitchBtn(PermissionGuideActivity activity) {
        return activity.switchBtn;
    }

    public static TextView getRadioBtnView(PermissionGuideActivity activity) {
        return activity.radioBtnView;
    }

    /**
     * Shows the Lottie view and fills the four name lines with PermissionManager.getAction(). This
     * happens only when the layout contains the extra guide container, so the name views are
     * written only in layouts that have it.
     */
    private void playTipAnimation(LottieAnimationView animeView) {
        animeView.setVisibility(View.VISIBLE);
        ViewGroup miuiLayout = (ViewGroup) findViewById(R.id.miui_permission_guide_layout);
        if (miuiLayout != null) {
            miuiLayout.setVisibility(View.VISIBLE);
            name1Text.setText(PermissionManager.getAction());
            name2Text.setText(StringDecoder.decrypt("") + PermissionManager.getAction() + StringDecoder.decrypt(""));
            name3Text.setText(StringDecoder.decrypt("") + PermissionManager.getAction() + StringDecoder.decrypt(""));
            name4Text.setText(StringDecoder.decrypt("") + PermissionManager.getAction() + StringDecoder.decrypt(""));
        }
        // setAnimation with a string loads the named Lottie asset, and playAnimation then starts
        // it; onDestroy cancels it.
        animeView.setAnimation(StringDecoder.decrypt(""));
        animeView.playAnimation();
    }

    public static NestedScrollView getScrollView(PermissionGuideActivity activity) {
        return activity.scrollView;
    }

    public static Handler getHandler(PermissionGuideActivity activity) {
        return activity.handler;
    }

}
