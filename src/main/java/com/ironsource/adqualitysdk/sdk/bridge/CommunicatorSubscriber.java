/*
 * AppLovin communicator subscriber that reports the id it was constructed with as its communicator
 * id.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.applovin.communicator.AppLovinCommunicatorMessage;
import com.applovin.communicator.AppLovinCommunicatorSubscriber;

final class CommunicatorSubscriber implements AppLovinCommunicatorSubscriber
{
    private String communicatorId;
    
    public CommunicatorSubscriber(final String communicatorId) {
        this.communicatorId = communicatorId;
    }
    
    @Override
    public String getCommunicatorId() {
        return this.communicatorId;
    }
    
    /**
     * The body is empty, so registering this subscriber only claims its id, and the contents of
     * incoming messages are never read.
     */
    @Override
    public void onMessageReceived(final AppLovinCommunicatorMessage appLovinCommunicatorMessage) {
    }
}
