package unnamed

import com.blizzard.tool.network.response.IResponse
import com.eltaria.callmodule.data.model.WallPaperCategoryBean

/**
 * Loads the theme categories of a type from the server (the category route of ThemeDataRepository).
 */
class WallpaperCategoryLoader {
    fun loadCategories(
        type: Int,
        onSuccess: (List<WallPaperCategoryBean>?) -> Unit,
        onError: (String) -> Unit
    ) {
        ApiClient.get(RequestPayloadBuilder.buildUrl(AppStrings.currentLabel))
            .param(StringDecoder.decrypt(""), type)
            .send(object : IResponse<List<WallPaperCategoryBean>> {
                override fun onSuccess(t: List<WallPaperCategoryBean>?) = onSuccess(t)

                override fun onFailure(code: String?, msg: String?) = onError(msg ?: "")
            })
    }
}
