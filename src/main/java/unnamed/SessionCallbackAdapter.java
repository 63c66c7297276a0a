/*
 * Adapts a ProcessingCaptureSession to a Function: apply casts its input to Void, hands it to the
 * session's single-argument method, and returns null.
 */
package unnamed;

import androidx.arch.core.util.Function;
import androidx.camera.camera2.internal.ProcessingCaptureSession;

public final class SessionCallbackAdapter implements Function
{
    public final ProcessingCaptureSession session;
    public SessionCallbackAdapter(ProcessingCaptureSession up)
    {
        this.session = up;
    }

    @Override
    public final Object apply(Object imageSource)
    {
        this.session.磫烧刍霿晫拵貳鐜癿眻((Void) imageSource);
        return null;
    }
}
