package z.ju.ma.model;

/**
 * The start-up config from /appconfig: verify 1 with versioncode equal to the app's version marks
 * a build under review; share_url is the download address shared with others.
 */
public class Sc {

    public int verify;
    public int versioncode;
    public String share_url;
}
