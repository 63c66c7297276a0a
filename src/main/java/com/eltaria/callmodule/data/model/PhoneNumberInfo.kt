/*
 * Holds location and type details for one phone number; every field starts null and is set after
 * construction.
 */
package com.eltaria.callmodule.data.model

import androidx.annotation.Keep
import unnamed.StringDecoder

@Keep
class PhoneNumberInfo(
) {
    /** 手机号 */
    var phoneNumber : String? = null
    /** 省份 */
    var province:String? = null
    /** 市 */
    var city:String? = null
    /** 邮编 */
    var zipCode:String? = null
    /** 区号 */
    var areaCode:String? = null
    /** 号码类型 */
    var phoneType:String? = null

    /**
     * Joins the six fields in declaration order, each preceded by a StringDecoder.decrypt result;
     * null fields print as "null".
     */
    override fun toString() =
        StringDecoder.decrypt("")+phoneNumber +
                StringDecoder.decrypt("")+province+StringDecoder.decrypt("")+city+StringDecoder.decrypt("")+zipCode+
                StringDecoder.decrypt("")+areaCode+
                StringDecoder.decrypt("")+phoneType+StringDecoder.decrypt("")
}
