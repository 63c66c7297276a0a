/*
 * Adapts an ActivityAction and its Activity into a Kotlin no-argument function, so that invoke
 * runs the action on that activity and returns null.
 */
package unnamed;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

public final class ActivityCallbackFunction implements Function0 {
   public final ActivityAction action;
   public final Activity activity;

   public ActivityCallbackFunction(ActivityAction action, Activity activity) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      this.action.run(this.activity);
      return null;
   }
}
