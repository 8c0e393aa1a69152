package z.ju.ma.model;

import java.util.List;

/**
 * The recommend list: named groups of videos ({list:[{name, list}]}).
 */
public class VodGroupList {

    public List<Vod> list;

    public static class Vod {
        public String name;
        public List<VideoInfo2> list;
    }
}
