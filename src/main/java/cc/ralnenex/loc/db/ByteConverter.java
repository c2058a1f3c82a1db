/*
 * DBFlow converter that wraps byte arrays in a database Blob and unwraps them again, passing null
 * through unchanged both ways.
 */
package cc.ralnenex.loc.db;

import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.data.Blob;

public class ByteConverter extends TypeConverter<Blob,byte[]> {

    @Override
    public Blob getDBValue(byte[] value) {
        return value==null?null:new Blob(value);
    }

    @Override
    public byte[] getModelValue(Blob data) {
        return data==null?null:data.getBlob();
    }
}
