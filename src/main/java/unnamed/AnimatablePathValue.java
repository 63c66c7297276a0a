package unnamed;

import android.graphics.PointF;

import java.util.List;

public class AnimatablePathValue implements AnimatableValue<PointF, PointF> {
  public final List<Keyframe<PointF>> keyframes;

  public AnimatablePathValue(List<Keyframe<PointF>> keyframes) {
    this.keyframes = keyframes;
  }

  @Override public boolean isStatic() {
    return keyframes.size() == 1 && keyframes.get(0).isStatic();
  }

  @Override public List<Keyframe<PointF>> getKeyframes() {
    return keyframes;
  }

  @Override public ValueCallback2<PointF, PointF> createAnimation() {
    return keyframes.get(0).isStatic() ? new PointFValueAnimator(keyframes)
        : new PathValueAnimator(keyframes);
  }
}
