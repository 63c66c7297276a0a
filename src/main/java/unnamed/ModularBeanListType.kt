package unnamed

import com.blizzard.toolmodularui.bean.ModularBean
import com.google.gson.reflect.TypeToken

/** 模块列表的 TypeToken，供 Gson 解析使用 */
class ModularBeanListType : TypeToken<MutableList<ModularBean>>()
