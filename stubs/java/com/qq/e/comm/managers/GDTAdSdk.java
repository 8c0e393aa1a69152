package com.qq.e.comm.managers;

// Stand-in for com.qq.e.comm.managers.GDTAdSdk (Tencent GDT ad SDK), not served: the ad-quality bridge only names the class.
public final class GDTAdSdk {
    private GDTAdSdk() {
    }
}
