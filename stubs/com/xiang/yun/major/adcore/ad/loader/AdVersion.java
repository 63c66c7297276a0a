// Stand-in for the maker's list of ad SDK versions: the stand-in SDKs carry no BuildConfig class of their own.
package com.xiang.yun.major.adcore.ad.loader;

public enum AdVersion {
    CSJ, GDT, KuaiShou, MOBVISTA, AdTalk, BAIDU, HongYi, OneWay, Plb, Sigmob, TongWan, Tuia, TuiaFox, Vloveplay,
    WangMai, YiXuan, MUSTANG, CSJMediation, TopOn, Bingomobi, Inmobi, MobTech, Qiooh, OPPO, VIVO;

    public String getBuildConfigName() {
        return null;
    }

    public int getTargetCode() {
        return 0;
    }

    public String getTargetName() {
        return name();
    }
}
