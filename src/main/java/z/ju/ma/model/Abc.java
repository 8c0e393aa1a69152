package z.ju.ma.model;

import java.util.List;

/**
 * A page of videos ({list}): search, rank and channel lists.
 */
public class Abc {

    public List<VideoInfo2> list;
}
