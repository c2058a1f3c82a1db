// Stand-in for DBFlow's TypeConvertedProperty (obfuscated name the app uses): a column stored through a type converter.
package com.raizlabs.android.dbflow.sql.language.a;

public class m<T, V> extends com.raizlabs.android.dbflow.sql.language.a.a_2 {

    /** DBFlow's TypeConvertedProperty.TypeConverterGetter */
    public interface a_2 {
        com.raizlabs.android.dbflow.a.f getTypeConverter(Class<?> table);
    }

    public m(Class<?> table, String columnName, boolean convertToDB, a_2 getter) {
        super(table, columnName);
    }
}
