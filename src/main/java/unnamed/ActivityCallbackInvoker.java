package unnamed;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

/**
 * Runs the given action with the given activity when invoked.
 */
public final class ActivityCallbackInvoker implements Function0 {
  public ActivityCallbackInvoker(ActivityAction callback, Activity activity) {
    this.callback = callback;
    this.activity = activity;
  }

  @Override
  public final Object invoke() {
    this.callback.perform(this.activity);
    return null;
  }

  public final ActivityAction callback;

  public final Activity activity;
}
