// Stand-in for LitePal 1.x's org.litepal.LitePal (JCenter only): holds the application context and opens the one
// SQLite database that DataSupport stores its rows in.
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class LitePal {

    /**
     * A fixed name; LitePal itself takes the database name from litepal.xml.
     */
    private static final String DATABASE_NAME = "litepal.db";

    private static Context sContext;
    private static SQLiteDatabase sDatabase;

    // A new application context (a new app process, or a new Robolectric test) opens a new connection.
    public static synchronized void initialize(Context context) {
        if (sDatabase != null) {
            sDatabase.close();
            sDatabase = null;
        }
        sContext = context.getApplicationContext();
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (sContext == null) {
            throw new IllegalStateException("LitePal.initialize(Context) has not been called");
        }
        if (sDatabase == null) {
            sDatabase = sContext.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
        }
        return sDatabase;
    }
}
