package z.ju.ma.model;

/**
 * The recommend list reply, read as a VodGroupList.
 */
public class RecommendListResponse extends VodGroupList {
}
