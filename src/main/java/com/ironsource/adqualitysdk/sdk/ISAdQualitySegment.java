/*
 * Holds one user segment as the app describes it: profile fields, paying status, in-app purchase
 * total, creation date and free-form custom data. All values are set once in the constructor and
 * each getter returns its field as it was stored.
 */
package com.ironsource.adqualitysdk.sdk;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

// Public API type of the ad-quality SDK, written from the bridge code that uses it.
// Unset numbers are -1 (creation date 0), unset texts and flags null.
public final class ISAdQualitySegment {
    private final String name;
    private final int age;
    private final String gender;
    private final int level;
    /**
     * A null reference means the paying flag is unset. The getter hands out this same object, so a
     * caller that calls set on it changes this segment's value as well.
     */
    private final AtomicBoolean isPaying;
    private final double inAppPurchasesTotal;
    private final long userCreationDate;
    /**
     * The map reference is stored and returned as it is, so any change the caller makes to that
     * map after construction shows through getCustomData.
     */
    private final Map<String, String> customData;

    public ISAdQualitySegment(String name, int age, String gender, int level, AtomicBoolean isPaying,
                              double inAppPurchasesTotal, long userCreationDate, Map<String, String> customData) {
        this.name = name;
        this.age = age;
        this.gender = gender;
        this.level = level;
        this.isPaying = isPaying;
        this.inAppPurchasesTotal = inAppPurchasesTotal;
        this.userCreationDate = userCreationDate;
        this.customData = customData;
    }

    public String getName() {
        return name;
    }

    public int getAge() {
        return age;
    }

    public String getGender() {
        return gender;
    }

    public int getLevel() {
        return level;
    }

    public AtomicBoolean getIsPaying() {
        return isPaying;
    }

    public double getInAppPurchasesTotal() {
        return inAppPurchasesTotal;
    }

    public long getUserCreationDate() {
        return userCreationDate;
    }

    public Map<String, String> getCustomData() {
        return customData;
    }
}
