package io.presage.interstitial.optinvideo;

// Stand-in for the Ogury Presage SDK (io.presage), not served: only what the ad-quality bridge uses.
public class PresageOptinVideo {
    private PresageOptinVideoCallback callback;

    public void setOptinVideoCallback(PresageOptinVideoCallback callback) {
        this.callback = callback;
    }
}
