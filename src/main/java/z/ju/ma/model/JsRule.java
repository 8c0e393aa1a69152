package z.ju.ma.model;

/**
 * A script rule (JsConfig) as it is stored per host.
 */
public class JsRule extends JsConfig {
}
