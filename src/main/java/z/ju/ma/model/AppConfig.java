package z.ju.ma.model;

import java.util.List;

/**
 * The app config (/appconfig) and the category types (/video/types, /short/types, the
 * types_cache): list holds the categories with their children, year, sort and area the other
 * filters.
 */
public class AppConfig extends Sc implements AppConfig2 {

    public List<ListDTO> list;
    public List<ListDTO> year;
    public List<ListDTO> sort;
    public List<ListDTO> area;
    public boolean review;
    public String detail_id;
    public String change_id;
    public String offline_id;
    public boolean actor_vod;

    /**
     * A category (or tab), with its sub-categories in child.
     */
    public static class ListDTO {
        public int id;
        public String name;
        public List<ListDTO> child;
    }
}
