/*
 * Handles the first theme-list response with the same public-key decrypt, URL decode and fastjson
 * parse. A non-empty list is posted and saved under the view model's page and the current category
 * id.
 */
package com.eltaria.callmodule.vm

import com.alibaba.fastjson.JSON
import com.blizzard.tool.network.response.IResponse
import com.eltaria.callmodule.data.model.ThemeList
import com.xiang.yun.encode.EncodeUtils
import java.net.URLDecoder
import unnamed.StringDecoder
import unnamed.ThemeRepository

// Decrypts and parses the theme list, posts it and hands it to ThemeRepository
internal class ThemeListCallback(private val model: ThemeShowViewModel) : IResponse<Any> {
    override fun onSuccess(t: Any?) {
        val themeList = JSON.parseObject(URLDecoder.decode(EncodeUtils.decryptByPublic(t.toString()), StringDecoder.decrypt("")), ThemeList::class.java)
        if (themeList != null) {
            if (themeList.list == null || themeList.list!!.isEmpty()) {
                themeList.hasNext = false
            } else {
                model.getThemeLiveData.postValue(themeList.list)
                // Page and category id are read when the response arrives, not when the request
                // was made.
                ThemeRepository.saveClassifiedThemes(themeList.list, model.page,
                    ThemeListViewModel.categoryId.toLong()
                )
            }
        }
    }

    /**
     * Failures are ignored and, unlike the next-page callback, leave requesting unchanged.
     */
    override fun onFailure(code: String?, msg: String?) {}
}
