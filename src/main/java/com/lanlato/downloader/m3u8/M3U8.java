package com.lanlato.downloader.m3u8;

import java.util.ArrayList;

import app.media.hls.Chunk;

/**
 * A parsed media playlist of the user downloader: its segments (Chunk, index in playlist order)
 * and the playlist-wide values the local playlist is written with. The EXT-X-KEY, if any, applies
 * to every segment.
 */
public class M3U8 {
    /** The playlist url the segment uris are resolved against. */
    public String url;
    public ArrayList<Chunk> chunks = new ArrayList<>();
    /** A playlist that starts with #EXTM3U and holds at least one segment. */
    public boolean valid;
    public int version = 3;
    public float targetDuration;
    public int mediaSequence;
    /** #EXT-X-ENDLIST was seen. */
    public boolean finished;
    /** The key method (NONE, AES-128...), its absolute uri and IV, or null. */
    public String keyMethod;
    public String keyUri;
    public String keyIv;
}
