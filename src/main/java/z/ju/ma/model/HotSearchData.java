package z.ju.ma.model;

import java.util.List;

/**
 * The hot search list ({list}).
 */
public class HotSearchData {

    public List<VideoInfo2> list;
}
