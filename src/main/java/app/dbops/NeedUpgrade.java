/*
 * Holds a target schema version; apply asks the given database through needUpgrade whether its
 * current version is lower, returning that boolean.
 */
package app.dbops;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class NeedUpgrade implements Function {
    public final int version;

    public NeedUpgrade(int version) {
        this.version = version;
    }

    @Override
    public Object apply(Object obj) {
        SupportSQLiteDatabase db = (SupportSQLiteDatabase) obj;
        return db.needUpgrade(version);
    }
}
