// Stand-in for the maker's net-stat SDK database (Room there): a SQLite table read and written by hand.
package com.xm.netstat.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.NetStatDao;
import unnamed.NetStatEntity;

public class NetStatDatabase extends SQLiteOpenHelper {

    public NetStatDatabase(Context context) {
        super(context, "net_stat.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE net_stat (id INTEGER PRIMARY KEY AUTOINCREMENT, timestamp INTEGER NOT NULL,"
                + " bytes INTEGER NOT NULL, type INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public NetStatDao netStatDao() {
        return new NetStatDao() {
            @Override
            public void insertStat(NetStatEntity stat) {
                ContentValues values = new ContentValues();
                values.put("timestamp", stat.getDay());
                values.put("bytes", stat.getBytes());
                values.put("type", stat.getType());
                getWritableDatabase().insert("net_stat", null, values);
            }

            @Override
            public List<NetStatEntity> queryStats(long from, long end, int type) {
                List<NetStatEntity> stats = new ArrayList<>();
                try (Cursor cursor = getReadableDatabase().rawQuery(
                        "SELECT id, timestamp, bytes, type FROM net_stat WHERE timestamp >= ? AND timestamp <= ? AND type = ?",
                        new String[]{String.valueOf(from), String.valueOf(end), String.valueOf(type)})) {
                    while (cursor.moveToNext()) {
                        stats.add(new NetStatEntity(cursor.getLong(0), cursor.getLong(1), cursor.getLong(2), cursor.getInt(3)));
                    }
                }
                return stats;
            }
        };
    }
}
