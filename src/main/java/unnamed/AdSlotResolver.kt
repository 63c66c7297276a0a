package unnamed

import com.eltaria.aiface.bean.AIFaceSwapState
import com.eltaria.aiface.bean.AIFaceTemplateDetail
import com.eltaria.aiface.bean.AIFaceTemplatePreview

/** A swap record as the template the result page shows: the template's picture and name, its result as the item. */
object AdSlotResolver {
    fun adSlotId(record: AIFaceSwapState): AIFaceTemplatePreview {
        val result = record.picComps?.firstOrNull()?.url ?: record.resultImgUrl.orEmpty()
        val item = AIFaceTemplateDetail(templateLink = result, templateName = record.templateName)
        return AIFaceTemplatePreview(itemList = listOf(item), templateLink = record.templateUrl, templateName = record.templateName)
    }
}
