// Stand-in for LitePal's LitePalSupport (served by no registry here): save() inserts a new model, or
// updates the row of its id, in a table named after the class with a column per field.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.litepal.LitePal;

public class LitePalSupport {

    /**
     * The model's table, made on first use.
     */
    public static String tableOf(Class<?> modelClass) {
        String table = modelClass.getSimpleName().toLowerCase(Locale.ROOT);
        StringBuilder sql = new StringBuilder("create table if not exists ").append(table)
                .append(" (id integer primary key autoincrement");
        for (Field field : columnsOf(modelClass)) {
            if (!field.getName().equals("id")) {
                Class<?> type = field.getType();
                sql.append(", ").append(field.getName()).append(type == String.class ? " text"
                        : type == double.class || type == float.class ? " real" : " integer");
            }
        }
        LitePal.getDatabase().execSQL(sql.append(")").toString());
        return table;
    }

    /**
     * The stored fields: every instance field of the model class, id among them.
     */
    public static List<Field> columnsOf(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Field field : modelClass.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers()) && !field.isSynthetic()) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    public boolean save() {
        String table = tableOf(getClass());
        ContentValues values = new ContentValues();
        Field idField = null;
        try {
            for (Field field : columnsOf(getClass())) {
                if (field.getName().equals("id")) {
                    idField = field;
                    continue;
                }
                Object value = field.get(this);
                if (value instanceof Boolean) {
                    values.put(field.getName(), (Boolean) value ? 1 : 0);
                } else {
                    values.put(field.getName(), value == null ? null : value.toString());
                }
            }
            SQLiteDatabase database = LitePal.getDatabase();
            // Without an id field, this stub inserts a fresh row on every save. LitePal keeps the
            // row id in the base object, so a later save updates that row.
            long id = idField == null ? 0 : idField.getLong(this);
            if (id > 0) {
                return database.update(table, values, "id = ?", new String[]{String.valueOf(id)}) == 1;
            }
            id = database.insert(table, null, values);
            if (idField != null && id > 0) {
                idField.setLong(this, id);
            }
            return id > 0;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
