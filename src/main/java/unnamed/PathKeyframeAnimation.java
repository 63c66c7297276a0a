/*
 * Keyframe animation from PointData to Path that builds its keyframe callback as a PathKeyframe.
 */
package unnamed;

import android.graphics.Path;

import java.util.List;

public class PathKeyframeAnimation extends BaseKeyframeAnimation<PointData, Path>
{
	public PathKeyframeAnimation(List<Keyframe<PointData>> keyframes)
	{
		super(keyframes);
	}

	@Override
	public ValueCallback2<PointData, Path> createPathKeyframe()
	{
		// adSlotId is the inherited field handed to PathKeyframe.
		return new PathKeyframe(adSlotId);
	}
}
