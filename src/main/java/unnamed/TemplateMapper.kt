/*
 * Converts AI face template previews. withTemplateLink puts a fresh time-based id and a link on
 * the first item and returns a new preview carrying that id. toThemeData maps a preview to theme
 * data. The object exposes both as static methods for Java callers.
 */
package unnamed

import com.eltaria.aiface.bean.AIFaceTemplateDetail
import com.eltaria.aiface.bean.AIFaceTemplatePreview
import com.eltaria.callmodule.data.model.ThemeData

fun AIFaceTemplatePreview.withTemplateLink(templateLink: String):AIFaceTemplatePreview{
    val newMainId = System.currentTimeMillis()
    // The first item is changed in place, not copied, and the cast throws if that item is not an
    // AIFaceTemplateDetail.
    if (itemList.isNotEmpty()){
        (itemList[0] as AIFaceTemplateDetail).mainId = newMainId
        (itemList[0] as AIFaceTemplateDetail).templateLink = templateLink
    }
    // The new preview keeps this preview's own templateLink; only mainId changes, to newMainId.
    return AIFaceTemplatePreview(author,categoryId,display,itemList,newMainId,sound,templateId,this.templateLink,templateName)
}

fun AIFaceTemplatePreview.toThemeData(): ThemeData {
    // coverUrl is the preview's link, and videoUrl is the first item's link, or "" when the list
    // is empty or that link is null.
    return ThemeData(
        id = this.mainId.toString(),
        categoryId = this.categoryId.toInt(),
        title = this.templateName,
        author = this.author,
        coverUrl = this.templateLink,
        videoUrl = this.itemList.firstOrNull()?.templateLink ?: ""
    )
}

/** The callers' name for the functions above: TemplateMapper.fn(preview, ...). */
object TemplateMapper {
    @JvmStatic
    fun withTemplateLink(preview: AIFaceTemplatePreview, templateLink: String) = preview.withTemplateLink(templateLink)

    @JvmStatic
    fun toThemeData(preview: AIFaceTemplatePreview) = preview.toThemeData()
}
