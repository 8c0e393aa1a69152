package z.ju.ma.model;

import java.util.List;

/**
 * The decrypted video list of /video/list/v3 ({list}).
 */
public class Vgz {

    public List<VideoInfo2> list;
}
