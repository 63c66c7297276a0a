/*
 * ARouter provider contract for setup with a Context and a flag that selects test mode.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface InitProvider extends IProvider {
    void initialize(Context context, boolean isTest);
}
