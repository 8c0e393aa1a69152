package z.ju.ma.model;

/**
 * A download list row (HistoryRecord) as the list loader builds it.
 */
public class DownloadEntry extends HistoryRecord {
}
