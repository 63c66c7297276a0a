/*
 * Loads wallpaper categories through WallpaperCategoryLoader and posts them to categoryLiveData.
 * loadWallPaperCategories copies each returned item into a new WallPaperCategoryBean and posts the
 * list in reverse order. On error it posts null and shows the message as a short toast.
 */
package com.eltaria.callmodule.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils
import com.eltaria.callmodule.data.model.WallPaperCategoryBean
import unnamed.WallpaperCategoryLoader

class LazyHomeViewModel : ViewModel() {

    var categoryLiveData: MutableLiveData<List<WallPaperCategoryBean>>? = null
    val repository = WallpaperCategoryLoader()

    init {
        categoryLiveData = MutableLiveData<List<WallPaperCategoryBean>>()
    }

    fun loadWallPaperCategories(type: Int) {
        repository.loadCategories(
            type = type,
            onSuccess = { categories ->
                val results = ArrayList<WallPaperCategoryBean>()
                if (categories != null) {
                    // A null categories posts nothing, so observers keep their previous value,
                    // while an empty list posts an empty list.
                    categories.forEach {
                        val bean = WallPaperCategoryBean()
                        bean.id = it.id
                        bean.type = it.type
                        bean.categoryId = it.categoryId
                        bean.name = it.name
                        bean.backgroundUrl = it.backgroundUrl
                        results.add(bean)
                    }
                    // reversed() builds a new list, so the loader's last item comes first, e.g. A,
                    // B, C posts C, B, A.
                    categoryLiveData?.postValue(results.reversed())
                }
            },
            onError = {
                categoryLiveData?.postValue(null)
                ToastUtils.showShort(it)
            }
        )
    }

}
