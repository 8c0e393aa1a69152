package z.ju.ma.model;

/**
 * The short-video home list (/short/homelist), read as a VodList.
 */
public class ShortHomeListResponse extends VodList {
}
