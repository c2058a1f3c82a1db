// Stand-in for DBFlow's Blob: the bytes stored in a BLOB column.
package com.raizlabs.android.dbflow.data;

public class Blob {
    private final byte[] blob;

    public Blob(byte[] blob) {
        this.blob = blob;
    }

    public byte[] getBlob() {
        return blob;
    }
}
