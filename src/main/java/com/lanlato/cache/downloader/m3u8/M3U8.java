package com.lanlato.cache.downloader.m3u8;

import java.util.List;

/**
 * A parsed m3u8 playlist of the cache downloader. Written from its callers: the parcel layout of
 * TypedParcelCreator type 24 and the cache queue (finished).
 */
public class M3U8 {

    /** The playlist url. */
    public String i_mrpz9;
    /** The segments (app.media.segment.SegmentItem). */
    public List i_mrp9z;
    public float i_mr9zp;
    public int i_mr9pz;
    /** The playlist version, 3 unless the playlist says otherwise. */
    public int i_mzrp9 = 3;
    public boolean i_mzr9p;
    public int i_mzpr9;
    /** Whether the playlist was parsed to its end. */
    public boolean finished;
}
