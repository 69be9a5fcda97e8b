// Stand-in for LitePal's ORM: each model class is a SQLite table named after it, its public and
// private instance fields (text, numbers, booleans) are the columns, and the column "id" is the
// row's key.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.LitePalApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class DataSupport {
    private long id;

    private static SQLiteDatabase database;

    /**
     * Unlike LitePal, which maps tables from litepal.xml and upgrades them by the version set
     * there, this opens one database at version 1 with an empty onUpgrade. It runs CREATE TABLE IF
     * NOT EXISTS on every call, so a field added to a model after its table exists never gets a
     * column.
     */
    private static synchronized SQLiteDatabase db(Class<?> type) {
        if (database == null) {
            database = new SQLiteOpenHelper(LitePalApplication.getContext(), "litepal.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            }.getWritableDatabase();
        }
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + table(type) + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columns(type)) {
            sql.append(", ").append(field.getName().toLowerCase()).append(field.getType() == String.class ? " TEXT" : " NUMERIC");
        }
        database.execSQL(sql.append(")").toString());
        return database;
    }

    private static String table(Class<?> type) {
        return type.getSimpleName().toLowerCase();
    }

    /**
     * Only primitive and String fields become columns, while LitePal also maps types such as Date.
     * Fields of any other type are neither saved nor loaded.
     */
    private static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Field field : type.getDeclaredFields()) {
            int mod = field.getModifiers();
            if (!Modifier.isStatic(mod) && !Modifier.isTransient(mod)
                    && (field.getType().isPrimitive() || field.getType() == String.class)) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    public boolean save() {
        try {
            ContentValues values = new ContentValues();
            for (Field field : columns(getClass())) {
                Object value = field.get(this);
                values.put(field.getName().toLowerCase(), value == null ? null : value.toString());
            }
            if (id > 0) {
                db(getClass()).update(table(getClass()), values, "id = ?", new String[]{String.valueOf(id)});
            } else {
                id = db(getClass()).insert(table(getClass()), null, values);
            }
            return id > 0;
        } catch (IllegalAccessException e) {
            return false;
        }
    }

    public long getBaseObjId() {
        return id;
    }

    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery(conditions);
    }

    public static <T> List<T> findAll(Class<T> type) {
        return new ClusterQuery(new String[0]).find(type);
    }

    public static int updateAll(Class<?> type, ContentValues values, String... conditions) {
        return db(type).update(table(type), values, conditions.length > 0 ? conditions[0] : null, args(conditions));
    }

    public static int deleteAll(Class<?> type, String... conditions) {
        return db(type).delete(table(type), conditions.length > 0 ? conditions[0] : null, args(conditions));
    }

    static String[] args(String[] conditions) {
        if (conditions.length <= 1) {
            return null;
        }
        String[] args = new String[conditions.length - 1];
        System.arraycopy(conditions, 1, args, 0, args.length);
        return args;
    }

    static <T> List<T> query(Class<T> type, String[] conditions) {
        List<T> list = new ArrayList<>();
        Cursor cursor = db(type).query(table(type), null, conditions.length > 0 ? conditions[0] : null, args(conditions), null, null, "id");
        try {
            while (cursor.moveToNext()) {
                T item = type.newInstance();
                for (Field field : columns(type)) {
                    int index = cursor.getColumnIndex(field.getName().toLowerCase());
                    if (index < 0 || cursor.isNull(index)) {
                        continue;
                    }
                    Class<?> t = field.getType();
                    if (t == String.class) field.set(item, cursor.getString(index));
                    else if (t == int.class) field.setInt(item, cursor.getInt(index));
                    else if (t == long.class) field.setLong(item, cursor.getLong(index));
                    else if (t == double.class) field.setDouble(item, cursor.getDouble(index));
                    else if (t == float.class) field.setFloat(item, cursor.getFloat(index));
                    else if (t == boolean.class) field.setBoolean(item, "true".equals(cursor.getString(index)) || "1".equals(cursor.getString(index)));
                }
                if (item instanceof DataSupport) {
                    ((DataSupport) item).id = cursor.getLong(cursor.getColumnIndex("id"));
                }
                list.add(item);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            cursor.close();
        }
        return list;
    }
}
