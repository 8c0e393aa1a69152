package z.ju.ma.model;

/**
 * The media links a page script reports, read as a VideoResult.
 */
public class ParseResult extends VideoResult {
}
