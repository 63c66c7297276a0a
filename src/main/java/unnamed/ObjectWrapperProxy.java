/*
 * Wraps an IBinder with the IObjectWrapper interface descriptor, passing both to BinderProxy.
 */
package unnamed;

import android.os.IBinder;

public final class ObjectWrapperProxy extends BinderProxy implements ObjectWrapper {
    public ObjectWrapperProxy(final IBinder binder) {
        super(binder, "com.google.android.gms.dynamic.IObjectWrapper");
    }
}
