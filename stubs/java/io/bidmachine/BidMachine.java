package io.bidmachine;

// Stand-in for io.bidmachine.BidMachine (BidMachine SDK), not served: the ad-quality bridge only names the class.
public final class BidMachine {
    private BidMachine() {
    }
}
