package cc.ralnenex.loc.db;

import com.raizlabs.android.dbflow.a.f;
import com.raizlabs.android.dbflow.b.a_2;

public class ByteConverter extends f<a_2,byte[]> {

    @Override
    public a_2 getDBValue(byte[] value) {
        return value==null?null:new a_2(value);
    }

    @Override
    public byte[] getModelValue(a_2 data) {
        return data==null?null:data.getBlob();
    }
}
