/*
 * Invoker that casts the first argument to a String and returns AdBridgeBase.lookup of it on the
 * wrapped base; the context is ignored.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class ArgLookupInvoker implements AdBridgeBase.Invoker
{
    private AdBridgeBase base;
    
    public ArgLookupInvoker(final AdBridgeBase base) {
        this.base = base;
    }
    
    @Override
    public Object invoke(final List<Object> list, final BridgeContext bridgeContext) {
        return AdBridgeBase.lookup(this.base, (String)list.get(0));
    }
}
