package helper;

/**
 * What versions.AdLoader.createLoader hands back (a ui.LoadingDialog).
 */
public interface HelperHandle {
}
