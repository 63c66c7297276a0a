/*
 * Room data access for UserFaceDataBean rows, each holding an int id, a nullable source URL and a
 * select flag stored as 1 or 0. The constructor builds three write adapters, each binding bean
 * fields to the placeholders of one statement. Each write method runs its adapter inside a
 * transaction. Reads run one query and map every cursor row back into a bean, either once in
 * getAllUserFaces or repeatedly through LiveData that reruns the query when the tracked table
 * changes.
 */
package unnamed;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.eltaria.aiface.database.UserFaceDataBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class UserFaceDaoImpl implements UserFaceDao {
  /**
   * Database shared by the adapters and queries. getDatabase exposes it to the anonymous Callable
   * in observeAllUserFaces.
   */
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<UserFaceDataBean> __insertionAdapterOfUserFaceDataBean;

  public final EntityDeletionOrUpdateAdapter<UserFaceDataBean> __deletionAdapterOfUserFaceDataBean;

  public final EntityDeletionOrUpdateAdapter<UserFaceDataBean> __updateAdapterOfUserFaceDataBean;

  public UserFaceDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Binds the id, the source URL (SQL NULL when absent) and the select flag as 1 or 0 to
    // placeholders 1 to 3. This order must match the statement returned by createQuery.
    this.__insertionAdapterOfUserFaceDataBean = new EntityInsertionAdapter<UserFaceDataBean>(__db) {
      @Override
      public String createQuery() {
        return StringDecoder.decode("");
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserFaceDataBean value) {
        stmt.bindLong(1, value.getId());
        if (value.getSourceUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSourceUrl());
        }
        final int _tmp;
        _tmp = value.isSelect() ? 1 : 0;
        stmt.bindLong(3, _tmp);
      }
    };
    // Only the id is bound, at placeholder 1, so no other bean field affects the delete.
    this.__deletionAdapterOfUserFaceDataBean = new EntityDeletionOrUpdateAdapter<UserFaceDataBean>(__db) {
      @Override
      public String createQuery() {
        return StringDecoder.decode("");
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserFaceDataBean value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // New values go to placeholders 1 to 3, and the same id is bound again at placeholder 4, which
    // Room update statements use to locate the row.
    this.__updateAdapterOfUserFaceDataBean = new EntityDeletionOrUpdateAdapter<UserFaceDataBean>(__db) {
      @Override
      public String createQuery() {
        return StringDecoder.decode("");
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserFaceDataBean value) {
        stmt.bindLong(1, value.getId());
        if (value.getSourceUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSourceUrl());
        }
        final int _tmp;
        _tmp = value.isSelect() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        stmt.bindLong(4, value.getId());
      }
    };
  }

  public static RoomDatabase getDatabase(UserFaceDaoImpl dao) {
    return dao.__db;
  }

  /**
   * No type converters are needed because each field is an int, a String or a boolean.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertUserFace(UserFaceDataBean userFaceDataBean) {
    // Rejects calls made inside a suspending transaction. The insert commits only if
    // setTransactionSuccessful is reached, so an exception from the adapter is rolled back by
    // endTransaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserFaceDataBean.insert(userFaceDataBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteUserFace(UserFaceDataBean userFaceDataBean) {
    __db.assertNotSuspendingTransaction();
    // Same transaction pattern as insertUserFace. The row count returned by handle is discarded.
    __db.beginTransaction();
    try {
      __deletionAdapterOfUserFaceDataBean.handle(userFaceDataBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateUserFace(UserFaceDataBean userFaceDataBean) {
    __db.assertNotSuspendingTransaction();
    // Same transaction pattern. An update that matches no row changes nothing and raises no error.
    __db.beginTransaction();
    try {
      __updateAdapterOfUserFaceDataBean.handle(userFaceDataBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<UserFaceDataBean> getAllUserFaces() {
    StringDecoder.decode("");
    // The query takes no arguments, hence 0 bindings. The statement comes from Room's pool and is
    // released in the finally block together with the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name, and a missing column throws before any row is
      // read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfIsSelect = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      // Sized to the row count; an empty table gives an empty list, never null.
      final List<UserFaceDataBean> _result = new ArrayList<UserFaceDataBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserFaceDataBean _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpSourceUrl;
        // A NULL source URL stays null instead of becoming an empty string.
        if (_cursor.isNull(_cursorIndexOfSourceUrl)) {
          _tmpSourceUrl = null;
        } else {
          _tmpSourceUrl = _cursor.getString(_cursorIndexOfSourceUrl);
        }
        final boolean _tmpIsSelect;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelect);
        // Any non-zero stored value reads as selected, matching the 1 or 0 written by the
        // adapters.
        _tmpIsSelect = _tmp != 0;
        _item = new UserFaceDataBean(_tmpId,_tmpSourceUrl,_tmpIsSelect);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<UserFaceDataBean>> observeAllUserFaces() {
    StringDecoder.decode("");
    // Acquired once and reused by every rerun of call(). It is released only in finalize, when the
    // Callable is collected, because the LiveData may query again at any time while it is
    // observed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 0);
    // The table name array lists the tables whose changes trigger a rerun, and false runs the
    // query outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{StringDecoder.decode("")}, false, new Callable<List<UserFaceDataBean>>() {
      @Override
      public List<UserFaceDataBean> call() throws Exception {
        // Unlike getAllUserFaces, this only closes the cursor after each run and keeps the
        // statement for the next invalidation.
        final Cursor _cursor = DBUtil.query(UserFaceDaoImpl.getDatabase(UserFaceDaoImpl.this), _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfIsSelect = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final List<UserFaceDataBean> _result = new ArrayList<UserFaceDataBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UserFaceDataBean _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpSourceUrl;
            if (_cursor.isNull(_cursorIndexOfSourceUrl)) {
              _tmpSourceUrl = null;
            } else {
              _tmpSourceUrl = _cursor.getString(_cursorIndexOfSourceUrl);
            }
            final boolean _tmpIsSelect;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSelect);
            _tmpIsSelect = _tmp != 0;
            _item = new UserFaceDataBean(_tmpId,_tmpSourceUrl,_tmpIsSelect);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
