/*
 * Fetches the modular UI configuration for a fake tab from the server and publishes the parsed
 * module list on modularUiLive. The response is re-serialized and parsed into Modular, and its
 * moduleInfo string is itself JSON that is parsed into a list of ModularBean. Subclasses see that
 * list through onModulesLoaded before observers do.
 */
package unnamed

import com.blankj.utilcode.util.GsonUtils
import com.blizzard.tool.base.live.Live
import com.blizzard.tool.network.response.IResponse
import com.blizzard.toolmodularui.bean.Modular
import com.blizzard.toolmodularui.bean.ModularBean

open class ModularUiViewModel {

    // 模块化UI
    val modularUiLive = Live<List<ModularBean>>()

    // fake
    val fakeTabLive = Live<List<ModularBean>>()

    /** 拉取假Tab的模块化UI配置 */
    fun loadFakeTabModule(type: Int) {
        "缺失模块化UI $type"
        val url = RequestPayloadBuilder.buildUrl("tool-appbase-service/api/fakeTabModule/getClientFakeTabModuleConfig")
        ApiClient.get(url + "?clientFakeId=${type}")
            .enqueue(object : IResponse<Any> {
                override fun onFailure(code: String?, msg: String?) {
                    // A network failure publishes an empty list rather than leaving the value
                    // unset.
                    modularUiLive.value = mutableListOf()
                }

                override fun onSuccess(data: Any?) {
                    val response = GsonUtils.fromJson(GsonUtils.toJson(data), Modular::class.java)
                    try {
                        "模块化UI数据 ${response.moduleInfo}"
                        val list = GsonUtils.fromJson<MutableList<ModularBean>>(response.moduleInfo, ModularBeanListType().type)
                        onModulesLoaded(list)
                        modularUiLive.value = list
                    } catch (e: Exception) {
                        // A malformed moduleInfo, or an exception thrown by onModulesLoaded, also
                        // ends in an empty list.
                        modularUiLive.value = mutableListOf()
                    }
                }
            })
    }

    open fun onModulesLoaded(list: List<ModularBean>) {}
}
