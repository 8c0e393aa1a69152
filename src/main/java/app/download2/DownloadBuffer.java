/*
 * Public, mutable holder for a 2 MiB byte array, a long offset and an int count.
 */
package app.download2;

public final class DownloadBuffer {
    public long offset = 0;
    public int count;
    public byte[] buffer = new byte[1024 * 1024 * 2];
}
