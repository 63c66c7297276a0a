/*
 * Defines an IProvider contract with one method that shows an ad for an action, description and
 * path.
 */
package unnamed

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.xiang.yun.common.base.common.ad.XYAdPath

interface AdProvider : IProvider {

    fun showAd(
        context: Context?,
        adAction: Int,
        actionDesc: String?,
        adPath: XYAdPath?
    )
}
