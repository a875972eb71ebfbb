// Stand-in for ActiveAndroid's Model, which no registry serves: a row of the table named by the subclass's
// @Table, whose @Column fields are read and written by reflection; the row id lives in the "Id" column.
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public abstract class Model {
    private Long mId;

    public final Long getId() {
        return mId;
    }

    /** Inserts the row on the first call, updates it afterwards; returns the row id. */
    public final Long save() {
        Class<? extends Model> type = getClass();
        ContentValues values = new ContentValues();
        try {
            for (Field f : columns(type)) {
                String name = f.getAnnotation(Column.class).name();
                Object v = f.get(this);
                if (v == null) values.putNull(name);
                else if (v instanceof String) values.put(name, (String) v);
                else if (v instanceof Integer) values.put(name, (Integer) v);
                else if (v instanceof Long) values.put(name, (Long) v);
                else if (v instanceof Double) values.put(name, (Double) v);
                else throw new IllegalArgumentException("unsupported column type " + f);
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        String table = tableName(type);
        ActiveAndroid.log((mId == null ? "INSERT " : "UPDATE ") + table + " " + values);
        if (mId == null) {
            mId = ActiveAndroid.db(type).insertOrThrow(table, null, values);
        } else {
            ActiveAndroid.db(type).update(table, values, "Id = ?", new String[]{String.valueOf(mId)});
        }
        return mId;
    }

    public final void delete() {
        if (mId == null) return;
        Class<? extends Model> type = getClass();
        ActiveAndroid.db(type).delete(tableName(type), "Id = ?", new String[]{String.valueOf(mId)});
        mId = null;
    }

    public static <T extends Model> T load(Class<T> type, long id) {
        return new Select().from(type).where("Id = ?", id).executeSingle();
    }

    /** The @Table name of type (used by Select too). */
    public static String tableName(Class<?> type) {
        return type.getAnnotation(Table.class).name();
    }

    /** The @Column fields of type and its superclasses up to Model. */
    static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != Model.class && c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.isAnnotationPresent(Column.class) && !Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
        }
        return fields;
    }

    /** Builds an instance from the cursor's current row (used by Select). */
    public static <T extends Model> T fromCursor(Class<T> type, Cursor cursor) {
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            T model = constructor.newInstance();
            ((Model) model).mId = cursor.getLong(cursor.getColumnIndexOrThrow("Id"));
            for (Field f : columns(type)) {
                int i = cursor.getColumnIndex(f.getAnnotation(Column.class).name());
                if (i < 0 || cursor.isNull(i)) continue;
                Class<?> t = f.getType();
                if (t == String.class) f.set(model, cursor.getString(i));
                else if (t == int.class) f.set(model, cursor.getInt(i));
                else if (t == long.class) f.set(model, cursor.getLong(i));
                else if (t == double.class) f.set(model, cursor.getDouble(i));
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
