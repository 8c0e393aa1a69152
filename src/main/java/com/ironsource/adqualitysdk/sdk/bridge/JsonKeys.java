/*
 * Holds the string keys for the SDK's JSON. Each value is its own constant's name, and all names
 * differ, so no two constants share a key text.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

// Keys of the JSON the SDK builds and reads. The SDK's own key texts are not known here: each key is its name.
final class JsonKeys {
    private JsonKeys() {
    }

    static final String ACTION = "ACTION";
    static final String EVENTS = "EVENTS";
    /**
     * EventSink.postRevenue passes this to the reporter as the event type of revenue payloads, not
     * as a field name inside the JSON.
     */
    static final String EVENT_TYPE_INTERNAL_EVENT = "EVENT_TYPE_INTERNAL_EVENT";
    static final String FIRST_AD = "FIRST_AD";
    /**
     * FLAG, NETWORK, PLACEMENT and REVENUE are the keys EventLogger writes into a revenue event.
     */
    static final String FLAG = "FLAG";
    static final String HAS_WINDOW = "HAS_WINDOW";
    static final String ID = "ID";
    static final String IDS = "IDS";
    static final String IS_FLAGGED = "IS_FLAGGED";
    static final String KEY = "KEY";
    static final String LABEL = "LABEL";
    static final String MESSAGE_TYPE = "MESSAGE_TYPE";
    static final String NAMES = "NAMES";
    static final String NETWORK = "NETWORK";
    static final String ORIGINAL_URL = "ORIGINAL_URL";
    static final String PAYLOAD = "PAYLOAD";
    static final String PLACEMENT = "PLACEMENT";
    static final String REVENUE = "REVENUE";
    static final String SECOND_AD = "SECOND_AD";
    static final String TAGS = "TAGS";
    static final String TIMESTAMP = "TIMESTAMP";
    static final String TYPE = "TYPE";
    static final String URL = "URL";
    static final String URLS = "URLS";
    static final String VALUE = "VALUE";
    /**
     * The lowercase constants follow the same rule; for example, thirdToken holds "thirdToken".
     */
    static final String elapsed = "elapsed";
    static final String eleventhToken = "eleventhToken";
    static final String fifthToken = "fifthToken";
    static final String fourthToken = "fourthToken";
    /**
     * key and KEY are separate entries because JSON keys compare case-sensitively.
     */
    static final String key = "key";
    static final String keyAttached = "keyAttached";
    static final String ninthToken = "ninthToken";
    static final String seventhToken = "seventhToken";
    static final String sixthToken = "sixthToken";
    static final String tenthToken = "tenthToken";
    static final String thirdToken = "thirdToken";
    static final String twelfthToken = "twelfthToken";
}
