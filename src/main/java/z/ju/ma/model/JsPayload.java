package z.ju.ma.model;

/**
 * A script rule (JsConfig) as it arrives from the server.
 */
public class JsPayload extends JsConfig {
}
