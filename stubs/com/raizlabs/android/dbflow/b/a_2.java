// Stand-in for DBFlow's Blob (com.raizlabs.android.dbflow.data.Blob), under the obfuscated name the app uses.
package com.raizlabs.android.dbflow.b;

public class a_2 {
    private final byte[] blob;

    public a_2(byte[] blob) {
        this.blob = blob;
    }

    public byte[] getBlob() {
        return blob;
    }
}
