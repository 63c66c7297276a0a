/*
 * Binder interface for fetching an identifier string from a remote service. asInterface returns
 * the in-process implementation when the binder has one, and otherwise wraps the binder in a
 * Proxy. The Proxy's fetchId writes the package name, key and signature into a parcel, transacts,
 * and reads back a string.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOpenId extends IInterface {

    abstract class Stub extends Binder implements IOpenId {

        /**
         * A null binder yields null, so callers must check the result before calling fetchId.
         */
        public static IOpenId asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }

            IInterface localInterface = binder.queryLocalInterface("com.heytap.openid.IOpenID");
            if (localInterface != null && localInterface instanceof IOpenId) {
                return (IOpenId) localInterface;
            }

            // Each call for a remote binder creates a new Proxy; proxies are not cached.
            return new Proxy(binder);
        }

        public static class Proxy implements IOpenId {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            public String fetchId(String packageName, String key, String signature)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // 写入数据
                    _data.writeInterfaceToken("com.heytap.openid.IOpenID");
                    _data.writeString(packageName);
                    _data.writeString(key);
                    _data.writeString(signature);

                    // Code 1 is IBinder.FIRST_CALL_TRANSACTION, and flag 0 makes the call block
                    // until the reply arrives.
                    remote.transact(1, _data, _reply, 0);
                    // Rethrows any exception the service wrote into the reply, before the string
                    // is read.
                    _reply.readException();

                    // 读取返回值
                    String result = _reply.readString();
                    return result;

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
