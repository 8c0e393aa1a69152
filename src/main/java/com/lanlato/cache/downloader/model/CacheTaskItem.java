package com.lanlato.cache.downloader.model;

import android.text.TextUtils;

import com.lanlato.cache.downloader.m3u8.M3U8;

/**
 * A pre-cache task of the cache downloader (the episodes cached ahead of playback).
 * Task states as in the download engine: -1 connecting, 1-3 running, 5 done, 6 error, 7 paused.
 */
public class CacheTaskItem implements Cloneable {

    // The fields in the order the task is written to a parcel (TypedParcelCreator type 23).
    /** The task's url. */
    public String i_mrpz9;
    public String i_mrp9z;
    public String i_mr9zp;
    public long i_mr9pz;
    /** The task state. */
    public int i_mzrp9;
    public String i_mzr9p;
    public String i_mzpr9;
    /** The error code. */
    public int i_mzp9r;
    public int i_mz9rp;
    public M3U8 i_mz9pr;
    public int i_mprz9;
    public int i_mpr9z;
    public float i_mpzr9;
    public float i_mpz9r;
    public long i_mp9rz;
    public long i_mp9zr;
    /** The file name. */
    public String i_m9rzp;
    public String i_m9rpz;
    public boolean i_m9zrp;
    public boolean i_m9zpr;
    public long i_m9prz;
    public String i_m9pzr;
    public String i_zrmp9;
    public String i_zrm9p;
    public boolean i_zrpm9;
    /** The task name shown to the user. */
    public String i_zrp9m;
    public String i_zr9pm;
    public String i_zmp9r;
    /** The file suffix, e.g. ".m3u8". */
    public String i_zmrp9;
    public long i_zmpr9;
    public int i_zmr9p;
    public boolean i_zm9pr;
    /** Not written to a parcel. */
    public boolean i_zm9rp;

    public String url;
    public String name;
    public String taskName;
    public int state;
    public int priority;
    public int type;
    public boolean hidden;
    public boolean enabled;
    /** The request headers as a JSON object. */
    public String tag;
    public String fileName;
    public String fileSuffix;
    public String sourceName;
    public String referer;
    public String description;
    public String saveDir;
    public String userAgent;
    public String localFile;
    /** The summed duration of the m3u8 segments, in whole seconds (app.download.m3u8.DownloadWorker). */
    public long startTime;

    public CacheTaskItem() {
    }

    public CacheTaskItem(String url) {
        this.i_mrpz9 = url;
        this.url = url;
    }

    /**
     * A shallow copy, handed to the queue's handler so later changes to this task do not alter it.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Two tasks are the same task when they have the same url.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CacheTaskItem)) {
            return false;
        }
        return TextUtils.equals(i_mrpz9, ((CacheTaskItem) o).i_mrpz9);
    }

    @Override
    public int hashCode() {
        return i_mrpz9 == null ? 0 : i_mrpz9.hashCode();
    }
}
