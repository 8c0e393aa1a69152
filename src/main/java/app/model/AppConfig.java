package app.model;

/**
 * The app config (z.ju.ma.model.AppConfig) under another name.
 */
public class AppConfig extends z.ju.ma.model.AppConfig {
}
