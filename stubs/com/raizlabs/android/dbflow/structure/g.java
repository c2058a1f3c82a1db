// Stand-in for DBFlow's ModelAdapter (obfuscated name the app uses): the generated *_Table classes bind a model to its
// table; save() inserts or updates the row.
package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.c;
import com.raizlabs.android.dbflow.sql.language.a.a_2;
import com.raizlabs.android.dbflow.sql.language.a.f;

public abstract class g<T> {
    private final c databaseDefinition;

    public g(c databaseDefinition) {
        this.databaseDefinition = databaseDefinition;
    }

    public abstract Class<T> getModelClass();

    public abstract String getTableName();

    public abstract a_2 getProperty(String columnName);

    public abstract String getCompiledStatementQuery();

    public abstract String getCreationQuery();

    public abstract f[] getAllColumnProperties();

    public abstract void loadFromCursor(Cursor cursor, T model);

    public abstract void bindToInsertStatement(com.raizlabs.android.dbflow.structure.b.f statement, T model, int start);

    public abstract void bindToContentValues(ContentValues values, T model);

    public abstract void bindToInsertValues(ContentValues values, T model);

    public abstract void bindToStatement(com.raizlabs.android.dbflow.structure.b.f statement, T model);

    public abstract void updateAutoIncrement(T model, Number id);

    public abstract Number getAutoIncrementingId(T model);

    public abstract String getAutoIncrementingColumnName();

    public abstract com.raizlabs.android.dbflow.sql.language.g getPrimaryConditionClause(T model);

    public abstract boolean exists(T model, com.raizlabs.android.dbflow.structure.b.g wrapper);

    public abstract String getInsertStatementQuery();

    public abstract T newInstance();

    public void save(T model) {
        if (exists(model, databaseDefinition.getWritableDatabase())) {
            update(model);
        } else {
            insert(model);
        }
    }

    public void insert(T model) {
        com.raizlabs.android.dbflow.structure.b.f statement =
                databaseDefinition.getWritableDatabase().compileStatement(getInsertStatementQuery());
        try {
            bindToInsertStatement(statement, model, 0);
            long id = statement.executeInsert();
            if (id > -1) {
                updateAutoIncrement(model, id);
            }
        } finally {
            statement.close();
        }
    }

    public void update(T model) {
        ContentValues values = new ContentValues();
        bindToContentValues(values, model);
        databaseDefinition.getWritableDatabase().update(getTableName(), values, getPrimaryConditionClause(model).getQuery());
    }
}
