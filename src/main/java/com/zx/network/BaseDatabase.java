/*
 * Base for a SQLite database definition: subclasses supply name and version, while this holds the
 * open helper, an opened flag and BaseStore instances keyed by their class.
 */
package com.zx.network;

import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.StringDecoder;

/**
 * 建立database和多个service的关联关系
 */
public abstract class BaseDatabase {
    public SQLiteOpenHelper database;

    public Map<Class<? extends BaseStore>, BaseStore> services = new HashMap<>();

    public AtomicBoolean opened = new AtomicBoolean(false);

    /**
     * 数据库名称
     */
    public abstract String getName();

    /**
     * 数据库版本
     */
    public abstract int getVersion();


    public final SQLiteOpenHelper getDatabase() {
        // Fails fast, with the database name in the message, when no helper has been assigned.
        if (database == null) {
            throw new RuntimeException(UriUtils.newBuilder(StringDecoder.decrypt("")).append(getName()).append(StringDecoder.decrypt("")).toString());
        }
        return database;
    }

}
