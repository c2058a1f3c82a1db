// Stand-in for DBFlow's BaseProperty (obfuscated name the app uses): a named column and its conditions.
package com.raizlabs.android.dbflow.sql.language.a;

import com.raizlabs.android.dbflow.sql.c_2;
import com.raizlabs.android.dbflow.sql.language.Condition;

public abstract class a_2 implements f {
    private final String columnName;

    public a_2(Class<?> table, String columnName) {
        this.columnName = columnName;
    }

    public Condition eq(Object value) {
        return new Condition(getQuery(), value);
    }

    @Override
    public String getQuery() {
        return c_2.quoteIfNeeded(columnName);
    }
}
