/*
 * Client-side binder proxy for the ICertData interface: each call sends an empty request parcel
 * under a transaction code, reads one value from the reply and recycles the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class CertDataProxy extends  BinderProxy implements CertData {

    public CertDataProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.ICertData");
    }

    @Override
    public final int getVersion() throws RemoteException {
        // Transaction code 2 answers with a single int, which must be read before the reply parcel
        // is recycled.
        Parcel r = transactAndReply(2, obtainParcel());
        int i = r.readInt();
        r.recycle();
        return i;
    }

    @Override
    public final ObjectWrapper getCertBundle() throws RemoteException {
        Parcel r = transactAndReply(1, obtainParcel());
        // Code 1 returns a binder that is wrapped as an ObjectWrapper interface.
        ObjectWrapper wrapper = ObjectWrapper.Stub.asInterface(r.readStrongBinder());
        r.recycle();
        return wrapper;
    }
}
