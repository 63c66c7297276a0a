/*
 * Registers an ARouter provider under a fixed route path; its init hook does no work.
 */
package unnamed

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.template.IProvider

@Route(path="/business/IModuleBusinessService")
class BusinessServiceProvider : IProvider {

    override fun init(context: Context?) {

    }

}
