package com.test.rommatch.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One permission of the permission list: its type id, name, icon and state
 * (0 unknown, 1 granted, 2 checking, 3 denied).
 */
public class AutoPermission implements Parcelable {

    private int type;
    private String name;
    private int iconRes;
    private int status;

    public AutoPermission() {
    }

    public AutoPermission(int type) {
        this.type = type;
    }

    protected AutoPermission(Parcel in) {
        type = in.readInt();
        name = in.readString();
        iconRes = in.readInt();
        status = in.readInt();
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getId() {
        return type;
    }

    public int getPermissionId() {
        return type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIconRes() {
        return iconRes;
    }

    /** [iconRes] under the name the permission matcher sets it. */
    public void setIcon(int icon) {
        setIconRes(icon);
    }

    public int getIcon() {
        return getIconRes();
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(name);
        dest.writeInt(iconRes);
        dest.writeInt(status);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AutoPermission> CREATOR = new Creator<AutoPermission>() {
        @Override
        public AutoPermission createFromParcel(Parcel in) {
            return new AutoPermission(in);
        }

        @Override
        public AutoPermission[] newArray(int size) {
            return new AutoPermission[size];
        }
    };
}
