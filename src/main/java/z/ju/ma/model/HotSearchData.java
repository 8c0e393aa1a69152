package z.ju.ma.model;

import java.util.List;

/**
 * The hot search list ({list}): the words, as the search screen's ranked list (ListAdapter kind 0) shows them.
 */
public class HotSearchData {

    public List<String> list;
}
