/*
 * Serializable banner entry that pairs a string identifier for an animated banner with a drawable
 * used as its still image. getList builds three preset entries on each call, each identifier
 * coming from StringDecoder.decrypt at that moment. No shown member reads or sets unlock. @Keep
 * stops code shrinking from removing or renaming the class and its fields.
 */
package com.eltaria.aiface.bean;

import androidx.annotation.Keep;

import com.eltaria.aiface.R;

import java.io.Serializable;
import java.util.ArrayList;

import unnamed.StringDecoder;

@Keep
public class BannerBean implements Serializable {
    private String bannerGifRawId;
    private int imgResId;
    private boolean unlock = false;

    /**
     * unlock is not a constructor argument, so every BannerBean starts with it false.
     */
    public BannerBean(String bannerGifRawId, int imgResId) {
        this.bannerGifRawId = bannerGifRawId;
        this.imgResId = imgResId;
    }

    public static ArrayList<BannerBean> getList() {
        ArrayList<BannerBean> arrayList = new ArrayList<>();
        // decrypt runs again on every getList call, so no decoded string is held between calls.
        arrayList.add(new BannerBean(StringDecoder.decrypt("UEJAR0EJFhxeV0dDWkZAWkxZW1scWVBXUVdaU1tSVx1bWBtAV1FmQExXQF5RbFhAS1NARB1SV1dKWV1Tc0NJHAkAAwcCABZBWxtBR15cWFcVBwMHCwYKAQ8PDQ8LAxQBCBlWVlxdXEFnUltCUF9cbEhTW0deVhdUUVA="), R.drawable.index_banner_pic1));
        arrayList.add(new BannerBean(StringDecoder.decrypt("UEJAR0EJFhxeV0dDWkZAWkxZW1scWVBXUVdaU1tSVx1bWBtAV1FmQExXQF5RbFhAS1NARB1SV1dKWV1Tc0NJHAkAAwcCABZBWxtBR15cWFcVBwMHCwYKAQ8PDQ8LAxQBChlWVlxdXEFnRl1URkZLVmdFW1lVHV5aXg=="), R.drawable.index_banner_pic2));
        arrayList.add(new BannerBean(StringDecoder.decrypt("UEJAR0EJFhxeV0dDWkZAWkxZW1scWVBXUVdaU1tSVx1bWBtAV1FmQExXQF5RbFhAS1NARB1SV1dKWV1Tc0NJHAkAAwcCABZBWxtBR15cWFcVBwMHCwYKAQ8PDQ8LAxQBCRlWVlxdXEFnUF1PbUNQUExDRlIcVFBV"), R.drawable.index_banner_pic3));
        return arrayList;
    }

    public String getBannerGifRawId() {
        return this.bannerGifRawId;
    }

    public int getImgResId() {
        return this.imgResId;
    }

    public void setBannerGifRawId(String bannerGifRawId) {
        this.bannerGifRawId = bannerGifRawId;
    }

    public void setImgResId(int imgResId) {
        this.imgResId = imgResId;
    }
}
