package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/** The certificate-data binder interface of the Play services basement copies (CertDataStub, CertDataProxy). */
public interface CertData extends IInterface {
    ObjectWrapper getCertBundle() throws RemoteException;

    int getVersion() throws RemoteException;
}
