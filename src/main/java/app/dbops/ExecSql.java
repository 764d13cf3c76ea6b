/*
 * Wraps one SQL string; apply casts its argument to SupportSQLiteDatabase, runs execSQL, and
 * returns null because execSQL yields nothing.
 */
package app.dbops;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class ExecSql implements Function {
    public final String sql;

    public ExecSql(String sql) {
        this.sql = sql;
    }

    @Override
    public Object apply(Object obj) {
        SupportSQLiteDatabase db = (SupportSQLiteDatabase) obj;
        db.execSQL(sql);
        return null;
    }
}
