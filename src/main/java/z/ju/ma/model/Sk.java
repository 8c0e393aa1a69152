package z.ju.ma.model;

/**
 * The video detail (VideoInfo2) under another name.
 */
public class Sk extends VideoInfo {
}
