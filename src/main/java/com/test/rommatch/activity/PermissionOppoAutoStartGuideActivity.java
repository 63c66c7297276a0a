/*
 * Shows a looping finger animation that demonstrates turning on two switches. The layout, the tint
 * of the tip text and the finger image are all chosen from PermissionManager's config code.
 * onCreate builds the views, schedules a move of this activity's task to the front and starts the
 * loop. startGuideAnimation, the set's listener and startDelayedAnimator pass control to each
 * other through one shared handler and the animators list, and cancelAnimations and onDestroy stop
 * them. Finishing the activity passes the tip text to GuideToastUtils.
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
import unnamed.StringDecoder;

public class PermissionOppoAutoStartGuideActivity extends AppCompatActivity {
   public TextView tipsText;
   public ImageView fingerImage;
   public Switch firstSwitch;
   public Switch secondSwitch;
   public AnimatorSet animatorSet;
   /**
    * Holds the three animators, which are built only once, so cancelAnimations can also stop the
    * one that runs outside the set. The capacity of 10 is only an initial size.
    */
   public List<ObjectAnimator> animators = new ArrayList<>(10);
   /**
    * Every delayed step goes through this one handler: the task move, the chained animator, the
    * switch reset and the restart. This lets onDestroy drop all of them with a single call.
    */
   public Handler handler = new Handler();

   public static void launch(Context context) {
      Intent intent = new Intent(context, PermissionOppoAutoStartGuideActivity.class);
      // FLAG_ACTIVITY_NEW_TASK lets this start from a Context that is not an activity, such as a
      // service or the application context.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(intent);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(PermissionResources.getOppoAutostartGuideLayout(
              PermissionManager.getInstance().getConfigCode()));

      // Bring this task back to the front shortly after the guide opens
      int taskId = getTaskId();
      // The task id is read now, and the move runs on the main thread after 500 ms unless
      // onDestroy clears the handler first.
      handler.postDelayed(() -> bringTaskToFront(taskId), 500L);

      tipsText = findViewById(R.id.tips_tv1);
      SpannableString spannableString = new SpannableString(StringDecoder.decrypt(""));
      // The span runs from index 2 up to 6, with the end excluded, so it tints four characters.
      // The decoded text must be at least 6 characters long, or setSpan throws.
      spannableString.setSpan(new ForegroundColorSpan(PermissionResources.getStateColor(
              PermissionManager.getInstance().getConfigCode())), 2, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
      tipsText.setText(spannableString);

      fingerImage = findViewById(R.id.guide_finger);
      fingerImage.setImageResource(PermissionResources.getGuideFingerImage(
              PermissionManager.getInstance().getConfigCode()));

      firstSwitch = findViewById(R.id.switch_btn_2);
      firstSwitch.setColors(
              Color.parseColor(StringDecoder.decrypt("")),
              Color.parseColor(StringDecoder.decrypt("")),
              Color.parseColor(StringDecoder.decrypt("")),
              Color.parseColor(StringDecoder.decrypt("")));

      secondSwitch = findViewById(R.id.switch_btn_3);
      secondSwitch.setColors(
              Color.parseColor(StringDecoder.decrypt("")),
              Color.parseColor(StringDecoder.decrypt("")),
              Color.parseColor(StringDecoder.decrypt("")),
              Color.parseColor(StringDecoder.decrypt("")));

      startGuideAnimation();
   }

   private void bringTaskToFront(int taskId) {
      try {
         // Any exception is swallowed, for example a SecurityException when moving the task is not
         // allowed, so the guide still shows.
         ActivityManager activityManager = (ActivityManager) getSystemService(StringDecoder.decrypt(""));
         activityManager.moveTaskToFront(taskId, 0);
      } catch (Exception e) {
      }
   }

   @Override
   public void onDestroy() {
      // Pending callbacks are removed before the animations are cancelled, so no queued restart
      // can start the set again afterwards.
      handler.removeCallbacksAndMessages(null);
      cancelAnimations();
      super.onDestroy();
   }

   public final void startDelayedAnimator(ObjectAnimator animator, Animator.AnimatorListener listener) {
      handler.postDelayed(() -> {
         // The same animator is reused on every loop. Clearing its old listeners first keeps the
         // end callbacks from piling up and firing more than once.
         animator.removeAllListeners();
         animator.addListener(listener);
         animator.start();
      }, 200L);
   }

   public final void cancelAnimations() {
      if (animatorSet != null) {
         // Cancelling an AnimatorSet also calls onAnimationEnd, so the listeners are removed first
         // to stop that call from checking a switch and chaining the next step.
         animatorSet.removeAllListeners();
         animatorSet.cancel();
         StringDecoder.decrypt("");
         StringDecoder.decrypt("");
      }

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

   public final void startGuideAnimation() {
      // The finger is reset to rest so that every loop starts from the same place.
      fingerImage.setTranslationX(0.0F);
      fingerImage.setTranslationY(0.0F);

      // The set and its listener are built only on the first call, and later calls just start the
      // same set again.
      if (animatorSet == null) {
         animatorSet = new AnimatorSet();
         animatorSet.setInterpolator(new LinearInterpolator());

         ObjectAnimator slideDownAnimator = ObjectAnimator.ofFloat(
                 fingerImage,
                 StringDecoder.decrypt(""),
                 new float[]{DensityUtils.dp(10), 0.0f}
         );
         slideDownAnimator.setDuration(600L);
         animators.add(slideDownAnimator);

         ObjectAnimator slideLeftAnimator = ObjectAnimator.ofFloat(
                 fingerImage,
                 StringDecoder.decrypt(""),
                 new float[]{-DensityUtils.dp(100), 0.0f}
         );
         slideLeftAnimator.setDuration(600L);
         animators.add(slideLeftAnimator);

         ObjectAnimator moveRightAnimator = ObjectAnimator.ofFloat(
                 fingerImage,
                 StringDecoder.decrypt(""),
                 new float[]{0.0f, DensityUtils.dp(50)}
         );
         moveRightAnimator.setDuration(500L);
         animators.add(moveRightAnimator);

         // The first two animators run together for 600 ms. The third is left out of the set and
         // is started later by the listener.
         animatorSet.play(slideDownAnimator).with(slideLeftAnimator);
         animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
               fingerImage.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
               firstSwitch.setChecked(true);
               // Timing trace: the set ends at 600 ms and the first switch is checked. 200 ms
               // later the third animator runs for 500 ms and ends at about 1300 ms, when the
               // second switch is checked. The finger is hidden and both switches reset at about
               // 2300 ms, and the loop restarts at about 3300 ms.
               startDelayedAnimator(moveRightAnimator, new AnimatorListenerAdapter() {
                  @Override
                  public void onAnimationEnd(Animator animation) {
                     secondSwitch.setChecked(true);
                     handler.postDelayed(() -> {
                        fingerImage.setVisibility(View.GONE);
                        firstSwitch.setChecked(false);
                        secondSwitch.setChecked(false);
                     }, 1000L);
                     handler.postDelayed(() -> startGuideAnimation(), 2000L);
                  }
               });
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
         });
      }

      animatorSet.start();
   }

   @Override
   public void finish() {
      // The current tip text is passed on before closing, so onClick and any other caller of
      // finish all go through this step.
      GuideToastUtils.scheduleShowDefault(tipsText.getText());
      super.finish();
   }

   @SensorsDataInstrumented
   public void onClick(View view) {
      // Closes the guide first, then reports the click to the Sensors Data tracker.
      finish();
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
   }
}
