/*
 * Shared Function that casts its argument to SupportSQLiteDatabase and returns null, so a
 * non-database argument still throws.
 */
package app.dbops;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class NoOp implements Function {
    public static final NoOp INSTANCE = new NoOp();

    @Override
    public Object apply(Object obj) {
        SupportSQLiteDatabase db = (SupportSQLiteDatabase) obj;
        return null;
    }
}
