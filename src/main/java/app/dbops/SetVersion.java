/*
 * Writes the stored schema version to the given database through setVersion when applied,
 * returning null because Function must return a value.
 */
package app.dbops;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class SetVersion implements Function {
    public final int version;

    public SetVersion(int version) {
        this.version = version;
    }

    @Override
    public Object apply(Object obj) {
        SupportSQLiteDatabase db = (SupportSQLiteDatabase) obj;
        db.setVersion(version);
        return null;
    }
}
