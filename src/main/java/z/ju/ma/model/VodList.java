package z.ju.ma.model;

import java.util.List;

/**
 * A page of videos ({list}).
 */
public class VodList {

    public List<VideoInfo2> list;
}
