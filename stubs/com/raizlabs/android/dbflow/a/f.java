// Stand-in for DBFlow's TypeConverter (com.raizlabs.android.dbflow.converter.TypeConverter), under the obfuscated name the app uses.
package com.raizlabs.android.dbflow.a;

public abstract class f<DataClass, ModelClass> {

    public abstract DataClass getDBValue(ModelClass model);

    public abstract ModelClass getModelValue(DataClass data);
}
