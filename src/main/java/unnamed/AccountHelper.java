/*
 * Reads an Account from an IAccountAccessor binder with the caller's binder identity cleared, so
 * the remote call runs as this process; it returns null when the accessor is null.
 */
package unnamed;

import android.accounts.Account;
import android.os.Binder;
import android.os.RemoteException;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.IAccountAccessor;

public abstract class AccountHelper extends IAccountAccessor.Stub {
    @RecentlyNullable
    @KeepForSdk
    public static Account getAccount(@RecentlyNonNull IAccountAccessor accountService) {
        Account account = null;
        if (accountService != null) {
            // The token is restored in finally so identity resets even if zzb throws, and a
            // RemoteException leaves account null.
            long identityToken = Binder.clearCallingIdentity();
            try {
                account = accountService.zzb();
            } catch (RemoteException ignored) {
            } finally {
                Binder.restoreCallingIdentity(identityToken);
            }
        }
        return account;
    }
}
