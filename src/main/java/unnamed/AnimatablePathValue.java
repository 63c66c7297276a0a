/*
 * Holds PointF keyframes for Lottie and picks the animation type from them: a static first
 * keyframe gives a point animation, otherwise a path animation.
 */
package unnamed;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PathKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.value.Keyframe;

import android.graphics.PointF;

import java.util.List;

public class AnimatablePathValue implements AnimatableValue<PointF, PointF> {
  public final List<Keyframe<PointF>> keyframes;

  public AnimatablePathValue(List<Keyframe<PointF>> keyframes) {
    this.keyframes = keyframes;
  }

  @Override public boolean isStatic() {
    // An empty list returns false here.
    return keyframes.size() == 1 && keyframes.get(0).isStatic();
  }

  @Override public List<Keyframe<PointF>> getKeyframes() {
    return keyframes;
  }

  @Override public BaseKeyframeAnimation<PointF, PointF> createAnimation() {
    // Only the first keyframe decides. An empty list makes get(0) throw IndexOutOfBoundsException.
    return keyframes.get(0).isStatic() ? new PointKeyframeAnimation(keyframes)
        : new PathKeyframeAnimation(keyframes);
  }
}
