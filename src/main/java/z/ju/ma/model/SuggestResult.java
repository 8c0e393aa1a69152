package z.ju.ma.model;

import java.util.List;

import app.entity.NameHolder;

/**
 * Search suggestions for keyword: the rows of the web page's suggestion list (SpeedListAdapter kind 2).
 */
public class SuggestResult {

    public String keyword;
    public List<NameHolder> list;
}
