/*
 * Builds one provider configuration at construction by passing a PrimaryProvider, an
 * AutoFocusAction and a WhiteBalanceAction to AdProviderFactory.create, and getProvider always
 * returns that same stored instance.
 */
package unnamed;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
public class AdProviderHolder extends BaseAdProvider {

    public final AdConfig2 adProvider;

    public AdProviderHolder() {
        adProvider = AdProviderFactory.create(new PrimaryProvider(), new AutoFocusAction(),new WhiteBalanceAction());
    }

    @NonNull
    @Override
    public AdConfig2 getProvider() {
        return adProvider;
    }
}
