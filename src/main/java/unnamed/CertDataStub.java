/*
 * Server side of a Binder interface. The constructor registers the interface descriptor with
 * BinderStub. asInterface returns the in-process CertData when the binder has one and otherwise
 * wraps the binder in CertDataProxy; the binder must be non-null because it is dereferenced
 * directly. dispatchTransact routes incoming calls to the two abstract methods.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class CertDataStub extends BinderStub implements CertData {
  public CertDataStub() {
    super("com.google.android.gms.common.internal.ICertData");
  }

  public static CertData asInterface(IBinder binder) {
    IInterface iInterface = binder
        .queryLocalInterface("com.google.android.gms.common.internal.ICertData");
    return iInterface instanceof CertData ? (CertData) iInterface : new CertDataProxy(binder);
  }

  /**
   * Code 1 returns getCertBundle's ObjectWrapper through ParcelHelper, and code 2 returns
   * getVersion's int. Each writes the no-exception header before the payload so the caller can
   * read the reply. Any other code returns false, meaning not handled.
   */
  @Override
  public final boolean dispatchTransact(int code, Parcel data, Parcel reply, int myflags) throws RemoteException { switch (code) { case 1: { ObjectWrapper result = this.getCertBundle(); reply.writeNoException(); ParcelHelper.writeParcelable(reply, result); return true; } case 2: { int result2 = this.getVersion(); reply.writeNoException(); reply.writeInt(result2); return true; } } return false; }
}
