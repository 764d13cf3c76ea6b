/*
 * Requests the stored maximum database size and returns the value setMaximumSize reports as the
 * new maximum, boxed as a Long.
 */
package app.dbops;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class SetMaximumSize implements Function {
    public final long size;

    public SetMaximumSize(long size) {
        this.size = size;
    }

    @Override
    public Object apply(Object obj) {
        SupportSQLiteDatabase db = (SupportSQLiteDatabase) obj;
        return db.setMaximumSize(size);
    }
}
