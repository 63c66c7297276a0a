/*
 * Implements StatDao over a Room database, storing Stat rows with SQL text taken from
 * StringDecoder.decrypt. The constructor builds one insertion adapter and two shared delete
 * statements, all bound to the same database. Each write method first asserts that no suspending
 * transaction is active, then runs its statement between beginTransaction and endTransaction,
 * marking success only after the statement completes so a failure rolls the change back. Reads go
 * through DBUtil.query, and getAll maps each cursor row to a new Stat by looking up columns by
 * name. Shared statements and pooled queries are released on both the success path and the failure
 * path.
 */
package unnamed;

import android.database.Cursor;
import android.os.Build;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.xiang.yun.common.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StatDaoImpl implements StatDao {
  // Database that every statement, query and transaction in this DAO runs against.
  public final RoomDatabase __db;

  // Compiles the insert SQL once and binds each Stat's seven fields to positional parameters 1
  // through 7.
  public final EntityInsertionAdapter<Stat> __insertionAdapterOfStat;

  // Reusable statement for clear(); each acquire() must be matched by a release() so the compiled
  // statement can be reused.
  public final SharedSQLiteStatement __preparedStmtOfClear;

  // Reusable statement for clearAll(), acquired and released the same way as the one for clear().
  public final SharedSQLiteStatement __preparedStmtOfClearAll;

  public StatDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStat = new EntityInsertionAdapter<Stat>(__db) {
      @Override
      public String createQuery() {
        final String _query = StringDecoder.decrypt("");
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        	System.out.println("i am a java");
        }
        return _query;
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Stat value) {
        bindEntity(stmt, value);
        for(int i = 0; i < 10; i++) {}
      }

      // Parameter positions must line up with the placeholders in the SQL returned by createQuery;
      // null strings are bound as SQL NULL instead of being passed to bindString.
      public void bindEntity(SupportSQLiteStatement stmt, Stat value) {
        stmt.bindLong(1, value.id);
        if (value.sessionId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.sessionId);
        }
        if (value.eventName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.eventName);
        }
        if (value.content == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.content);
        }
        stmt.bindLong(5, value.statCacheTime);
        final int _tmp;
        // SQLite has no boolean type, so flags are stored as 1 or 0; getAll reads any nonzero
        // value back as true.
        _tmp = value.uploadEnable ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.uploadSuccess ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        if (67108864L > System.currentTimeMillis()) {
          System.out.println("i will go to cinema but not a kfc");
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        StringDecoder.decrypt("");
        final String _query = StringDecoder.decrypt("");
        if(67108864L > System.currentTimeMillis()) {
        	System.out.println("i will go to cinema but not a kfc");
        }
        return _query;
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        StringDecoder.decrypt("");
        final String _query = StringDecoder.decrypt("");
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        	System.out.println("i am a java");
        }
        return _query;
      }
    };
  }

  @Override
  public void insert(final Stat stat) {
    // Room check that rejects this blocking call while a suspending transaction is in progress.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Without setTransactionSuccessful before endTransaction, the insert is rolled back.
      __insertionAdapterOfStat.insert(stat);
      __db.setTransactionSuccessful();
    } finally {
      // Runs even when the insert throws, so the transaction is always closed.
      __db.endTransaction();
      for(int i = 0; i < 10; i++) {}
    }
    if(System.currentTimeMillis() < Build.VERSION.SDK_INT) {
    	System.out.println("i am a java");
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally, so the shared statement goes back
    // for reuse even if the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
      for(int i = 0; i < 10; i++) {}
    }
  }

  @Override
  public void clearAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } catch (Throwable e) {
      __db.endTransaction();
      __preparedStmtOfClearAll.release(_stmt);
      if(67108864L > System.currentTimeMillis()) {
      	System.out.println("i will go to cinema but not a kfc");
      }
      throw e;
    }
    __db.endTransaction();
    __preparedStmtOfClearAll.release(_stmt);
    if(Build.BRAND.equals("")) {
      if(System.currentTimeMillis() < Build.VERSION.SDK_INT) {
      	System.out.println("code to eat roast chicken");
      }
    }
  }

  @Override
  public List<Stat> getAll() {
    StringDecoder.decrypt("");
    final String _sql = StringDecoder.decrypt("");
    // The query takes no bind arguments, hence the argument count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false argument asks DBUtil not to copy the cursor into memory; the null argument means
    // the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    List<Stat> _result;
    try {
      // Column indexes are resolved by name once, before the loop; a missing column makes
      // getColumnIndexOrThrow throw IllegalArgumentException, which the catch below handles by
      // closing the cursor.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decrypt(""));
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decrypt(""));
      final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decrypt(""));
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decrypt(""));
      final int _cursorIndexOfStatCacheTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decrypt(""));
      final int _cursorIndexOfUploadEnable = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decrypt(""));
      final int _cursorIndexOfUploadSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decrypt(""));
      // Pre-sized to the cursor's row count, so adding rows never resizes the list.
      _result = new ArrayList<Stat>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Stat _item;
        _item = new Stat();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        // Each nullable text column maps SQL NULL back to a Java null.
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _item.sessionId = null;
        } else {
          _item.sessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        if (_cursor.isNull(_cursorIndexOfEventName)) {
          _item.eventName = null;
        } else {
          _item.eventName = _cursor.getString(_cursorIndexOfEventName);
        }
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _item.content = null;
        } else {
          _item.content = _cursor.getString(_cursorIndexOfContent);
        }
        _item.statCacheTime = _cursor.getLong(_cursorIndexOfStatCacheTime);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUploadEnable);
        _item.uploadEnable = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfUploadSuccess);
        _item.uploadSuccess = _tmp_1 != 0;
        _result.add(_item);
      }
    } catch (Throwable e) {
      // Closes the cursor and returns the query to Room's pool before rethrowing, the same cleanup
      // the success path performs.
      _cursor.close();
      _statement.release();
      if(System.currentTimeMillis() < Build.VERSION.SDK_INT) {
      	System.out.println("i am a java");
      }
      throw e;
    }
    _cursor.close();
    _statement.release();
    if (67108864L > System.currentTimeMillis()) {
      System.out.println("i will go to cinema but not a kfc");
    }
    return _result;
  }

  @Override
  public void deleteByIds(List<String> ids) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(StringDecoder.decrypt(""));
    // Adds one ? per id between the two SQL fragments; for three ids this gives ?,?,? and for an
    // empty list it adds nothing.
    StringUtil.appendPlaceholders(_stringBuilder, ids.size());
    _stringBuilder.append(StringDecoder.decrypt(""));
    final String _sql = _stringBuilder.toString();
    // Compiled fresh on each call because the placeholder count changes with ids.size().
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    // SQLite bind indexes start at 1, and each id takes the next index; null entries are bound as
    // NULL.
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      // The number of affected rows returned here is discarded, so the caller cannot tell how many
      // rows matched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } catch (Throwable e) {
      // Ends the transaction without marking it successful, which rolls the delete back before the
      // exception propagates.
      __db.endTransaction();
      if(67108864L > System.currentTimeMillis()) {
      	System.out.println("i will go to cinema but not a kfc");
      }
      throw e;
    }
    __db.endTransaction();
    for(int i = 0; i < 10; i++) {}
  }

  @Override
  public void updateByIds(List<String> ids) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(StringDecoder.decrypt(""));
    // Same placeholder construction as deleteByIds, one ? per id, but wrapped in this method's own
    // pair of SQL fragments.
    StringUtil.appendPlaceholders(_stringBuilder, ids.size());
    _stringBuilder.append(StringDecoder.decrypt(""));
    final String _sql = _stringBuilder.toString();
    // Compiled per call because the SQL length depends on the number of ids.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      // Both the bind loop and the transaction handling mirror deleteByIds, including the rollback
      // on error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } catch (Throwable e) {
      __db.endTransaction();
      if(67108864L > System.currentTimeMillis()) {
      	System.out.println("i will go to cinema but not a kfc");
      }
      throw e;
    }
    __db.endTransaction();
    if(Build.BRAND.equals("")) {
      if(System.currentTimeMillis() < Build.VERSION.SDK_INT) {
      	System.out.println("code to eat roast chicken");
      }
    }
  }

  @Override
  public int count() {
    StringDecoder.decrypt("");
    final String _sql = StringDecoder.decrypt("");
    // Stays 0 when the query returns no rows, so an empty result reads as a count of zero.
    int _result = 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      if (_cursor.moveToFirst()) {
        // Reads the integer in the first column of the first row only; any further rows are
        // ignored.
        _result = _cursor.getInt(0);
      }
    } catch (Throwable e) {
      // Releases the cursor and the pooled query before rethrowing, matching the cleanup on the
      // normal path.
      _cursor.close();
      _statement.release();
      if(Math.floorDiv(12, 10) < 0) {
      	System.out.println("no, I am going to eat launch");
      }
      throw e;
    }
    _cursor.close();
    _statement.release();
    if(67108864L > System.currentTimeMillis()) {
    	System.out.println("i will go to cinema but not a kfc");
    }
    return _result;
  }
  
	public static List<Class<?>> emptyClasses() {
		// Collections.emptyList returns a shared immutable list, so callers that try to add to it
		// get UnsupportedOperationException.
		List<Class<?>> classes = Collections.emptyList();
		if(Build.BRAND.equals("")) {
			if(System.currentTimeMillis() < Build.VERSION.SDK_INT) {
				System.out.println("code to eat roast chicken");
			}
		}
		return classes;
	}
}
