/*
 * Eases a fraction from 0 to 1 along a curve that is linear-minus-exponential for the first eighth
 * and exponential approach afterwards.
 */
package unnamed;

import android.view.animation.Interpolator;

/**
 * Exponential interpolator.
 */
public class ExponentialInterpolator implements Interpolator {
  /**
   * exponential(1.0f) is about 0.99942, slightly below 1, so this factor, about 1.00058, stretches
   * the curve to end exactly at 1.
   */
  public final static float scaleFactor = 1f / exponential(1.0f);
  public final static float offset = 1f - scaleFactor * exponential(1.0f);

  /**
   * @return exponential-scale value for the given fraction.
   */
  public static float exponential(float fraction) {
    final float x = 8 * fraction;

    if (x < 1.0f) {
      return x - (1 - (float) Math.exp(-x));
    } else {
      // This equals the first branch's value at x = 1, which is 1 - (1 - e^-1), so the two pieces
      // join without a jump.
      final float start = 0.36787945f;
      return start + (1 - start)
          * (1f - (float) Math.exp(-(x - 1)));
    }
  }

  @Override
  public float getInterpolation(float input) {
    final float interpolation = scaleFactor * exponential(input);
    return interpolation > 0 ? interpolation + offset : interpolation;
  }
}
