/*
 * Plain holder of a timestamp and a version string that starts as "1".
 */
package app.entity;

public final class CacheRecord {

    public long timestamp;
    public String version = "1";

    public CacheRecord() {
    }
}
