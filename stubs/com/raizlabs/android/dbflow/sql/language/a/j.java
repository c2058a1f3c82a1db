// Stand-in for DBFlow's Property<T> (obfuscated name the app uses).
package com.raizlabs.android.dbflow.sql.language.a;

public class j<T> extends a_2 {

    public j(Class<?> table, String columnName) {
        super(table, columnName);
    }
}
