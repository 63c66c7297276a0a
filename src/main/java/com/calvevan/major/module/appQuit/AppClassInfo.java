package com.calvevan.major.module.appQuit;

/** A page class and the title its page-stay reports carry. */
public class AppClassInfo {
    private final Class<?> className;
    private final String title;

    public AppClassInfo(Class<?> className, String title) {
        this.className = className;
        this.title = title;
    }

    public Class<?> getClassName() {
        return className;
    }

    public String getTitle() {
        return title;
    }
}
