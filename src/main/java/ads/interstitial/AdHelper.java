/*
 * Holds one shared instance, created on first demand by InterstitialAdManager.loadAdmob.
 */
package ads.interstitial;

public final class AdHelper {
    public static AdHelper instance;
}
