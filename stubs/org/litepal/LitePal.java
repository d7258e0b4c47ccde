/*
 * Replacement for the LitePal ORM library (not available to this build): a small working store on
 * Android's own SQLite. Each model class gets one table named after the class, with one column per
 * declared non-static, non-transient field of type String, int, long, boolean, double, float (or
 * their boxed forms) or byte[]; rows keep SQLite's own rowid and are read back in insertion order.
 * Models need a no-argument constructor.
 */
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class LitePal {

    private static SQLiteOpenHelper helper;

    public static void initialize(Context context) {
        // In this stub the helper's onCreate and onUpgrade do nothing and no litepal.xml mapping
        // is read. Each table is instead created on demand by database() before every query,
        // insert or delete, unlike LitePal, which builds its tables from the models listed in
        // litepal.xml.
        helper = new SQLiteOpenHelper(context.getApplicationContext(), "litepal.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        List<Field> fields = columns(modelClass);
        List<T> rows = new ArrayList<>();
        try (Cursor cursor = database(modelClass, fields).query(table(modelClass), null, null, null, null, null, "rowid")) {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                T row = constructor.newInstance();
                for (Field field : fields) {
                    int index = cursor.getColumnIndex(field.getName());
                    if (index >= 0 && !cursor.isNull(index)) {
                        field.set(row, read(cursor, index, field.getType()));
                    }
                }
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot build " + modelClass.getName() + " rows", e);
        }
        return rows;
    }

    public static <T extends LitePalSupport> boolean saveAll(Collection<T> collection) {
        if (collection.isEmpty()) {
            return true;
        }
        SQLiteDatabase db = database(collection.iterator().next().getClass(), null);
        db.beginTransaction();
        try {
            for (T model : collection) {
                if (!model.save()) {
                    return false;
                }
            }
            db.setTransactionSuccessful();
            return true;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * conditions: an optional where clause followed by the values for its '?' placeholders.
     */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        String where = conditions.length > 0 ? conditions[0] : null;
        String[] args = conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
        return database(modelClass, null).delete(table(modelClass), where, args);
    }

    /**
     * Inserts one model as a new row; the entry point of LitePalSupport.save().
     */
    public static boolean insert(Object model) {
        Class<?> modelClass = model.getClass();
        List<Field> fields = columns(modelClass);
        ContentValues values = new ContentValues();
        try {
            for (Field field : fields) {
                Object value = field.get(model);
                if (value == null) {
                    values.putNull(field.getName());
                } else if (value instanceof Boolean) {
                    values.put(field.getName(), (Boolean) value ? 1 : 0);
                } else if (value instanceof byte[]) {
                    values.put(field.getName(), (byte[]) value);
                } else if (value instanceof Double || value instanceof Float) {
                    values.put(field.getName(), ((Number) value).doubleValue());
                } else if (value instanceof Number) {
                    values.put(field.getName(), ((Number) value).longValue());
                } else {
                    values.put(field.getName(), (String) value);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        // Unlike LitePal's save, which stores the generated id on the model, this stub returns
        // only success or failure, so a saved model never learns its row id.
        return database(modelClass, fields).insert(table(modelClass), null, values) != -1;
    }

    private static SQLiteDatabase database(Class<?> modelClass, List<Field> fields) {
        if (helper == null) {
            throw new IllegalStateException("LitePal.initialize(context) has not been called");
        }
        if (fields == null) {
            fields = columns(modelClass);
        }
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table(modelClass)).append(" (");
        for (int i = 0; i < fields.size(); i++) {
            Class<?> type = fields.get(i).getType();
            String column = type == String.class ? "TEXT" : type == byte[].class ? "BLOB"
                    : type == double.class || type == Double.class || type == float.class || type == Float.class ? "REAL" : "INTEGER";
            sql.append(i == 0 ? "" : ", ").append('"').append(fields.get(i).getName()).append("\" ").append(column);
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        db.execSQL(sql.append(')').toString());
        return db;
    }

    private static String table(Class<?> modelClass) {
        return '"' + modelClass.getSimpleName() + '"';
    }

    private static List<Field> columns(Class<?> modelClass) {
        // Fields of other types, such as java.util.Date, char, short or byte, are silently skipped
        // here, whereas LitePal maps them to columns as well.
        List<Class<?>> types = Arrays.asList(String.class, int.class, Integer.class, long.class, Long.class,
                boolean.class, Boolean.class, double.class, Double.class, float.class, Float.class, byte[].class);
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()
                        && types.contains(field.getType())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static Object read(Cursor cursor, int index, Class<?> type) {
        if (type == String.class) return cursor.getString(index);
        if (type == int.class || type == Integer.class) return cursor.getInt(index);
        if (type == long.class || type == Long.class) return cursor.getLong(index);
        if (type == boolean.class || type == Boolean.class) return cursor.getInt(index) != 0;
        if (type == double.class || type == Double.class) return cursor.getDouble(index);
        if (type == float.class || type == Float.class) return cursor.getFloat(index);
        return cursor.getBlob(index);
    }
}
