package com.my.target.common;

// Stand-in for com.my.target.common.MyTargetManager (myTarget SDK), not served: the ad-quality bridge only names the class.
public final class MyTargetManager {
    private MyTargetManager() {
    }
}
