package com.calvevan.major.module.main.bean;

/** One tab of the main page, as the server's tab config lists it. */
public class MainTabBean {
    public int id;
    public int type;
    public int index;
    public String url;
    public String title;
    public String style;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getIndex() {
        return index;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getStyle() {
        return style;
    }
}
