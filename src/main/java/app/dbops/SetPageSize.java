/*
 * Stores a page size in bytes; apply passes it to the database's setPageSize and returns null
 * because that call has no result.
 */
package app.dbops;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class SetPageSize implements Function {
    public final long size;

    public SetPageSize(long size) {
        this.size = size;
    }

    @Override
    public Object apply(Object obj) {
        SupportSQLiteDatabase db = (SupportSQLiteDatabase) obj;
        db.setPageSize(size);
        return null;
    }
}
