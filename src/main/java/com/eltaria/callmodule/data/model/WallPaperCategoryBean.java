/*
 * Holds one wallpaper category as a Serializable bean, with plain getters and setters and a
 * toString that writes out every field. Fields keep Java defaults (null, 0, false) until a setter
 * or a deserializer fills them, and no setter checks or copies its value.
 */
package com.eltaria.callmodule.data.model;

import java.io.Serializable;

import unnamed.StringDecoder;

public class WallPaperCategoryBean implements Serializable {

    /**
     * Typed as Object, like beforeIcon and introduce, so it keeps whatever value is set without
     * conversion; a reader must check the runtime type before using it.
     */
    private Object afterIcon;
    private String backgroundUrl;
    private Object beforeIcon;
    private String categoryId;
    private String desc;
    private int id;
    private Object introduce;
    /**
     * The accessors are named isSelect and setSelect, so bean introspection derives the property
     * name select from them, not isSelect.
     */
    private boolean isSelect;
    private String name;
    private int orders;
    private int type;

    public Object getAfterIcon() {
        return afterIcon;
    }

    public void setAfterIcon(Object afterIcon) {
        this.afterIcon = afterIcon;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public Object getBeforeIcon() {
        return beforeIcon;
    }

    public void setBeforeIcon(Object beforeIcon) {
        this.beforeIcon = beforeIcon;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Object getIntroduce() {
        return introduce;
    }

    public void setIntroduce(Object introduce) {
        this.introduce = introduce;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOrders() {
        return orders;
    }

    public void setOrders(int orders) {
        this.orders = orders;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // String concatenation turns a null field into the text null, so an unfilled bean still
        // prints. The values of categoryId, backgroundUrl, name and desc are each followed by a
        // single quote, and a closing brace ends the text.
        return StringDecoder.decrypt("") +
                id + StringDecoder.decrypt("") + type +
                StringDecoder.decrypt("") + categoryId + '\'' +
                StringDecoder.decrypt("") + backgroundUrl + '\'' +
                StringDecoder.decrypt("") + introduce +
                StringDecoder.decrypt("") + beforeIcon +
                StringDecoder.decrypt("") + afterIcon +
                StringDecoder.decrypt("") + name + '\'' +
                StringDecoder.decrypt("") + desc + '\'' +
                StringDecoder.decrypt("") + orders +
                StringDecoder.decrypt("") + isSelect +
                '}';
    }
}
