// Stand-in for LitePal's FluentQuery (served by no registry here): where + order, then find.
package org.litepal;

import android.database.Cursor;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.litepal.crud.LitePalSupport;

public class FluentQuery {
    private final String[] conditions;
    private String order;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public FluentQuery order(String column) {
        order = column;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        // This stub creates the table from the class's fields at query time, whereas LitePal
        // builds its tables from the classes mapped in litepal.xml.
        String table = LitePalSupport.tableOf(modelClass);
        StringBuilder sql = new StringBuilder("select * from ").append(table);
        String[] args = null;
        if (conditions.length > 0) {
            sql.append(" where ").append(conditions[0]);
            args = Arrays.copyOfRange(conditions, 1, conditions.length);
        }
        if (order != null) {
            sql.append(" order by ").append(order);
        }
        List<T> list = new ArrayList<>();
        try (Cursor cursor = LitePal.getDatabase().rawQuery(sql.toString(), args)) {
            while (cursor.moveToNext()) {
                T model = modelClass.getDeclaredConstructor().newInstance();
                for (Field field : LitePalSupport.columnsOf(modelClass)) {
                    int index = cursor.getColumnIndex(field.getName());
                    Class<?> type = field.getType();
                    if (type == String.class) {
                        field.set(model, cursor.getString(index));
                    } else if (type == int.class) {
                        field.setInt(model, cursor.getInt(index));
                    } else if (type == long.class) {
                        field.setLong(model, cursor.getLong(index));
                    } else if (type == boolean.class) {
                        field.setBoolean(model, cursor.getInt(index) != 0);
                    } else {
                        field.setDouble(model, cursor.getDouble(index));
                    }
                }
                list.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }
}
