package com.calvevan.major.business.ab.floatwindow;

/** The server's A/B setting of the main page's float window: how many times it shows (0: never). */
public class FloatWindowABBean {
    public int times;

    public int getTimes() {
        return times;
    }
}
