/*
 * Models one list item with media URLs, counters, ad settings and local state. It is stored as an
 * ObjectBox entity, parcelled between Android components and copied through Gson. Storage and
 * parcelling cover different fields. ObjectBox skips the annotated advertisement field, while the
 * parcel also carries time, songName, isPlayingRingtone, ringtoneHot and number, which toString
 * leaves out. writeToParcel and ThemeDataCreator.createFromParcel must keep the same field order,
 * since the parcel holds no names. The is-checks turn the numeric codes in type, adLabel and
 * showLikeCount into booleans.
 */
package com.eltaria.callmodule.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.alibaba.fastjson.annotation.JSONField
import com.google.gson.Gson
import com.xiang.yun.major.adcore.core.XYAdHandler
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Transient
import java.util.Arrays
import unnamed.MultiTypeItem
import unnamed.FileNameHelper
import unnamed.StringDecoder

/**
 * entityId is the ObjectBox key, so 0 marks an object not yet stored and a put assigns the real
 * value; id is a separate value, and it is the one equals compares. picUrlList and adWorker have
 * JVM-transient backing fields, so Gson skips them.
 */
@Keep
@Suppress("ALL")
@Entity
class ThemeData(
    @Id
    var entityId: Long = 0,
    var id: String = "", // 主题id
    var coverUrl: String = "", // 列表预览图
    @JSONField(name = "sourceUrlSmall")
    var detailCoverUrl: String = "", // 主题详情封面图
    var shareUrl: String = "", // 分享出去的主题 详情页面
    var title: String = "", // 标题
    var showTitle: String = "",
    var ringUrl: String = "", // 配乐 音频url
    @JSONField(name = "sourceUrl")
    var videoUrl: String = "", // 主题视频
    var likeCount: Int = 0, // 点赞数
    var showLikeCount: Int = 0, // 是否显示点赞数  1：显示 0：隐藏
    var type: Int = 0, // 广告类型，3：详情 6：信息流
    var categoryId: Int = 0, //分类 id
    var status: Int = 0, // 主题状态
    var addType: Int = 0, // 添加方式
    var imageUrl: String = "", //默认大图
    var author: String = "", // 主题作者
    var templateType: Int = 0, // 模板类型
    var isNew: Boolean = false,  // 是否是新的
    @kotlin.jvm.Transient
    var picUrlList: Array<String> = Array(9) { "" }, // 主题图片预览图地址

    @Transient
    var advertisement: Advertisement? = null, // 广告
    var adLabel: Int = 0,  // 是否显示广告标签   1：显示 0：隐藏
    var path: String = "", // 主题存储文件夹地址
    var isLike: Boolean = false, // 是否喜欢了
    var isDown: Boolean = false, // 是否下载了
    var isCurrentTheme: Boolean = false, // 是否当前应用的主题
    var isTheme: Boolean = false, // 主题数据 || 配乐数据
    var isLocal: Boolean = false, // 本地视频 || 本地图片
    var coverColor: Int = 0,
    var videoDownloadID: Long = 0,
    var isVideoDownloadSuccess: Boolean = false,
    var isImageDownloadSuccess: Boolean = false,
    var isShowSetShowBtn: Boolean = false, // 是否显示设置 - 去应用按钮
    @kotlin.jvm.Transient
    var adWorker: XYAdHandler? = null,
    var phoneNumber: String = "", // 手机号
    var ringtone: String = "", // 播放 铃声
    var isSelect: Boolean = false, // 是否选中
    var classifyId: String = "",
    var currentPage: Long = 1,
    var isRecordAudio: Boolean = false,
    var adId: String = "", // 广告id
    var tag: String = "",
    var isCurrentWechatTheme: Boolean = false, // 是否当前应用的微信铃声

    val time: Int = 0, // 音频播放总时长
    val songName: String = "", // 歌曲名称
    var isPlayingRingtone: Boolean = false,
    var ringtoneHot: Int = 0,
    var number: Int = 0,
) : MultiTypeItem, Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ThemeData> = ThemeDataCreator()
    }

    // Destroys the held ad handler and clears the reference. The null check makes a second call,
    // or a call on an item without a handler, do nothing.
    fun cancelAdWorker() {
        adWorker?.let {
            it.destroy()
            adWorker = null
        }
    }

    // Makes a separate copy by writing this object to JSON with Gson and reading it back. Gson
    // skips the transient picUrlList and adWorker, so the copy gets their constructor defaults:
    // nine empty strings and null. Gson ignores the fastjson @JSONField names, so detailCoverUrl
    // and videoUrl round-trip under their own names.
    fun clone(): ThemeData {
        val string: String = Gson().toJson(this, ThemeData::class.java) as String
        return Gson().fromJson(string, ThemeData::class.java) as ThemeData
    }

    // Two items are equal when their id strings match, whatever their other fields hold. entityId,
    // download flags and selection state are ignored, so a stored copy and a newly fetched item
    // with the same id compare equal.
    override fun equals(other: Any?): Boolean {
        if (other !is ThemeData) {
            return false
        }
        return id == (other as ThemeData).id
    }

    // Every ThemeData reports item type 0 to MultiTypeItem users.
    override fun getItemType() = 0

    // Values of 10000 and above are shown in units of ten thousand: 12345 becomes 1.2345, which
    // goes through the shared number format with the decoded suffix appended. Below the threshold
    // the plain number is returned, so 9999 stays "9999".
    fun getLikeCountText(): String {
        if (likeCount >= 10000) {
            return FileNameHelper.numberFormat().format(likeCount * 1.0 / 10000) + StringDecoder.decode("")
        }
        return "$likeCount"
    }

    // type 3 marks the detail ad slot; any other value, including 6, gives false.
    fun isDetailsAd(): Boolean {
        return type == 3
    }

    // type 6 marks the feed ad slot, following the code list on the type field.
    fun isFlowAd(): Boolean {
        return type == 6
    }

    // Only the exact value 1 shows the label; 0 and any other value hide it.
    fun isShowLabel(): Boolean {
        return adLabel == 1
    }

    // Like isShowLabel, only 1 shows the count, so an unexpected 2 hides it.
    fun isShowLikeCount(): Boolean {
        return showLikeCount == 1
    }

    // Returns true for every item, regardless of videoUrl or isLocal.
    fun isVideo(): Boolean {
        return true
    }

    // Joins a label and value for each field in constructor order up to isCurrentWechatTheme, then
    // adds a closing parenthesis. picUrlList goes through Arrays.toString, so its entries are
    // printed rather than the array reference.
    override fun toString(): String {
        return "${StringDecoder.decode("")}$entityId" +
                "${StringDecoder.decode("")}$id" +
                "${StringDecoder.decode("")}$coverUrl" +
                "${StringDecoder.decode("")}$detailCoverUrl" +
                "${StringDecoder.decode("")}$shareUrl" +
                "${StringDecoder.decode("")}$title" +
                "${StringDecoder.decode("")}$showTitle" +
                "${StringDecoder.decode("")}$ringUrl" +
                "${StringDecoder.decode("")}$videoUrl" +
                "${StringDecoder.decode("")}$likeCount" +
                "${StringDecoder.decode("")}$showLikeCount" +
                "${StringDecoder.decode("")}$type" +
                "${StringDecoder.decode("")}$categoryId" +
                "${StringDecoder.decode("")}$status" +
                "${StringDecoder.decode("")}$addType" +
                "${StringDecoder.decode("")}$imageUrl" +
                "${StringDecoder.decode("")}$author" +
                "${StringDecoder.decode("")}$templateType" +
                "${StringDecoder.decode("")}$isNew" +
                "${StringDecoder.decode("")}${Arrays.toString(picUrlList)}" +
                "${StringDecoder.decode("")}$advertisement" +
                "${StringDecoder.decode("")}$adLabel" +
                "${StringDecoder.decode("")}$path" +
                "${StringDecoder.decode("")}$isLike" +
                "${StringDecoder.decode("")}$isDown" +
                "${StringDecoder.decode("")}$isCurrentTheme" +
                "${StringDecoder.decode("")}$isTheme" +
                "${StringDecoder.decode("")}$isLocal" +
                "${StringDecoder.decode("")}$coverColor" +
                "${StringDecoder.decode("")}$videoDownloadID" +
                "${StringDecoder.decode("")}$isVideoDownloadSuccess" +
                "${StringDecoder.decode("")}$isImageDownloadSuccess" +
                "${StringDecoder.decode("")}$isShowSetShowBtn" +
                "${StringDecoder.decode("")}$adWorker" +
                "${StringDecoder.decode("")}$phoneNumber" +
                "${StringDecoder.decode("")}$ringtone" +
                "${StringDecoder.decode("")}$isSelect" +
                "${StringDecoder.decode("")}$classifyId" +
                "${StringDecoder.decode("")}$currentPage" +
                "${StringDecoder.decode("")}$isRecordAudio" +
                "${StringDecoder.decode("")}$adId" +
                "${StringDecoder.decode("")}$tag" +
                "${StringDecoder.decode("")}$isCurrentWechatTheme" + ")"
    }



    // Writes the fields in exactly the order createFromParcel reads them. Adding, removing or
    // reordering one here without the same change there shifts every later read. Booleans are
    // written as the ints 1 or 0.
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeLong(entityId)
        writeString(id)
        writeString(coverUrl)
        writeString(detailCoverUrl)
        writeString(shareUrl)
        writeString(title)
        writeString(showTitle)
        writeString(ringUrl)
        writeString(videoUrl)
        writeInt(likeCount)
        writeInt(showLikeCount)
        writeInt(type)
        writeInt(categoryId)
        writeInt(status)
        writeInt(addType)
        writeString(imageUrl)
        writeString(author)
        writeInt(templateType)
        writeInt(if (isNew) 1 else 0)
        // writeStringArray stores the length first, so createStringArray restores an array of the
        // same size, which is not necessarily nine.
        writeStringArray(picUrlList)
        // A 0 or 1 flag goes before the advertisement so the reader knows whether its data
        // follows; with 0, nothing else is written for it.
        if (advertisement == null) writeInt(0) else {
            writeInt(1)
            advertisement!!.writeToParcel(this, flags)
        }
        writeInt(adLabel)
        writeString(path)
        writeInt(if (isLike) 1 else 0)
        writeInt(if (isDown) 1 else 0)
        writeInt(if (isCurrentTheme) 1 else 0)
        writeInt(if (isTheme) 1 else 0)
        writeInt(if (isLocal) 1 else 0)
        writeInt(coverColor)
        writeLong(videoDownloadID)
        writeInt(if (isVideoDownloadSuccess) 1 else 0)
        writeInt(if (isImageDownloadSuccess) 1 else 0)
        writeInt(if (isShowSetShowBtn) 1 else 0)
        // On the read side this is paired with readValue, using this class's class loader.
        writeValue(adWorker)
        writeString(phoneNumber) // 手机号
        writeString(ringtone) // 播放铃声
        writeInt(if (isSelect) 1 else 0)
        writeString(classifyId)
        writeLong(currentPage)
        writeInt(if (isRecordAudio) 1 else 0)
        writeString(adId)
        writeString(tag)
        writeInt(if (isCurrentWechatTheme) 1 else 0)
        // These five fields are parcelled even though toString omits them.
        writeInt(time)
        writeString(songName)
        writeInt(if (isPlayingRingtone) 1 else 0)
        writeInt(ringtoneHot)
        writeInt(number)
    }

    // 0 declares that the parcel holds no special contents such as file descriptors.
    override fun describeContents() = 0

    // Rebuilds a ThemeData by reading the parcel in writeToParcel's order and passing each value
    // by position to the primary constructor. The argument order must therefore also match the
    // constructor's parameter order.
    private class ThemeDataCreator : Parcelable.Creator<ThemeData> {
        override fun createFromParcel(parcel: Parcel): ThemeData {
            // Each readString is force-unwrapped, which relies on writeToParcel writing the
            // non-null String properties; a null read here would throw.
            return ThemeData(
                parcel.readLong(),      //entityId
                parcel.readString()!!,    //id
                parcel.readString()!!,    //coverUrl
                parcel.readString()!!,    //detailCoverUrl
                parcel.readString()!!,    //shareUrl
                parcel.readString()!!,    //title
                parcel.readString()!!,    //showTitle
                parcel.readString()!!,    //ringUrl
                parcel.readString()!!, //videoUrl
                parcel.readInt(),    //likeCount
                parcel.readInt(),    //showLikeCount
                parcel.readInt(),    //type
                parcel.readInt(),    //categoryId
                parcel.readInt(),    //status
                parcel.readInt(),    //addType
                parcel.readString()!!, //imageUrl
                parcel.readString()!!, //author
                parcel.readInt(),       //templateType
                parcel.readInt() != 0,   //isNew
                parcel.createStringArray()!!,

                parcel.readInt().takeIf { it != 0 }?.let { kotlinx.parcelize.parcelableCreator<Advertisement>().createFromParcel(parcel) },  // 广告
                parcel.readInt(),       //adLabel
                parcel.readString()!!,    //path
                parcel.readInt() != 0,   //isLike
                parcel.readInt() != 0,   //isDown
                parcel.readInt() != 0,   //isCurrentTheme
                parcel.readInt() != 0,   //isTheme
                parcel.readInt() != 0,   //isLocal
                parcel.readInt(),         //coverColor
                parcel.readLong(),       //videoDownloadID
                parcel.readInt() != 0,   //isVideoDownloadSuccess
                parcel.readInt() != 0,   //isImageDownloadSuccess
                parcel.readInt() != 0,   //isShowSetShowBtn
                parcel.readValue(ThemeData::class.java.classLoader) as XYAdHandler?, //adWorker
                parcel.readString()!!, //phoneNumber
                parcel.readString()!!, //ringtone
                parcel.readInt() != 0,                 //isSelect
                parcel.readString()!!,             //classifyId
                parcel.readLong(),                  //currentPage
                parcel.readInt() != 0,                //isRecordAudio
                parcel.readString()!!,             //adId
                parcel.readString()!!,             //tag
                parcel.readInt() != 0,                 //isCurrentWechatTheme
                parcel.readInt(),             // time
                parcel.readString()!!,             // songName
                parcel.readInt() != 0,             // isPlayingRingtone
                parcel.readInt(),             // ringtoneHot
                parcel.readInt()             // number
            )
        }

        /**
         * Gives Parcel an array of i empty slots when it unpacks a parcelled ThemeData array.
         */
        override fun newArray(i: Int): Array<ThemeData?> {
            return arrayOfNulls<ThemeData>(i)
        }
    }
}
