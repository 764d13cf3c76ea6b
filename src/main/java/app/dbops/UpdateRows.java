/*
 * Deferred row update: every argument is captured at construction, and apply forwards them
 * unchanged to update on the SupportSQLiteDatabase, returning the number of changed rows as a
 * boxed Integer.
 */
package app.dbops;

import android.content.ContentValues;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class UpdateRows implements Function {
    public final String table;
    public final int conflictAlgorithm;
    public final ContentValues values;
    /**
     * Selects the rows to change; whereArgs fill its placeholders in order.
     */
    public final String whereClause;
    public final Object[] whereArgs;

    public UpdateRows(String table, int conflictAlgorithm, ContentValues values, String whereClause, Object[] whereArgs) {
        this.table = table;
        this.conflictAlgorithm = conflictAlgorithm;
        this.values = values;
        this.whereClause = whereClause;
        this.whereArgs = whereArgs;
    }

    @Override
    public Object apply(Object obj) {
        SupportSQLiteDatabase db = (SupportSQLiteDatabase) obj;
        return db.update(table, conflictAlgorithm, values, whereClause, whereArgs);
    }
}
