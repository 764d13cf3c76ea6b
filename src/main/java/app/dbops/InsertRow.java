/*
 * Deferred single-row insert: apply calls insert on the given SupportSQLiteDatabase with the
 * stored table, conflict algorithm and values, returning the new row id as a boxed Long.
 */
package app.dbops;

import android.content.ContentValues;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class InsertRow implements Function {
    public final String table;
    /**
     * Passed unchanged to insert, which expects one of SQLiteDatabase's CONFLICT_ constants.
     */
    public final int conflictAlgorithm;
    public final ContentValues values;

    public InsertRow(String table, int conflictAlgorithm, ContentValues values) {
        this.table = table;
        this.conflictAlgorithm = conflictAlgorithm;
        this.values = values;
    }

    @Override
    public Object apply(Object obj) {
        SupportSQLiteDatabase db = (SupportSQLiteDatabase) obj;
        return db.insert(table, conflictAlgorithm, values);
    }
}
