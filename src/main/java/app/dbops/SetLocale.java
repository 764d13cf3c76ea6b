/*
 * Deferred setLocale call: apply sets the stored Locale on the given SupportSQLiteDatabase and
 * returns null, because setLocale has no result.
 */
package app.dbops;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Locale;

public final class SetLocale implements Function {
    public final Locale locale;

    public SetLocale(Locale locale) {
        this.locale = locale;
    }

    @Override
    public Object apply(Object obj) {
        SupportSQLiteDatabase db = (SupportSQLiteDatabase) obj;
        db.setLocale(locale);
        return null;
    }
}
