/*
 * Holds one sample's type code, count, start time and end time. Only the four-argument constructor
 * sets them and they are read through getters; the no-argument constructor leaves all four at
 * zero.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class SampleStats {

    private int type;
    private int count;
    private long startTime;
    private long endTime;

    public SampleStats() {
    }

    public final int getCount() {
        return count;
    }

    public final long getStartTime() {
        return startTime;
    }

    public final long getEndTime() {
        return endTime;
    }

    public final int getType() {
        return type;
    }

    public SampleStats(int type, int count, long startTime, long endTime) {
        this.type = type;
        this.count = count;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
