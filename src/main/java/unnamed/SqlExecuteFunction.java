package unnamed;

import androidx.arch.core.util.Function;
import androidx.room.AutoClosingRoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class SqlExecuteFunction implements Function {
    public final String sql;
    public final Object[] bindArgs;

    public SqlExecuteFunction(String sql, Object[] bindArgs) {
        super();
        this.sql = sql;
        this.bindArgs = bindArgs;
    }

    @Override
    public final Object apply(Object that) {
        AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase._lambda$execSQL$8(this.sql, this.bindArgs, (SupportSQLiteDatabase) that);
        return null;
    }
}
