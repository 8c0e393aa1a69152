/*
 * Holds one batch of downloaded bytes, their valid length and file offset.
 */
package app.download.android10;

public final class DataChunk {
    public byte[] data;
    public int length;
    public long offset = 0;

    public DataChunk() {
        int bufferSize = 2 * 1024 * 1024;
        data = new byte[bufferSize];
    }

}
