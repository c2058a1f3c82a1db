// Stand-in for DBFlow's TypeConvertedProperty: a column stored through a type converter.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.converter.TypeConverter;

public class TypeConvertedProperty<T, V> extends BaseProperty {

    /** Gives the type converter of a table's column. */
    public interface TypeConverterGetter {
        TypeConverter getTypeConverter(Class<?> table);
    }

    /**
     * This stub ignores convertToDB and the getter, so eq writes the raw value, whereas DBFlow
     * first converts it through the column's type converter.
     */
    public TypeConvertedProperty(Class<?> table, String columnName, boolean convertToDB, TypeConverterGetter getter) {
        super(table, columnName);
    }
}
