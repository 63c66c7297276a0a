package unnamed

import com.eltaria.aiface.bean.AIFaceTemplateDetail
import com.eltaria.aiface.bean.AIFaceTemplatePreview
import com.eltaria.callmodule.data.model.ThemeData

fun AIFaceTemplatePreview.withTemplateLink(templateLink: String):AIFaceTemplatePreview{
    val newMainId = System.currentTimeMillis()
    if (itemList.isNotEmpty()){
        (itemList[0] as AIFaceTemplateDetail).mainId = newMainId
        (itemList[0] as AIFaceTemplateDetail).templateLink = templateLink
    }
    return AIFaceTemplatePreview(author,categoryId,display,itemList,newMainId,sound,templateId,this.templateLink,templateName)
}

fun AIFaceTemplatePreview.toThemeData(): ThemeData {
    return ThemeData(
        mainId = this.mainId.toString(),
        categoryId = this.categoryId.toInt(),
        themeName = this.templateName,
        author = this.author,
        thumbnailUrl = this.templateLink,
        videoUrl = (this.itemList[0] as AIFaceTemplateDetail).templateLink
    )
}
