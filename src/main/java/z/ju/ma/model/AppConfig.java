package z.ju.ma.model;

/**
 * Model the application holds (Korp); its members come with the models' own callers.
 */
public class AppConfig {
}
