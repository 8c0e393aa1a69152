package z.ju.ma.model;

/**
 * The ad config reply; its handlers read no field of it.
 */
public class AppConfigResponse {
}
