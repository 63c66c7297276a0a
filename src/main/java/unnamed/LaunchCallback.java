/*
 * Kotlin no-argument callback that forwards each call to LaunchActivity.handleLaunchCallback and
 * returns null.
 */
package unnamed;

import com.calvevan.major.module.lauch.LaunchActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 回调时交给 LaunchActivity 处理
 */
public final class LaunchCallback implements Function0<Unit> {
  /**
   * Shared stateless instance; no other construction is needed.
   */
  public static final LaunchCallback INSTANCE = new LaunchCallback();

  @Override
  public Unit invoke() {
    Unit result = null;
    LaunchActivity.handleLaunchCallback();

    return result;
  }
}
