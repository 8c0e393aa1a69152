package z.ju.ma.model;

/**
 * The start-up config (AppConfig) as the splash screen receives it.
 */
public interface AppConfig2 {
}
