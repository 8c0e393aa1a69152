/*
 * Invoker that ignores both its argument list and its context and returns the wrapped base's
 * getBaseValue result.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class BaseValueInvoker implements AdBridgeBase.Invoker
{
    private AdBridgeBase base;
    
    public BaseValueInvoker(final AdBridgeBase base) {
        this.base = base;
    }
    
    @Override
    public Object invoke(final List<Object> list, final BridgeContext bridgeContext) {
        return this.base.getBaseValue();
    }
}
