package tv.superawesome.sdk.publisher;

// Stand-in for tv.superawesome.sdk.publisher.AwesomeAds (SuperAwesome SDK), not served: the ad-quality bridge only names the class.
public final class AwesomeAds {
    private AwesomeAds() {
    }
}
