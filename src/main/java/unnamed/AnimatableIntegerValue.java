/*
 * Keyframe animation over AdData values whose value callback is an AdItemProvider created from
 * adSlotId.
 */
package unnamed;

import java.util.List;

public class AnimatableIntegerValue extends BaseKeyframeAnimation<AdData, AdData> {

  public AnimatableIntegerValue(List<Keyframe<AdData>> keyframes) {
    super(keyframes);
  }



  @Override
  public ValueCallback2<AdData, AdData> createValueCallback() {
    return new AdItemProvider(adSlotId);
  }

}
