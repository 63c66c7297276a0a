/*
 * Decides the phone's vendor family by combining RomUtils checks with case-insensitive matches of
 * Build.BRAND against tags decoded when the object initialises. Of these tags, only the extra
 * Huawei and extra Oppo ones feed the checks in this object.
 */
package unnamed

import android.os.Build
import com.blankj.utilcode.util.RomUtils

object RomBrandChecker {

    /**
     * Each tag is produced by StringDecoder.decrypt during object initialisation, so the decoding
     * runs once for the object.
     */
    @JvmField
    val primaryVendorTag : String = StringDecoder.decrypt("")


    @JvmField
    val extraHuaweiBrand = StringDecoder.decrypt("")


    @JvmField
    val secondaryVendorTag =  StringDecoder.decrypt("")

    @JvmField
    val vendorTagA =  StringDecoder.decrypt("")
    @JvmField
    val vendorTagB =  StringDecoder.decrypt("")
    @JvmField
    val vendorTagC =  StringDecoder.decrypt("")
    @JvmField
    val vendorTagD =  StringDecoder.decrypt("")

    @JvmField
    val vendorTagE =  StringDecoder.decrypt("")

    @JvmField
    val vendorTagF =  StringDecoder.decrypt("")

    @JvmField
    val vendorTagG =  StringDecoder.decrypt("")

    @JvmField
    val vendorTagH =  StringDecoder.decrypt("")

    @JvmField
    val vendorTagI =  StringDecoder.decrypt("")

    @JvmField
    val vendorTagJ =  StringDecoder.decrypt("")

    @JvmField
    val vendorTagK =  StringDecoder.decrypt("")

    @JvmField
    val vendorTagL =  StringDecoder.decrypt("")
    @JvmField
    val extraOppoBrand = StringDecoder.decrypt("")


    /**
     * JvmStatic lets Java callers invoke it without going through INSTANCE.
     */
    @JvmStatic
    fun isOppoOrOnePlus(): Boolean {
        return RomUtils.isOppo() ||
                RomUtils.isOneplus() ||
                RomBrandChecker.isExtraOppoBrand()
    }


    /**
     * True when RomUtils reports Huawei or the brand equals the extra Huawei tag.
     */
    fun isHuaweiDevice():Boolean{

        return RomUtils.isHuawei() ||   RomBrandChecker.isExtraHuaweiBrand()

    }


    fun isExtraOppoBrand():Boolean{
        // The comparison ignores case, and a null brand makes equals return false.
        return extraOppoBrand.equals(getBrand(),true)
    }

    fun isExtraHuaweiBrand():Boolean{
        return  extraHuaweiBrand.equals(getBrand(),true)
    }
    fun getBrand(): String? {
        return Build.BRAND
    }





}
