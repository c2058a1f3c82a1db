// Stand-in for DBFlow's FloatProperty: a column of that type.
package com.raizlabs.android.dbflow.sql.language.property;

public class FloatProperty extends BaseProperty {

    public FloatProperty(Class<?> table, String columnName) {
        super(table, columnName);
    }
}
