/*
 * SQL string plus bind arguments; apply runs execSQL(sql, bindArgs) on the given
 * SupportSQLiteDatabase and returns null.
 */
package app.dbops;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class ExecSqlWithArgs implements Function {
    public final String sql;
    /**
     * Bound in order to the placeholders in sql.
     */
    public final Object[] bindArgs;

    public ExecSqlWithArgs(String sql, Object[] bindArgs) {
        this.sql = sql;
        this.bindArgs = bindArgs;
    }

    @Override
    public Object apply(Object obj) {
        SupportSQLiteDatabase db = (SupportSQLiteDatabase) obj;
        db.execSQL(sql, bindArgs);
        return null;
    }
}
