package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

// Stand-in for the ad-quality SDK's builder of a provider's script handler (the SDK isn't served): it builds no
// handler, so a provider's execute logs that it has none and returns null.
final class ProviderBuilder {
    // Maps a parsed list of statements to what the builder makes of it.
    interface Mapper {
        Object map(List list);
    }

    ProviderBuilder(String scope, String providerName) {
    }

    final ResultHandler build(List params) {
        return null;
    }

    static Object transform(ProviderBuilder builder, List list) {
        return null;
    }
}
