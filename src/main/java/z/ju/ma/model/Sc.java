package z.ju.ma.model;

/**
 * The app's start-up config (from /appconfig) that the application holds (Korp.session).
 */
public class Sc {
    public int verify;
    public int versioncode;
    public String share_url;
}
