/*
 * Serializable option model used for two option sets: hair styles and beauty effects. Each entry
 * holds a string type key, a drawable, a display name, an optional image URL and a lock flag.
 * getList builds nine hair-style entries and getList4Beauty builds five beauty entries. Both
 * return a fresh list of fresh objects on each call, so a caller that unlocks or edits an entry
 * changes only its own copy. Keys and names are produced by StringDecoder.decrypt when a list is
 * built, not stored as constants. @Keep stops code shrinking from removing or renaming the class
 * and its fields.
 */
package com.eltaria.aiface.bean;

import androidx.annotation.Keep;

import com.eltaria.aiface.R;

import java.io.Serializable;
import java.util.ArrayList;

import unnamed.StringDecoder;

@Keep
public class HairTypeBean implements Serializable {
    /**
     * Key for the option, taken from a decoded string. Beauty entries store their effect key here
     * too.
     */
    private String hairType;
    private int imgResId;
    /**
     * The constructor leaves this null; only setImgUrl fills it.
     */
    private String imgUrl;
    private String name;
    private boolean unlock = false;

    /**
     * The constructor assigns unlock, so the false field default never shows through.
     */
    public HairTypeBean(String hairType, int imgResId, String name, boolean unlock) {
        this.hairType = hairType;
        this.imgResId = imgResId;
        this.name = name;
        this.unlock = unlock;
    }

    public static ArrayList<HairTypeBean> getList() {
        ArrayList<HairTypeBean> arrayList = new ArrayList<>();
        // Only this first entry, at index 0, starts unlocked; the other eight start locked.
        arrayList.add(new HairTypeBean(StringDecoder.decrypt(""), R.drawable.hair_type_origin_image, StringDecoder.decrypt(""), true));
        arrayList.add(new HairTypeBean(StringDecoder.decrypt(""), R.drawable.hair_type_liu_hai_image, StringDecoder.decrypt(""), false));
        arrayList.add(new HairTypeBean(StringDecoder.decrypt(""), R.drawable.hair_type_chang_fa_image, StringDecoder.decrypt(""), false));
        arrayList.add(new HairTypeBean(StringDecoder.decrypt(""), R.drawable.hair_type_liu_hai_chang_fa_image, StringDecoder.decrypt(""), false));
        arrayList.add(new HairTypeBean(StringDecoder.decrypt(""), R.drawable.hair_type_zhong_cheng_du_zeng_fa_image, StringDecoder.decrypt(""), false));
        arrayList.add(new HairTypeBean(StringDecoder.decrypt(""), R.drawable.hair_type_zhong_cheng_du_juan_fa_image, StringDecoder.decrypt(""), false));
        arrayList.add(new HairTypeBean(StringDecoder.decrypt(""), R.drawable.hair_type_duan_fa_image, StringDecoder.decrypt(""), false));
        arrayList.add(new HairTypeBean(StringDecoder.decrypt(""), R.drawable.hair_type_jin_fa_image, StringDecoder.decrypt(""), false));
        arrayList.add(new HairTypeBean(StringDecoder.decrypt(""), R.drawable.hair_type_zhi_fa_image, StringDecoder.decrypt(""), false));
        return arrayList;
    }

    /**
     * Beauty effects reuse this class, so hairType here holds an effect key, not a hair style.
     */
    public static ArrayList<HairTypeBean> getList4Beauty() {
        ArrayList<HairTypeBean> arrayList = new ArrayList<>();
        // All five beauty entries start unlocked, unlike the hair list.
        arrayList.add(new HairTypeBean(StringDecoder.decrypt(""), R.drawable.beauty_mei_bai, StringDecoder.decrypt(""), true));
        arrayList.add(new HairTypeBean(StringDecoder.decrypt(""), R.drawable.beauty_big_eye, StringDecoder.decrypt(""), true));
        arrayList.add(new HairTypeBean(StringDecoder.decrypt(""), R.drawable.beauty_mo_pi, StringDecoder.decrypt(""), true));
        arrayList.add(new HairTypeBean(StringDecoder.decrypt(""), R.drawable.beauty_kou_hong, StringDecoder.decrypt(""), true));
        arrayList.add(new HairTypeBean(StringDecoder.decrypt(""), R.drawable.beauty_shai_hong, StringDecoder.decrypt(""), true));
        return arrayList;
    }

    public String getHairType() {
        return this.hairType;
    }

    public int getImgResId() {
        return this.imgResId;
    }

    public String getImgUrl() {
        return this.imgUrl;
    }

    public String getName() {
        return this.name;
    }

    public boolean getUnlock() {
        return this.unlock;
    }

    /**
     * The setters do no checks, so null or duplicate keys are accepted as given.
     */
    public void setHairType(String hairType) {
        this.hairType = hairType;
    }

    public void setImgResId(int imgResId) {
        this.imgResId = imgResId;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Changes only this instance; the lists that follow still start from the preset lock states.
     */
    public void setUnlock(boolean unlock) {
        this.unlock = unlock;
    }
}
