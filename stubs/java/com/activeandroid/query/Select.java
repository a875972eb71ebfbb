// Stand-in for ActiveAndroid's query.Select, which no registry serves: builds
// SELECT * FROM <table> [WHERE ...] [ORDER BY ...] [LIMIT n]; where-values are bound as parameters.
package com.activeandroid.query;

import android.database.Cursor;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;

import java.util.ArrayList;
import java.util.List;

public class Select {
    private Class<? extends Model> type;
    private final StringBuilder where = new StringBuilder();
    private final List<String> args = new ArrayList<>();
    private String orderBy;
    private String limit;

    public Select from(Class<? extends Model> type) {
        this.type = type;
        return this;
    }

    /** Several where calls are joined with AND; each ? takes the next of args. */
    public Select where(String clause, Object... args) {
        where.append(where.length() == 0 ? "" : " AND ").append('(').append(clause).append(')');
        for (Object a : args) {
            // Each value is bound as its String.valueOf text, so true binds as "true";
            // ActiveAndroid itself binds a Boolean argument as 1 or 0.
            this.args.add(String.valueOf(a));
        }
        return this;
    }

    public Select orderBy(String orderBy) {
        this.orderBy = orderBy;
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T extends Model> List<T> execute() {
        String sql = "SELECT * FROM " + Model.tableName(type) + (where.length() > 0 ? " WHERE " + where : "")
                + (orderBy != null ? " ORDER BY " + orderBy : "") + (limit != null ? " LIMIT " + limit : "");
        List<T> list = new ArrayList<>();
        ActiveAndroid.log(sql + " " + args);
        try (Cursor cursor = ActiveAndroid.db(type).rawQuery(sql, args.toArray(new String[0]))) {
            while (cursor.moveToNext()) {
                list.add((T) Model.fromCursor(type, cursor));
            }
        }
        return list;
    }

    public <T extends Model> T executeSingle() {
        limit = "1";
        List<T> list = execute();
        return list.isEmpty() ? null : list.get(0);
    }
}
