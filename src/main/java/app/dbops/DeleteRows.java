/*
 * Deferred delete: the table, where clause and its arguments are captured at construction, and
 * apply runs delete on the given SupportSQLiteDatabase, returning the affected-row count boxed as
 * an Integer.
 */
package app.dbops;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class DeleteRows implements Function {
    public final String table;
    public final String whereClause;
    public final Object[] whereArgs;

    public DeleteRows(String table, String whereClause, Object[] whereArgs) {
        this.table = table;
        this.whereClause = whereClause;
        this.whereArgs = whereArgs;
    }

    @Override
    public Object apply(Object obj) {
        // Any argument that is not a SupportSQLiteDatabase throws ClassCastException here.
        SupportSQLiteDatabase db = (SupportSQLiteDatabase) obj;
        return db.delete(table, whereClause, whereArgs);
    }
}
