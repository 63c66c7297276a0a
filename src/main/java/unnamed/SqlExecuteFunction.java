/*
 * Wraps one SQL statement and its bind arguments as a Function that executes them on the
 * SupportSQLiteDatabase passed to apply, then returns null.
 */
package unnamed;

import androidx.arch.core.util.Function;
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
        ((SupportSQLiteDatabase) that).execSQL(this.sql, this.bindArgs);
        return null;
    }
}
