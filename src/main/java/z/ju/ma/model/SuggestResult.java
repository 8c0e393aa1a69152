package z.ju.ma.model;

import java.util.List;

/**
 * Search suggestions for keyword.
 */
public class SuggestResult {

    public String keyword;
    public List<String> list;
}
