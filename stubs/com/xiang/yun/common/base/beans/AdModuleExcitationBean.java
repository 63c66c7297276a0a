// Stand-in for the maker's reward-view bean a web page hands to its host (parsed from the page's JSON).
package com.xiang.yun.common.base.beans;

public class AdModuleExcitationBean {
    private String adPosition;
    private int coin;

    public String getAdPosition() {
        return adPosition;
    }

    public void setAdPosition(String adPosition) {
        this.adPosition = adPosition;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }
}
