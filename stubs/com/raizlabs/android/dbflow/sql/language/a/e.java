// Stand-in for DBFlow's FloatProperty (obfuscated name the app uses).
package com.raizlabs.android.dbflow.sql.language.a;

public class e extends a_2 {

    public e(Class<?> table, String columnName) {
        super(table, columnName);
    }
}
