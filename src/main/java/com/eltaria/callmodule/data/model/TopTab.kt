/*
 * Describes one top tab that fastjson fills from JSON and ObjectBox persists as an entity, pairing
 * the after- and before- JSON keys with the selected and unselected icons and colours.
 */
package com.eltaria.callmodule.data.model

import androidx.annotation.Keep
import com.alibaba.fastjson.annotation.JSONField
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * entityId is the ObjectBox key and is assigned on put while it is 0; id is the JSON id, so tabs
 * with equal ids can still be stored as separate rows.
 */
@Keep
@Entity
data class TopTab(
    @JSONField(name = "id")
    var id: Int = 0,
    var categoryId: String = "",
    @Id
    var entityId: Long = 0L,

    /**
     * 名称
     */
    @JSONField(name = "name")
    val tabName: String = "",

    /**
     * 类型
     */
    @JSONField(name = "type")
    val tabType: Int = 0,

    /**
     * 标签介绍
     */
    val introduce: String = "",
    val backgroundUrl: String = "",
    var isSelect: Boolean = false,

    /**
     * 选中icon
     */
    @JSONField(name = "afterIcon")
    var selecteIcon: String = "",

    /**
     * 未选中icon
     */
    @JSONField(name = "beforeIcon")
    var unselecteIcon: String = "",

    /**
     * 选中字体颜色
     */
    @JSONField(name = "afterFontColor")
    val afterFontColor: String = "",

    /**
     * 未选中字体颜色
     */
    @JSONField(name = "beforeFontColor")
    val beforeFontColor: String = "",

    /**
     * 所属分类
     */
    var classify: String = "",
)
