package z.ju.ma.model;

/**
 * An episode in the detail screens' lists: isSelect marks one queued for download, isLoading
 * one being prepared.
 */
public class ArticleModel extends PlayUrlItem {

    public boolean isSelect;
    public boolean isLoading;
}
