package z.ju.ma.model;

/**
 * The hot search reply of the search screen, read as HotSearchData.
 */
public class HotSearchResult extends HotSearchData {
}
