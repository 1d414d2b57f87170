// Stand-in for LitePal 1.x's org.litepal.crud.DataSupport (JCenter only): each model class is a table of the same
// name in LitePal's SQLite database, with an "id" primary key kept by this base and a column for every field of a
// plain type. Conditions are LitePal's: {"col = ? and col2 = ?", value, value2}, the values bound as SQL parameters.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DataSupport {

    private long baseObjId;

    public synchronized boolean save() {
        try {
            SQLiteDatabase db = openTable(getClass());
            ContentValues values = new ContentValues();
            for (Field field : columnFields(getClass())) {
                putValue(values, field.getName(), field.get(this));
            }
            if (baseObjId > 0) {
                db.update(getClass().getSimpleName(), values, "id = ?", new String[]{String.valueOf(baseObjId)});
            } else {
                assignId(this, db.insertOrThrow(getClass().getSimpleName(), null, values));
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery(conditions);
    }

    public static <T> T findFirst(Class<T> modelClass) {
        List<T> rows = query(modelClass, null, "id", "1");
        return rows.isEmpty() ? null : rows.get(0);
    }

    public static <T> List<T> findAll(Class<T> modelClass, long... ids) {
        if (ids.length == 0) {
            return query(modelClass, null, "id", null);
        }
        String[] conditions = new String[ids.length + 1];
        StringBuilder placeholders = new StringBuilder();
        for (int i = 0; i < ids.length; i++) {
            placeholders.append(i == 0 ? "?" : ",?");
            conditions[i + 1] = String.valueOf(ids[i]);
        }
        conditions[0] = "id in (" + placeholders + ")";
        return query(modelClass, conditions, "id", null);
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return openTable(modelClass).delete(modelClass.getSimpleName(), selection(conditions), selectionArgs(conditions));
    }

    static <T> List<T> query(Class<T> modelClass, String[] conditions, String orderBy, String limit) {
        List<T> rows = new ArrayList<>();
        Cursor cursor = openTable(modelClass).query(modelClass.getSimpleName(), null, selection(conditions),
                selectionArgs(conditions), null, null, orderBy, limit);
        try {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            List<Field> fields = columnFields(modelClass);
            while (cursor.moveToNext()) {
                T row = constructor.newInstance();
                for (Field field : fields) {
                    int index = cursor.getColumnIndexOrThrow(field.getName());
                    if (!cursor.isNull(index)) {
                        field.set(row, readValue(cursor, index, field.getType()));
                    }
                }
                assignId((DataSupport) row, cursor.getLong(cursor.getColumnIndexOrThrow("id")));
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        } finally {
            cursor.close();
        }
        return rows;
    }

    private static String selection(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    private static String[] selectionArgs(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    /**
     * Tables are created here on first use from the model's own fields with "create table if not
     * exists", so a field added to a model whose table already exists gets no column. Real LitePal
     * instead builds its tables from the classes mapped in litepal.xml and alters them when the
     * version there is raised.
     */
    private static SQLiteDatabase openTable(Class<?> modelClass) {
        StringBuilder sql = new StringBuilder("create table if not exists ").append(modelClass.getSimpleName())
                .append(" (id integer primary key autoincrement");
        for (Field field : columnFields(modelClass)) {
            sql.append(", ").append(field.getName()).append(field.getType() == String.class ? " text"
                    : field.getType() == float.class || field.getType() == double.class ? " real" : " integer");
        }
        SQLiteDatabase db = LitePal.getDatabase();
        db.execSQL(sql.append(")").toString());
        return db;
    }

    // The fields of plain types of the model and its superclasses below DataSupport; a field named id is the row id.
    private static List<Field> columnFields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != DataSupport.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()
                        && !field.getName().equalsIgnoreCase("id") && isColumnType(field.getType())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    /**
     * Only these types become columns, and a field of any other type is skipped without error in
     * this stub. Real LitePal also stores other field types, such as Date and the boxed number
     * types.
     */
    private static boolean isColumnType(Class<?> type) {
        return type == String.class || type == int.class || type == long.class || type == short.class
                || type == boolean.class || type == float.class || type == double.class;
    }

    private static void putValue(ContentValues values, String column, Object value) {
        if (value == null) {
            values.putNull(column);
        } else if (value instanceof String) {
            values.put(column, (String) value);
        } else if (value instanceof Boolean) {
            values.put(column, (Boolean) value ? 1 : 0);
        } else if (value instanceof Float || value instanceof Double) {
            values.put(column, ((Number) value).doubleValue());
        } else {
            values.put(column, ((Number) value).longValue());
        }
    }

    private static Object readValue(Cursor cursor, int index, Class<?> type) {
        if (type == String.class) {
            return cursor.getString(index);
        } else if (type == boolean.class) {
            return cursor.getInt(index) != 0;
        } else if (type == int.class) {
            return cursor.getInt(index);
        } else if (type == long.class) {
            return cursor.getLong(index);
        } else if (type == short.class) {
            return cursor.getShort(index);
        } else if (type == float.class) {
            return cursor.getFloat(index);
        }
        return cursor.getDouble(index);
    }

    // Sets the row id on the base and, if the model declares one, on its own id field.
    private static void assignId(DataSupport model, long id) throws ReflectiveOperationException {
        model.baseObjId = id;
        for (Class<?> c = model.getClass(); c != DataSupport.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.getName().equalsIgnoreCase("id") && !Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    if (field.getType() == long.class) {
                        field.setLong(model, id);
                    } else if (field.getType() == int.class) {
                        field.setInt(model, (int) id);
                    }
                }
            }
        }
    }
}
