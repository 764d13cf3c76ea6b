/*
 * Static entry point that accepts an AutoMigrationSpec and a SupportSQLiteDatabase but never reads
 * or changes either.
 */
package app.dbops.migration;

import androidx.room.migration.AutoMigrationSpec;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class AutoMigrationHelper {
    // Intentionally does nothing.
    public static void runMigration(AutoMigrationSpec callback, SupportSQLiteDatabase db) {}
}
