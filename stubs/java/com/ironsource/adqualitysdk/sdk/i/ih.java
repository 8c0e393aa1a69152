package com.ironsource.adqualitysdk.sdk.i;

// Stand-in for the ad-quality SDK's key names (the SDK isn't served): its key texts are not known here, so the key is
// its name.
final class ih {
    static final String Ḽ = "Ḽ";
}
