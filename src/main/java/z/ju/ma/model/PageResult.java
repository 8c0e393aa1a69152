package z.ju.ma.model;

/**
 * PlayInfo under another name.
 */
public class PageResult extends PlayInfo {
}
