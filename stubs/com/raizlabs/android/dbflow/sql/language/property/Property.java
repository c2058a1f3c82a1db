// Stand-in for DBFlow's Property<T>: a column of that type.
package com.raizlabs.android.dbflow.sql.language.property;

public class Property<T> extends BaseProperty {

    public Property(Class<?> table, String columnName) {
        super(table, columnName);
    }
}
