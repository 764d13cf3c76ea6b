/*
 * Applies the stored number as the database's prepared-statement cache limit through
 * setMaxSqlCacheSize, returning null because that call returns nothing.
 */
package app.dbops;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class SetMaxSqlCacheSize implements Function {
    public final int cacheSize;

    public SetMaxSqlCacheSize(int cacheSize) {
        this.cacheSize = cacheSize;
    }

    @Override
    public Object apply(Object obj) {
        SupportSQLiteDatabase db = (SupportSQLiteDatabase) obj;
        db.setMaxSqlCacheSize(cacheSize);
        return null;
    }
}
