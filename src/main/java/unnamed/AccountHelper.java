package unnamed;

import android.accounts.Account;
import android.os.Binder;
import android.os.RemoteException;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.common.annotation.KeepForSdk;

public class AccountHelper extends AccountService.AccountServiceStub {
    @RecentlyNullable
    @KeepForSdk
    public static Account getAccount(@RecentlyNonNull AccountService accountService) {
        Account account = null;
        if (accountService != null) {
            long identityToken = Binder.clearCallingIdentity();
            try {
                account = accountService.getAccount();
            } catch (RemoteException ignored) {
            } finally {
                Binder.restoreCallingIdentity(identityToken);
            }
        }
        return account;
    }
}
