package com.applovin.communicator;

// Stand-in for AppLovin's communicator (com.applovin.communicator), not served: only what the ad-quality bridge uses.
public interface AppLovinCommunicatorSubscriber {
    String getCommunicatorId();

    void onMessageReceived(AppLovinCommunicatorMessage message);
}
