// Stand-in for DBFlow's From/Where: the query over one model's table, run on its database.
package com.raizlabs.android.dbflow.sql.language;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

public class From<T> {
    private final Select select;
    private final Class<T> table;
    private final ConditionGroup conditions = ConditionGroup.clause();
    private String orderBy;

    From(Select select, Class<T> table) {
        this.select = select;
        this.table = table;
    }

    public From<T> where(SQLCondition... conditions) {
        for (SQLCondition condition : conditions) {
            this.conditions.and(condition);
        }
        return this;
    }

    public From<T> orderBy(IProperty property, boolean ascending) {
        // A later call replaces the ordering here, where DBFlow adds it after the earlier ones.
        orderBy = property.getQuery() + (ascending ? " ASC" : " DESC");
        return this;
    }

    public T querySingle() {
        List<T> list = query(" LIMIT 1");
        return list.isEmpty() ? null : list.get(0);
    }

    public List<T> queryList() {
        return query("");
    }

    public boolean hasData(DatabaseWrapper wrapper) {
        Cursor cursor = wrapper.rawQuery(getQuery());
        try {
            return cursor.moveToFirst() && cursor.getLong(0) > 0;
        } finally {
            cursor.close();
        }
    }

    @SuppressWarnings("unchecked")
    private List<T> query(String limit) {
        ModelAdapter<T> adapter = FlowManager.getInstanceAdapter(table);
        Cursor cursor = FlowManager.getDatabaseForTable(table).getWritableDatabase().rawQuery(getQuery() + limit);
        List<T> list = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                list.add(model);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    private String getQuery() {
        String where = conditions.getQuery();
        return "SELECT " + select.columns + " FROM " + FlowManager.getInstanceAdapter(table).getTableName()
                + (where.isEmpty() ? "" : " WHERE " + where)
                + (orderBy == null ? "" : " ORDER BY " + orderBy);
    }
}
