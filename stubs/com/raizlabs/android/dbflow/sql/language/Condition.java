// Stand-in for DBFlow's Condition: `column`=value, the value written as an SQL literal.
package com.raizlabs.android.dbflow.sql.language;

import android.database.DatabaseUtils;

public class Condition implements SQLCondition {
    private final String columnName;
    private final Object value;

    public Condition(String columnName, Object value) {
        this.columnName = columnName;
        this.value = value;
    }

    @Override
    public String getQuery() {
        return columnName + "=" + convertValueToString(value);
    }

    static String convertValueToString(Object value) {
        if (value == null) {
            return "NULL";
        } else if (value instanceof Number) {
            return String.valueOf(value);
        } else if (value instanceof Boolean) {
            return (Boolean) value ? "1" : "0";
        }
        // Any other value, such as a Blob or a Date, is quoted as its text here, where DBFlow
        // first passes it through its type converter.
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }
}
