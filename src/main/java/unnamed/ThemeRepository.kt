/*
 * Stores and queries ThemeData entities in one ObjectBox box. Lookups filter on a flag (current,
 * theme, liked) or on a case-insensitive classify id with a page number. Saving a classified page
 * swaps in the stored current theme, wipes that classification, then writes the list. Toggling a
 * like updates the flag, the count, the stored row and FileNameHelper.currentTheme.
 */
package unnamed

import com.eltaria.callmodule.data.model.ThemeData
import com.eltaria.callmodule.data.model.ThemeData_
import com.eltaria.callmodule.vm.ThemeShowViewModel
import io.objectbox.Box
import io.objectbox.kotlin.query
import io.objectbox.query.QueryBuilder
import kotlin.jvm.JvmStatic

object ThemeRepository {

    /**
     * Created when the object is first used, so BoxStoreHolder.boxStore must be ready before any
     * call here.
     */
    private val themeBox: Box<ThemeData> =
        BoxStoreHolder.boxStore.boxFor(ThemeData::class.java)

    /**
     * 获取 Box
     */
    fun getBox(): Box<ThemeData> = themeBox

    /**
     * 查询当前使用的主题，没有则返回 null
     */
    @JvmStatic
    fun findCurrentTheme(): ThemeData? {
        // Returns null when no row has the current flag set, and only the first row when several
        // do.
        return themeBox.query {
            equal(ThemeData_.isCurrentTheme, true)
        }.findFirst()
    }

    /**
     * 根据分类 id 和页码查询
     */
    fun findByClassifyAndPage(
        classifyId: String,
        page: Long
    ): List<ThemeData> {
        return themeBox.query()
            .equal(ThemeData_.classifyId, classifyId, QueryBuilder.StringOrder.CASE_INSENSITIVE)
            .equal(ThemeData_.currentPage, page)
            .build()
            .find()
    }

    /**
     * 删除一条 ThemeData
     */
    fun removeTheme(data: ThemeData): Boolean {
        return themeBox.remove(data)
    }

    /**
     * 保存一条 ThemeData
     */
    fun saveTheme(data: ThemeData): Long {
        return themeBox.put(data)
    }

    fun findThemes(): MutableList<ThemeData> {
        return themeBox.query {
            equal(ThemeData_.isTheme, true)
        }.find()
    }


    /**
     * 用当前主题替换列表中同 videoUrl 的一项，清空该分类旧数据后保存到数据库
     *
     */
    fun saveClassifiedThemes(
        data: List<ThemeData>,
        classifyId: String,
        pageNum: Long
    ) {
        val currentTheme = findCurrentTheme()
        val mutableData = data.toMutableList()
        if (currentTheme != null) {
            // 记录最后一个与当前主题 videoUrl 相同的位置
            var currentIndex = -1
            // The whole list is scanned, so the last match wins: if items 1 and 3 share the
            // current videoUrl, item 3 is replaced by the stored current theme.
            data.forEachIndexed { index, theme ->
                if (theme.videoUrl == currentTheme.videoUrl) {
                    currentIndex = index
                }
            }
            if (currentIndex != -1) {
                mutableData[currentIndex] = currentTheme
            }
        }
        // Removes every page of this classification, not just pageNum, so only the new list
        // remains for it.
        themeBox.query()
            .equal(ThemeData_.classifyId, classifyId, QueryBuilder.StringOrder.CASE_INSENSITIVE)
            .build()
            .remove()

        mutableData.forEach { theme ->
            theme.classifyId = classifyId
            theme.currentPage = pageNum
            // Falls back to a blank adId when there is no advertisement.
            theme.adId = theme.advertisement?.redirectId ?: ""
            getBox().put(theme)
        }
    }

    /**
     * 查找所有喜欢
     */
    suspend fun findLikedThemes(): MutableList<ThemeData> {
        return getBox().query {
            equal(ThemeData_.isLike, true)
        }.find()
    }


    /**
     * 切换点赞状态
     */
    suspend fun ThemeData.toggleLike() {
        // 修改点赞状态和点赞数
        isLike = !isLike
        // The count follows the new flag: liking adds one and unliking subtracts one.
        likeCount += if (isLike) 1 else -1

        if (isLike) {
            ThemeShowViewModel.uploadEvent(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                id
            )
            getBox().put(this)
        } else {
            // 如果取消点赞且 pk 存在，则删除记录
            if (entityId > 0) getBox().remove(this@toggleLike)
        }


        // Membership is flipped separately from the database flag, using ThemeData equality.
        FileNameHelper.apply {
            if (currentTheme.contains(this@toggleLike))
                currentTheme.remove(this@toggleLike)
            else
                currentTheme.add(this@toggleLike)
        }

    }
}
