/*
 * Handles a paging response. The payload is decrypted with the public key, URL-decoded and parsed
 * by fastjson into ThemeList, and only its list reaches getThemeLiveData.
 */
package com.eltaria.callmodule.vm

import com.alibaba.fastjson.JSON
import com.blizzard.tool.network.response.IResponse
import com.eltaria.callmodule.data.model.ThemeList
import com.xiang.yun.encode.EncodeUtils
import java.net.URLDecoder
import unnamed.StringDecoder

// Decrypts and parses the next page of themes; posts it only when it is not empty
internal class NextPageThemeListCallback(private val model: ThemeShowViewModel) : IResponse<Any> {
    override fun onFailure(code: String?, msg: String?) {
        // A failure only clears requesting and posts nothing, so observers keep their current
        // list.
        model.requesting = false
    }

    override fun onSuccess(t: Any?) {
        val themeList = JSON.parseObject(URLDecoder.decode(EncodeUtils.decryptByPublic(t.toString()), StringDecoder.decrypt("")), ThemeList::class.java)
        if (themeList != null) {
            // A null list and an empty list both give hasNext false, so an empty page posts
            // nothing.
            themeList.hasNext = !(themeList.list == null || themeList.list!!.isEmpty())
            if (themeList.hasNext) {
                model.getThemeLiveData.postValue(themeList.list)
            }
        }
    }
}
