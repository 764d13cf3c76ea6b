/*
 * Stores a flag that apply passes to setForeignKeyConstraintsEnabled on the given database,
 * turning foreign key enforcement on or off; returns null.
 */
package app.dbops;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class SetForeignKeys implements Function {
    public final boolean enabled;

    public SetForeignKeys(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public Object apply(Object obj) {
        SupportSQLiteDatabase db = (SupportSQLiteDatabase) obj;
        db.setForeignKeyConstraintsEnabled(enabled);
        return null;
    }
}
