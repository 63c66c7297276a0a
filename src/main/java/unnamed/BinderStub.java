/*
 * A local Binder object that is its own IInterface. The constructor registers it under the given
 * descriptor, and onTransact screens each incoming call before passing it to dispatchTransact,
 * which subclasses override to handle their own transaction codes.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub extends Binder implements IInterface {

    public BinderStub(String descriptor) {
        this.attachInterface(this, descriptor);
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above 0xffffff lie outside the user transaction range. They go to Binder's
        // built-in handling first and reach dispatchTransact only if that declines them. Lower
        // codes must begin with this object's interface token, or enforceInterface rejects the
        // call.
        if (code > 0xffffff) {
            boolean success = super.onTransact(code, data, reply, flags);
            if (success) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        return dispatchTransact(code, data, reply, flags);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    /**
     * By default every code is reported as unhandled.
     */
    public boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return false;
    }

}
