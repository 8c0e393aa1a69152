/*
 * Invoker that takes the String argument chosen by AdBridgeBase.getArgument, stores it on the
 * wrapped base with setValue, and returns AdBridgeBase.getValue for that base.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class SetAndReturnInvoker implements AdBridgeBase.Invoker
{
    private AdBridgeBase base;
    
    public SetAndReturnInvoker(final AdBridgeBase base) {
        this.base = base;
    }
    
    @Override
    public Object invoke(final List<Object> list, final BridgeContext bridgeContext) {
        this.base.setValue((String)AdBridgeBase.getArgument(list, String.class));
        return AdBridgeBase.getValue(this.base);
    }
}
