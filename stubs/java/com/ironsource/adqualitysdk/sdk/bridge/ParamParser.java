package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Collections;
import java.util.List;

// Stand-in for the ad-quality SDK's script parser (the SDK isn't served, and its script language is not
// written here): a provider's script parses to no statements.
final class ParamParser {
    static List parse(String scope, String providerName, String script) {
        return Collections.emptyList();
    }
}
