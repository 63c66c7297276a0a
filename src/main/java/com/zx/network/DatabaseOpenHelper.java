package com.zx.network;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** Opens a BaseDatabase's file; its stores make their own tables. */
public class DatabaseOpenHelper extends SQLiteOpenHelper {
    public final BaseDatabase owner;

    public DatabaseOpenHelper(BaseDatabase owner, Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
        this.owner = owner;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
