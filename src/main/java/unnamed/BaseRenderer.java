/*
 * Abstract GLSurfaceView renderer base that keeps a required Context and leaves subclasses to
 * supply frame drawing, configuration and resize handling.
 */
package unnamed;

import android.content.Context;
import android.opengl.GLSurfaceView;

import androidx.annotation.NonNull;

public abstract class BaseRenderer implements GLSurfaceView.Renderer {
    /**
     * 必填的参数
     */
    public final Context context;


    /**
     * Takes a FrameInfo rather than GL10, so it overloads rather than overrides the Renderer draw
     * callback.
     */
    public abstract void onDrawFrame(@NonNull FrameInfo taskDispatcher);

    public abstract void onConfigure(int width, int height, int configOptimizer);

    public abstract void onResize(int width, int height);

    public BaseRenderer(@NonNull Context context) {
        this.context = context;
    }

}
