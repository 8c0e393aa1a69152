/*
 * Runnable that carries one of two callback shapes in shared untyped fields and dispatches on
 * type. Types 0, 1 and 2 come from the second constructor and forward a stored Activity, ad unit
 * id, flag and placement string to loadApplovin on the InterstitialAdManager held by a
 * MaxInterstitialListener. Any other type, including the 3 fixed by the first constructor, hands
 * the listener, MaxAd, flag, t2 and MaxError to the static MaxFullscreenAdImpl.b.i_rmpz9.
 */
package app.ads;

import android.app.Activity;

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.t2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import ads.interstitial.InterstitialAdManager;
import ads.interstitial.MaxInterstitialListener;

public final class FullscreenAdTask implements Runnable {

    public final MaxAdListener listener;
    /**
     * Contents depend on the constructor: ad is a MaxAd or an Activity, adUnitId a t2 or a String,
     * placement a MaxError or a String; run casts them back according to type.
     */
    public final Object ad;
    public final Object adUnitId;
    public final Object placement;

    public final int type;
    public final boolean adLoaded;

    /**
     * Always sets type 3, so run takes the default branch; the MaxError argument is stored in the
     * placement field.
     */
    public FullscreenAdTask(MaxFullscreenAdImpl.b listener, MaxAd ad, boolean adLoaded, t2 adUnitId, MaxError placement) {
        this.type = 3;
        this.listener = listener;
        this.ad = ad;
        this.adLoaded = adLoaded;
        this.adUnitId = adUnitId;
        this.placement = placement;
    }

    /**
     * Must be given 0, 1 or 2 as the type, since any other value sends the Activity and String
     * values through the default branch's MaxAd, t2 and MaxError casts, which throw
     * ClassCastException.
     */
    public FullscreenAdTask(MaxInterstitialListener listener, Activity ad, String adUnitId, boolean
    adLoaded, String what4, int what5) {
        this.type = what5;
        this.listener = listener;
        this.ad = ad;
        this.adUnitId = adUnitId;
        this.adLoaded = adLoaded;
        this.placement = what4;
    }

    @Override
    public final void run() {
        switch (type) {
            // Cases 0 to 2 make identical calls; type only matters for choosing this path over the
            // default one.
            case 0 -> {
                MaxInterstitialListener ad1   = (MaxInterstitialListener) listener;
                String text   = (String) this.adUnitId;
                String local1 = (String) this.placement;
                ((InterstitialAdManager)ad1.manager).loadApplovin((Activity)ad, text, adLoaded, local1);
            }
            case 1 -> {
                MaxInterstitialListener local4 = (MaxInterstitialListener) listener;
                String text   = (String) this.adUnitId;
                String text1 = (String) this.placement;
                ((InterstitialAdManager)local4.manager).loadApplovin((Activity)ad, text, adLoaded, text1);
            }
            case 2 -> {
                MaxInterstitialListener local5 = (MaxInterstitialListener) listener;
                String text   = (String) this.adUnitId;
                String text2 = (String) this.placement;
                ((InterstitialAdManager)local5.manager).loadApplovin((Activity)ad, text, adLoaded, text2);
            }
            default -> MaxFullscreenAdImpl.b.i_rmpz9((MaxFullscreenAdImpl.b)listener, (MaxAd)ad, adLoaded, (t2)adUnitId, (MaxError)placement);
        }
    }
}
