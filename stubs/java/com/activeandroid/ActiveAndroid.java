// Stand-in for ActiveAndroid (com.activeandroid.ActiveAndroid), which no registry serves: opens the one
// SQLite database file the models live in and creates a model's table on its first use.
package com.activeandroid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.activeandroid.annotation.Column;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

public final class ActiveAndroid {
    public static final String DB_NAME = "Application.db";
    private static SQLiteDatabase database;
    private static boolean logging;
    private static final Set<Class<?>> created = new HashSet<>();

    private ActiveAndroid() {
    }

    public static synchronized void initialize(Context context, boolean loggingEnabled) {
        if (database != null) database.close();
        created.clear();
        logging = loggingEnabled;
        database = context.getApplicationContext().openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
    }

    /** The database, with the table of type created if it is not there yet (for Model and Select). */
    public static synchronized SQLiteDatabase db(Class<? extends Model> type) {
        if (database == null) throw new IllegalStateException("ActiveAndroid.initialize was not called");
        if (created.add(type)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(Model.tableName(type))
                    .append(" (Id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field f : Model.columns(type)) {
                Class<?> t = f.getType();
                sql.append(", ").append(f.getAnnotation(Column.class).name()).append(t == String.class ? " TEXT"
                        : t == double.class ? " REAL" : " INTEGER");
            }
            exec(sql.append(")").toString());
        }
        return database;
    }

    private static void exec(String sql) {
        log(sql);
        database.execSQL(sql);
    }

    public static void log(String sql) {
        if (logging) Log.v("ActiveAndroid", sql);
    }
}
