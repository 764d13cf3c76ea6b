/*
 * Shared stateless Function whose input is a compiled SupportSQLiteStatement rather than a
 * database; apply executes it and returns null.
 */
package app.dbops;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ExecuteStatement implements Function {
    public static final ExecuteStatement INSTANCE = new ExecuteStatement();

    @Override
    public Object apply(Object statement) {
        SupportSQLiteStatement stmt = (SupportSQLiteStatement) statement;
        stmt.execute();
        return null;
    }
}
