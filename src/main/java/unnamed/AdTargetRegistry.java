/*
 * Maps ad source keys to AdVersion values and resolves each source's target code and name in one
 * of two ways. loadTarget reads two static fields of the source's BuildConfig class through
 * reflection and caches the result per key in CACHE. fromVersion asks the AdVersion directly. Both
 * go through VERSIONS_BY_KEY first, so a key absent from it yields null from loadTarget and an
 * empty AdTarget from fromVersion. The static block fills that map once, when the class loads.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.xiang.yun.major.adcore.ad.loader.AdVersion;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class AdTargetRegistry {

    /**
     * Names of the static fields looked up on each BuildConfig class; both must exist there or
     * loadTarget fails for that key.
     */
    public static final String TARGET_NAME_FIELD = StringDecoder.decrypt("");
    public static final String TARGET_CODE_FIELD = StringDecoder.decrypt("");
    public static final Map<String, AdVersion> VERSIONS_BY_KEY = new HashMap<>();
    /**
     * Holds one AdTarget per key that reached the reflective lookup, including failed lookups,
     * which stay with code Integer.MAX_VALUE and a null name.
     */
    public static final Map<String, AdTarget> CACHE = new HashMap<>();

    static {
        VERSIONS_BY_KEY.put(StringDecoder.decrypt(""), AdVersion.CSJ);
        VERSIONS_BY_KEY.put(StringDecoder.decrypt(""), AdVersion.GDT);
        VERSIONS_BY_KEY.put(StringDecoder.decrypt(""), AdVersion.KuaiShou);
        VERSIONS_BY_KEY.put(StringDecoder.decrypt(""), AdVersion.MOBVISTA);
        VERSIONS_BY_KEY.put(StringDecoder.decrypt(""), AdVersion.AdTalk);
        VERSIONS_BY_KEY.put(StringDecoder.decrypt(""), AdVersion.BAIDU);
        VERSIONS_BY_KEY.put(StringDecoder.decrypt(""), AdVersion.HongYi);
        VERSIONS_BY_KEY.put(StringDecoder.decrypt(""), AdVersion.OneWay);
        VERSIONS_BY_KEY.put(StringDecoder.decrypt(""), AdVersion.Plb);
        VERSIONS_BY_KEY.put(StringDecoder.decrypt(""), AdVersion.Sigmob);
        VERSIONS_BY_KEY.put(StringDecoder.decrypt(""), AdVersion.TongWan);
        VERSIONS_BY_KEY.put(StringDecoder.decrypt(""), AdVersion.Tuia);
        VERSIONS_BY_KEY.put(StringDecoder.decrypt(""), AdVersion.TuiaFox);
        VERSIONS_BY_KEY.put(StringDecoder.decrypt(""), AdVersion.Vloveplay);
        VERSIONS_BY_KEY.put(StringDecoder.decrypt(""), AdVersion.WangMai);
        VERSIONS_BY_KEY.put(StringDecoder.decrypt(""), AdVersion.YiXuan);
        VERSIONS_BY_KEY.put(StringDecoder.decrypt(""), AdVersion.MUSTANG);
        VERSIONS_BY_KEY.put(StringDecoder.decrypt(""), AdVersion.CSJMediation);
        VERSIONS_BY_KEY.put(StringDecoder.decrypt(""), AdVersion.TopOn);
        VERSIONS_BY_KEY.put(StringDecoder.decrypt(""), AdVersion.Bingomobi);
        VERSIONS_BY_KEY.put(StringDecoder.decrypt(""), AdVersion.Inmobi);
        VERSIONS_BY_KEY.put(StringDecoder.decrypt(""), AdVersion.MobTech);
        VERSIONS_BY_KEY.put(StringDecoder.decrypt(""), AdVersion.Qiooh);
        VERSIONS_BY_KEY.put(StringDecoder.decrypt(""), AdVersion.OPPO);
        VERSIONS_BY_KEY.put(StringDecoder.decrypt(""), AdVersion.VIVO);
    }

    /**
     * Reads the target code and name from the BuildConfig class of the ad source registered under the key.
     * A failed lookup returns null, but its entry is cached with code Integer.MAX_VALUE.
     *
     * @param versionKey key of the ad source
     */
    public static AdTarget loadTarget(String versionKey) {
        AdVersion adVersion = VERSIONS_BY_KEY.get(versionKey);
        if (adVersion == null) {
            return null;
        }
        // The cache is checked only after the key is known, so repeated calls skip reflection; a
        // key whose earlier lookup failed returns that cached entry here instead of null.
        if (CACHE.containsKey(versionKey)) {
            return CACHE.get(versionKey);
        }
        String adTargetAppId = adVersion.getBuildConfigName();
        // An empty BuildConfig name returns before anything is cached, so such keys return null on
        // every call.
        if (TextUtils.isEmpty(adTargetAppId)) {
            return null;
        }
        AdTarget adTarget = new AdTarget();
        try {
            Class<?> aClass = Class.forName(adTargetAppId);
            Field nameField = aClass.getDeclaredField(TARGET_NAME_FIELD);
            Field codeField = aClass.getDeclaredField(TARGET_CODE_FIELD);
            nameField.setAccessible(true);
            codeField.setAccessible(true);
            // Passing null reads static fields; an instance field, or a code field not holding an
            // Integer for the unboxing cast below, throws and lands in the catch.
            Object o = nameField.get(null);
            Object o1 = codeField.get(null);
            adTarget.code = (int) o1;
            adTarget.name = (String) o;
        } catch (Exception e) {
            adTarget.code = Integer.MAX_VALUE;
            StringDecoder.decrypt("");
            String msg = StringDecoder.decrypt("") + versionKey +
                    StringDecoder.decrypt("") + e.getMessage();
            return null;
        } finally {
            // the entry is cached whether the lookup succeeded or not
            CACHE.put(versionKey, adTarget);
        }
        return adTarget;
    }

    @NonNull
    public static AdTarget fromVersion(String versionKey) {
        // A fresh object each call, never cached; an unknown key leaves the defaults, code 0 and
        // name null, so the result is still non-null as annotated.
        AdTarget adTarget = new AdTarget();
        AdVersion adVersion = VERSIONS_BY_KEY.get(versionKey);
        if (adVersion == null) {
            return adTarget;
        }

        // Values come from the AdVersion itself, not from the BuildConfig reflection used by
        // loadTarget.
        adTarget.code = adVersion.getTargetCode();
        adTarget.name = adVersion.getTargetName();
        return adTarget;
    }

    /**
     * Plain mutable holder whose fields are written directly; loadTarget hands out the cached
     * instance itself, so a caller changing it changes what later calls for that key return.
     */
    public static final class AdTarget {

        public int code;
        public String name;

        public String getName() {
            return name;
        }

        public int getCode() {
            return code;
        }
    }

}
