/*
 * A Lottie layer that paints nothing and always reports empty bounds, while keeping the base
 * layer's behaviour for everything else.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.Layer;

public class EmptyLayer extends AnimationParams{

    public EmptyLayer(LottieDrawable lottieDrawable,Layer layerModel){
        super(lottieDrawable,layerModel);
    }

    @Override
    public void drawLayer(Canvas canvas,Matrix parentMatrix,int parentAlpha){
    }

    @Override
    public void getBounds(RectF outBounds,Matrix parentMatrix,boolean applyParents){
        super.getBounds(outBounds,parentMatrix,applyParents);
        // Runs after the base call so that whatever bounds the base computed are replaced by an
        // empty rectangle.
        outBounds.set(0,0,0,0);
    }
}
