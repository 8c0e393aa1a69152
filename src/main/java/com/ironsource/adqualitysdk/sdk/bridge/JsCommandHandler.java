/*
 * Serves a bridge of named commands that read and change one ad-related record: five string lists
 * (URLs, ids, names, tags, events), two AdUnit slots and a JSON payload of single string fields.
 * dispatch turns an incoming command name into a number by switching on its hashCode and
 * confirming with equals against a decoded string, then a second switch calls the matching private
 * getter, adder or setter with the first argument taken through the inherited read method. Adders
 * keep each list free of empty entries and duplicates through addUnique, setters write one string
 * key into the payload, and toJson gathers every non-empty part into a new object. The static
 * flipIndex and flipCount counters are stepped by most methods, so the order of calls changes
 * their values and every branch that tests their parity.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.MathUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements BridgeCallable through dispatch, its only non-private method; the lists, ad slots and
 * payload belong to each instance, while the counters and decode tables are static and shared by
 * all instances.
 */
public class JsCommandHandler extends ArgumentReader implements BridgeCallable {
    // Counters shared by all methods; their parity decides the guarded branches below
    private static int flipIndex = 1;
    private static int flipCount = 0;
    /**
     * Round keys for decodeString; each call clones this array first, so whatever Cipher.schedule
     * does to its working copy never reaches this field.
     */
    private static int[] keyTable = new int[]{};
    /**
     * Grid width for decodeChars, which splits each character code into a row (code / maskChar)
     * and a column (code % maskChar).
     */
    private static char maskChar = 6;
    /**
     * Substitution grid read by decodeChars at index row * maskChar + column.
     */
    private static char[] charTable = new char[]{};
    /**
     * The five lists are filled only through addUnique and addAllUnique, so none holds a null,
     * empty or repeated string; they keep insertion order, and toJson writes each one only when it
     * has entries.
     */
    private final List<String> urlList = new ArrayList<>();
    private final List<String> idList = new ArrayList<>();
    private final List<String> nameList = new ArrayList<>();
    private final List<String> tagList = new ArrayList<>();
    private final List<String> eventList = new ArrayList<>();
    /**
     * Ad slots filled by setFirstAd and setSecondAd; a null AdUnit never overwrites a slot, so
     * once set a slot only changes to another non-null ad.
     */
    private AdUnit firstAd;
    private AdUnit secondAd;
    /**
     * Holds the single string fields (label, url, ids, names, tags, events) under JsonKeys
     * constants; it starts empty and setPayload replaces it as a whole.
     */
    private JSONObject payload = new JSONObject();

    /**
     * Builds a fresh object on each call rather than caching one, so it always reflects current
     * state; an untouched handler gives an empty object.
     */
    private JSONObject toJson() {
        JSONObject json = new JSONObject();

        try {
            // Ads contribute their getData() result, and each list is wrapped in a new JSONArray
            // only when non-empty. Example: urlList holding a and b with nothing else set gives
            // one URLS entry whose value is the array of those two strings.
            if (this.firstAd != null) {
                json.put(JsonKeys.FIRST_AD, this.firstAd.getData());
            }

            if (this.secondAd != null) {
                json.put(JsonKeys.SECOND_AD, this.secondAd.getData());
            }

            if (this.urlList.size() > 0) {
                json.put(JsonKeys.URLS, new JSONArray(this.urlList));
            }

            if (this.idList.size() > 0) {
                json.put(JsonKeys.IDS, new JSONArray(this.idList));
            }

            if (this.nameList.size() > 0) {
                json.put(JsonKeys.NAMES, new JSONArray(this.nameList));
            }

            if (this.tagList.size() > 0) {
                json.put(JsonKeys.TAGS, new JSONArray(this.tagList));
                flipIndex = (flipCount + 89) % 128;
            }

            if (this.eventList.size() > 0) {
                json.put(JsonKeys.EVENTS, new JSONArray(this.eventList));
                flipIndex = (flipCount + 25) % 128;
            }

            // The payload is embedded as its toString() text rather than as a nested object, so a
            // reader of this JSON must parse that value again to reach label, url and the other
            // fields.
            if (this.payload.length() > 0) {
                flipIndex = (flipCount + 87) % 128;
                json.putOpt(JsonKeys.PAYLOAD, this.payload.toString());
                flipIndex = (flipCount + 125) % 128;
            }

        } catch (JSONException e) {
            // A JSONException stops the build early and hands back whatever keys were already
            // added instead of propagating.
            return json;
        }
        flipIndex = (flipCount + 101) % 128;
        return json;
    }

    /**
     * optString yields an empty string when LABEL is absent, so this getter never returns null.
     */
    private String getLabel() {
        flipCount = (flipIndex + 69) % 128;
        String label = this.payload.optString(JsonKeys.LABEL);
        flipIndex = (flipCount + 123) % 128;
        return label;
    }

    /**
     * Yields a boxed Boolean that is true when urlList, idList or eventList has at least one
     * entry; nameList and tagList are not counted, so a handler holding only tags or names reports
     * false.
     */
    private Object hasItems() {
        int counter = flipCount + 9;
        flipIndex = counter % 128;
        boolean hasItems = false;
        if (counter % 2 == 0) {
            int size = this.urlList.size();
            int trap = 81 / 0;
            if (size > 0) {
                flipCount = (flipIndex + 59) % 128;
                hasItems = true;
                return hasItems;
            }
        } else if (this.urlList.size() > 0) {
            flipCount = (flipIndex + 59) % 128;
            hasItems = true;
            return hasItems;
        }

        // Reached when urlList is empty; a single id or event is then enough to report true.
        if (this.idList.size() > 0 || this.eventList.size() > 0) {
            flipCount = (flipIndex + 59) % 128;
            hasItems = true;
        }

        return hasItems;
    }

    /**
     * Reads the payload's TAGS string written by setSubtitle; it is separate from tagList, even
     * though toJson stores that list under the same TAGS key in its own output.
     */
    private String getSubtitle() {
        int counter = flipCount + 1;
        flipIndex = counter % 128;
        if (counter % 2 == 0) {
            this.payload.optString(JsonKeys.TAGS);
            throw null;
        }

        return this.payload.optString(JsonKeys.TAGS);
    }

    /**
     * Hands out the live payload object, not a copy, so any change the receiver makes is seen by
     * later getters and by toJson.
     */
    private JSONObject getPayloadObject() {
        int counter = flipCount + 29;
        flipIndex = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return this.payload;
    }

    /**
     * Reads the payload's NAMES string written by setName; like the other single-value getters it
     * shares a key name with a list but never touches that list.
     */
    private String getName() {
        flipIndex = (flipCount + 25) % 128;
        String name = this.payload.optString(JsonKeys.NAMES);
        int counter = flipIndex + 115;
        flipCount = counter % 128;
        if (counter % 2 != 0) {
            int trap = 84 / 0;
        }
        return name;
    }

    /**
     * May return null when no first ad was set; dispatch tests for null before calling getData.
     */
    private AdUnit getFirstAd() {
        int current = flipCount;
        AdUnit ad = this.firstAd;
        int counter = current + 43;
        flipIndex = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return ad;
    }

    /**
     * Reads the payload's EVENTS string written by setEvents, independent of eventList.
     */
    private String getEvents() {
        int counter = flipIndex + 37;
        flipCount = counter % 128;
        String events;
        if (counter % 2 != 0) {
            events = payload.optString(JsonKeys.EVENTS);
            int trap = 48 / 0;
        } else {
            events = payload.optString(JsonKeys.EVENTS);
        }

        int nextCounter = flipCount + 123;
        flipIndex = nextCounter % 128;
        if (nextCounter % 2 == 0) {
            int trap = 40 / 0;
        }

        return events;
    }

    /**
     * Reads the payload's IDS string written by setIds, independent of idList.
     */
    private String getIds() {
        int counter = flipCount + 75;
        flipIndex = counter % 128;
        String ids;
        if (counter % 2 == 0) {
            ids = this.payload.optString(JsonKeys.IDS);
            int trap = 86 / 0;
        } else {
            ids = this.payload.optString(JsonKeys.IDS);
        }

        return ids;
    }

    /**
     * Reads the payload's URLS string written by setUrl, independent of urlList.
     */
    private String getUrl() {
        flipIndex = (flipCount + 109) % 128;
        String url = this.payload.optString(JsonKeys.URLS);
        flipCount = (flipIndex + 97) % 128;
        return url;
    }

    /**
     * dispatch calls this twice for one command, once for the null test and once for getData, so
     * the counters step twice per request.
     */
    private AdUnit getSecondAd() {
        flipIndex = (flipCount + 91) % 128;
        AdUnit ad = this.secondAd;
        flipCount = (flipIndex + 45) % 128;
        return ad;
    }

    /**
     * Returns the live list, not a copy, so a caller can change it directly and bypass the empty
     * and duplicate checks of addUnique; the other list getters behave the same.
     */
    private List<String> getNameList() {
        flipIndex = (flipCount + 77) % 128;
        List<String> list = this.nameList;
        int counter = flipIndex + 103;
        flipCount = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return list;
    }

    /**
     * Live urlList, returned for command 0.
     */
    private List<String> getUrls() {
        int current = flipIndex;
        List<String> list = this.urlList;
        int counter = current + 7;
        flipCount = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return list;
    }

    private List<String> getTagList() {
        int current = flipCount;
        int counter = current + 79;
        flipIndex = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        List<String> list = this.tagList;
        current += 113;
        flipIndex = current % 128;
        if (current % 2 == 0) {
            int trap = 29 / 0;
        }
        return list;
    }

    private List<String> getIdList() {
        int counter = flipCount + 91;
        int next = counter % 128;
        flipIndex = next;
        if (counter % 2 == 0) {
            throw null;
        }

        List<String> list = this.idList;
        next += 103;
        flipCount = next % 128;
        if (next % 2 != 0) {
            throw null;
        }

        return list;
    }

    private List<String> getEventList() {
        int counter = flipIndex + 7;
        flipCount = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return eventList;
    }

    /**
     * JSONObject.put with a null value removes the key, so passing null clears LABEL; a
     * JSONException returns early without rethrowing.
     */
    private void setLabel(String label) {
        flipIndex = (flipCount + 111) % 128;
        try {
            payload.put(JsonKeys.LABEL, label);
        } catch (JSONException e) {
            return;
        }
        flipCount = (flipIndex + 67) % 128;
    }

    /**
     * Writes one ids string under IDS in the payload; idList is unaffected and is filled only by
     * addId and addAllIds.
     */
    private void setIds(String ids) {
        flipCount = (flipIndex + 117) % 128;
        try {
            payload.put(JsonKeys.IDS, ids);
        } catch (JSONException e) {
            return;
        }
        int counter = flipCount + 119;
        flipIndex = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
    }

    /**
     * Writes the payload's NAMES string; nameList is unaffected.
     */
    private void setName(String name) {
        flipCount = (flipIndex + 51) % 128;
        try {
            payload.put(JsonKeys.NAMES, name);
        } catch (JSONException e) {
            return;
        }
        flipCount = (flipIndex + 21) % 128;
    }

    /**
     * Writes the payload's TAGS string read back by getSubtitle; tagList is unaffected.
     */
    private void setSubtitle(String subtitle) {
        flipCount = (flipIndex + 25) % 128;
        try {
            payload.put(JsonKeys.TAGS, subtitle);
        } catch (JSONException e) {
            return;
        }
        int counter = flipIndex + 49;
        flipCount = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
    }

    /**
     * Writes the payload's EVENTS string read back by getEvents; eventList is unaffected.
     */
    private void setEvents(String events) {
        flipCount = (flipIndex + 53) % 128;
        try {
            payload.put(JsonKeys.EVENTS, events);
        } catch (JSONException e) {
            return;
        }
        int counter = flipCount + 11;
        flipIndex = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
    }

    /**
     * Writes the payload's URLS string read back by getUrl; urlList is unaffected.
     */
    private void setUrl(String url) {
        int counter = flipCount + 123;
        flipIndex = counter % 128;
        try {
            payload.put(JsonKeys.URLS, url);
        } catch (JSONException e) {
            return;
        }
        if (counter % 2 == 0) {
            int trap = 7 / 0;
        }
        int nextCounter = flipIndex + 11;
        flipCount = nextCounter % 128;
        if (nextCounter % 2 != 0) {
            throw null;
        }
    }

    private void addUrl(String url) {
        int counter = flipCount + 81;
        flipIndex = counter % 128;
        if (counter % 2 == 0) {
            addUnique(url, urlList);
            throw null;
        }
        // Appends url only when it is non-empty and not already in urlList; otherwise the list is
        // unchanged.
        addUnique(url, urlList);
        flipCount = (flipIndex + 39) % 128;
    }

    /**
     * Appends id to idList under the same empty and duplicate rules as every adder.
     */
    private void addId(String id) {
        flipIndex = (flipCount + 83) % 128;
        addUnique(id, idList);
        flipIndex = (flipCount + 53) % 128;
    }

    /**
     * Merges names into nameList in iteration order through addAllUnique; a null list adds
     * nothing.
     */
    private void addAllNames(List<String> names) {
        int counter = flipCount + 79;
        flipIndex = counter % 128;
        if (counter % 2 == 0) {
            addAllUnique(names, this.nameList);
            int trap = 1 / 0;
        } else {
            addAllUnique(names, this.nameList);
        }
        int nextCounter = flipIndex + 61;
        flipCount = nextCounter % 128;
        if (nextCounter % 2 != 0) {
            throw null;
        }
    }

    /**
     * Merges ids into idList; repeats inside ids itself are collapsed as well as those already
     * stored.
     */
    private void addAllIds(List<String> ids) {
        flipIndex = (flipCount + 67) % 128;
        addAllUnique(ids, this.idList);
        int counter = flipIndex + 89;
        flipCount = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
    }

    /**
     * Appends one name to nameList under the addUnique rules.
     */
    private void addName(String name) {
        flipCount = (flipIndex + 115) % 128;
        addUnique(name, this.nameList);
        int counter = flipIndex + 109;
        flipCount = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
    }

    private void addAllUrls(List<String> urls) {
        int counter = flipIndex + 35;
        flipCount = counter % 128;
        if (counter % 2 != 0) {
            addAllUnique(urls, this.urlList);
            throw null;
        }
        // Merges urls into urlList through addAllUnique, keeping the first occurrence of each
        // string.
        addAllUnique(urls, this.urlList);
        flipCount = (flipIndex + 99) % 128;
    }

    private void addAllEvents(List<String> events) {
        int counter = flipIndex + 51;
        flipCount = counter % 128;
        if (counter % 2 != 0) {
            addAllUnique(events, this.eventList);
            throw null;
        }
        // Merges events into eventList; a null argument leaves the list unchanged.
        addAllUnique(events, this.eventList);
    }

    /**
     * Appends one tag to tagList under the addUnique rules.
     */
    private void addTag(String tag) {
        flipIndex = (flipCount + 103) % 128;
        addUnique(tag, tagList);
        int counter = flipIndex + 33;
        flipCount = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
    }

    private void addEvent(String event) {
        int counter = flipCount + 73;
        flipIndex = counter % 128;
        if (counter % 2 == 0) {
            addUnique(event, this.eventList);
            int trap = 66 / 0;
        } else {
            // Appends one event to eventList under the addUnique rules.
            addUnique(event, this.eventList);
        }
    }

    private void addAllTags(List<String> tags) {
        int counter = flipIndex + 49;
        flipCount = counter % 128;
        if (counter % 2 != 0) {
            addAllUnique(tags, tagList);
            throw null;
        }
        // Merges tags into tagList through addAllUnique.
        addAllUnique(tags, tagList);
        int nextCounter = flipCount + 9;
        flipIndex = nextCounter % 128;
        if (nextCounter % 2 == 0) {
            throw null;
        }
    }

    // Decodes an obfuscated string from packed 32-bit blocks
    private static String decodeString(int[] keys, int length) {
        // Cipher.index, left and right are static scratch fields, so this lock keeps two decodes
        // from interleaving; result has two chars per input int, and once index passes the end of
        // keys the first length chars are returned.
        synchronized (Cipher.LOCK) {
            char[] block = new char[4];
            char[] result = new char[keys.length << 1];
            int[] roundKeys = keyTable.clone();
            Cipher.index = 0;
            while (true) {
                int index = Cipher.index;
                if (index >= keys.length) {
                    return new String(result, 0, length);
                }
                // Each step consumes two ints, keys[index] and keys[index + 1], splitting each
                // into its high and low 16 bits as chars and joining them into a 32-bit left half
                // and a 32-bit right half.
                int word = keys[index];
                char first = block[0] = (char) (word >> 16);
                char second = block[1] = (char) word;
                char third = block[2] = (char) (keys[index + 1] >> 16);
                index++;
                char fourth = block[3] = (char) keys[index];
                Cipher.left = (first << 16) + second;
                Cipher.right = (third << 16) + fourth;
                Cipher.schedule(roundKeys);
                // Sixteen rounds: left is XORed with that round's key, passed through
                // Cipher.feistel, and the output is XORed with right; the halves then trade
                // places, the usual Feistel shape.
                for (int round = 0; round < 16; round++) {
                    int mixed = Cipher.feistel(Cipher.left ^= roundKeys[round]) ^ Cipher.right;
                    int previous = Cipher.left;
                    Cipher.left = mixed;
                    Cipher.right = previous;
                }
                // Undoes the last trade of halves, then XORs right with roundKeys[16] and left
                // with roundKeys[17] before splitting both back into four chars.
                int swapped = Cipher.left;
                int newLeft = Cipher.left = Cipher.right;
                Cipher.right = swapped;
                int finalRight = swapped ^ roundKeys[16];
                Cipher.right = finalRight;
                int finalLeft = newLeft ^ roundKeys[17];
                Cipher.left = finalLeft;
                block[0] = (char) (finalLeft >>> 16);
                block[1] = (char) finalLeft;
                block[2] = (char) (finalRight >>> 16);
                block[3] = (char) finalRight;
                // schedule runs again on the same roundKeys copy after each block, before the next
                // pair of ints is read.
                Cipher.schedule(roundKeys);
                // The block read at input position p lands in result[2p] to result[2p + 3], and p
                // advances by 2. Example: four input ints give blocks at p = 0 and p = 2, filling
                // result[0] to result[7].
                int position = Cipher.index;
                result[position << 1] = block[0];
                result[(position << 1) + 1] = block[1];
                result[(position << 1) + 2] = block[2];
                result[(position << 1) + 3] = block[3];
                Cipher.index = position + 2;
            }
        }
    }

    /**
     * Called with the AdUnit that AdUnit.fromId builds in dispatch; a null ad is ignored, keeping
     * the earlier first ad.
     */
    private void setFirstAd(AdUnit ad) {
        int counter = flipCount + 103;
        int next = counter % 128;
        flipIndex = next;
        if (counter % 2 == 0) {
            throw null;
        }
        if (ad != null) {
            firstAd = ad;
        }
        next += 49;
        flipCount = next % 128;
        if (next % 2 != 0) {
            int trap = 61 / 0;
        }
    }

    /**
     * Same rule as setFirstAd for the second slot: only a non-null ad replaces it.
     */
    private void setSecondAd(AdUnit ad) {
        int current = flipIndex;
        int counter = current + 83;
        flipCount = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        if (ad != null) {
            secondAd = ad;
            current += 69;
            flipCount = current % 128;
        }
    }

    /**
     * Routes every element through addUnique, so duplicates within source collapse as well as
     * those already in target; a null source is ignored. Example: source [x, x, empty string] into
     * an empty target leaves target as [x].
     */
    private static void addAllUnique(List<String> source, List<String> target) {
        int counter = (flipCount + 15) % 128;
        flipIndex = counter;
        if (source != null) {
            counter += 57;
            flipCount = counter % 128;
            Iterator<String> iterator;
            if (counter % 2 != 0) {
                iterator = source.iterator();
                int trap = 25 / 0;
            } else {
                iterator = source.iterator();
            }

            while (iterator.hasNext()) {
                addUnique(iterator.next(), target);
            }
        }
    }

    /**
     * Adds item only when list is non-null, item is neither null nor empty by TextUtils.isEmpty,
     * and list.contains finds no equal string; contains scans linearly, so merging m items into n
     * costs about n·m comparisons.
     */
    private static void addUnique(String item, List<String> list) {
        flipIndex = (flipCount + 43) % 128;
        if (list != null && !TextUtils.isEmpty(item) && !list.contains(item)) {
            list.add(item);
        }
        flipIndex = (flipCount + 67) % 128;
    }

    /**
     * Replaces the payload with whatever JsonUtils.copyJson returns for the argument, dropping
     * every label, url, ids, names, tags and events string set before.
     */
    private void setPayload(JSONObject newPayload) {
        int counter = flipCount + 111;
        flipIndex = counter % 128;
        int parity = counter % 2;
        payload = JsonUtils.copyJson(newPayload);
        if (parity == 0) {
            throw null;
        }
    }

    /**
     * Resolves the name in two stages: the hash switch picks a candidate case and confirms it with
     * equals against a decoded, interned string, setting command; the second switch runs that
     * command. Getters return their value, while adders, setters and unknown names return null.
     */
    @Override
    public final Object dispatch(String name, List<Object> args, BridgeContext context) {
        // command starts at 21 because one match (hash 2108820561) leaves the block without
        // assigning it, so that name runs setIds; alternateCommand stays 10 for hash -1016025794,
        // which then runs addAllIds, since only the -1712168770 case raises it to 14.
        int command = 21;
        int alternateCommand = 10;
        resolved: {
            // A hashCode hit alone is not enough: each case still compares the whole name, and a
            // colliding name with a different spelling takes the plain break to the command = -1
            // line.
            switch (name.hashCode()) {
                case -1836320845:
                    if (name.equals(decodeString(new int[]{},
                            TextUtils.indexOf("", '0', 0, 0) + 13).intern())) {
                        command = 7;
                        break resolved;
                    }
                    break;
                case -1833890347: {
                    int length = 11 - View.resolveSizeAndState(0, 0, 0);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if (name.equals(decodeChars(length,
                            (byte) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 89),
                            "").intern())) {
                        command = 9;
                        break resolved;
                    }
                    break;
                }
                case -1803337567:
                    if (name.equals(decodeString(new int[]{}, 19 - (android.os.Process.myPid() >> 22))
                            .intern())) {
                        flipIndex = (flipCount + 101) % 128;
                        command = 27;
                        break resolved;
                    }
                    break;
                case -1712168770:
                    alternateCommand = 14;
                    if (name.equals(decodeString(new int[]{},
                            (ViewConfiguration.getLongPressTimeout() >> 16) + 11).intern())) {
                        command = alternateCommand;
                        break resolved;
                    }
                    break;
                case -1409157227: {
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    if (name.equals(decodeString(new int[]{},
                            14 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)).intern())) {
                        // This name maps to getIdList when the counter is odd and to getUrls when
                        // it is even, so the same request can return either list depending on
                        // earlier calls.
                        int counter = flipIndex + 69;
                        flipCount = counter % 128;
                        if (counter % 2 != 0) {
                            command = 1;
                            break resolved;
                        }
                        command = 0;
                        break resolved;
                    }
                    break;
                }
                case -1362450249: {
                    long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    if (name.equals(decodeString(new int[]{},
                            (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1) + 14).intern())) {
                        command = 33;
                        break resolved;
                    }
                    break;
                }
                case -1273813711:
                    if (name.equals(decodeChars(17 - (ViewConfiguration.getTapTimeout() >> 16),
                            (byte) (105 - android.os.Process.getGidForName("")),
                            "").intern())) {
                        command = 23;
                        break resolved;
                    }
                    break;
                case -1249364341:
                    if (name.equals(decodeString(new int[]{},
                            TextUtils.getCapsMode("", 0, 0) + 6).intern())) {
                        command = 31;
                        break resolved;
                    }
                    break;
                case -1245993915: {
                    long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                    if (name.equals(decodeString(new int[]{},
                            (childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1) + 18).intern())) {
                        command = 22;
                        break resolved;
                    }
                    break;
                }
                case -1190960472:
                    if (name.equals(decodeChars(20 - ImageFormat.getBitsPerPixel(0),
                            (byte) (86 - (ViewConfiguration.getEdgeSlop() >> 16)),
                            "").intern())) {
                        command = 29;
                        break resolved;
                    }
                    break;
                case -1099149698:
                    if (name.equals(decodeChars(22 - (ViewConfiguration.getScrollBarSize() >> 8),
                            (byte) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 49),
                            "").intern())) {
                        command = 6;
                        break resolved;
                    }
                    break;
                case -1091371232: {
                    long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                    if (name.equals(decodeString(new int[]{},
                            13 - (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1)).intern())) {
                        command = 8;
                        break resolved;
                    }
                    break;
                }
                case -1016025794: {
                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (name.equals(decodeChars((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 12,
                            (byte) (44 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                            "").intern())) {
                        command = alternateCommand;
                        break resolved;
                    }
                    break;
                }
                case -924327250: {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if (name.equals(decodeChars((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 13,
                            (byte) (82 - ExpandableListView.getPackedPositionGroup(0L)),
                            "").intern())) {
                        command = 12;
                        break resolved;
                    }
                    break;
                }
                case -905814529: {
                    int length = 6 - TextUtils.getOffsetAfter("", 0);
                    long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                    if (name.equals(decodeChars(length,
                            (byte) (67 - (childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1)),
                            "").intern())) {
                        flipIndex = (flipCount + 29) % 128;
                        command = 32;
                        break resolved;
                    }
                    break;
                }
                case -890333697:
                    if (!name.equals(decodeString(new int[]{}, 15 - Gravity.getAbsoluteGravity(0, 0)).intern())) {
                        break;
                    }
                    command = 5;
                    break resolved;
                case -887729623: {
                    int length = 12 - View.resolveSizeAndState(0, 0, 0);
                    float pointLength = PointF.length(0.0F, 0.0F);
                    if (name.equals(decodeChars(length,
                            (byte) (118 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)),
                            "").intern())) {
                        // Parity again picks between getUrls (even) and getIdList (odd) for this
                        // name.
                        int counter = flipCount + 83;
                        flipIndex = counter % 128;
                        if (counter % 2 == 0) {
                            command = 0;
                            break resolved;
                        }
                        command = 1;
                        break resolved;
                    }
                    break;
                }
                case -869156349:
                    if (name.equals(decodeChars(5 - android.os.Process.getGidForName(""),
                            (byte) (97 - TextUtils.indexOf("", '0', 0)),
                            "").intern())) {
                        command = 34;
                        break resolved;
                    }
                    break;
                case -747967915:
                    if (name.equals(decodeString(new int[]{},
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 10).intern())) {
                        command = 13;
                        break resolved;
                    }
                    break;
                case -333660891:
                    if (name.equals(decodeChars(65 - AndroidCharacter.getMirror('0'),
                            (byte) ((ViewConfiguration.getLongPressTimeout() >> 16) + 124),
                            "").intern())) {
                        command = 24;
                        break resolved;
                    }
                    break;
                case -259609707: {
                    long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    if (name.equals(decodeString(new int[]{},
                            (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1) + 18).intern())) {
                        command = 28;
                        break resolved;
                    }
                    break;
                }
                case -140869031:
                    if (name.equals(decodeChars(18 - Drawable.resolveOpacity(0, 0),
                            (byte) (3 - (android.os.Process.getThreadPriority(0) + 20 >> 6)),
                            "").intern())) {
                        // An odd counter gives command 37, which has no case below and returns
                        // null; an even one gives 20, getUrl.
                        int counter = flipIndex + 77;
                        flipCount = counter % 128;
                        command = counter % 2 != 0 ? 37 : 20;
                        break resolved;
                    }
                    break;
                case 20418827: {
                    long uptime = SystemClock.uptimeMillis();
                    if (name.equals(decodeString(new int[]{},
                            (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 14).intern())) {
                        command = 17;
                        break resolved;
                    }
                    break;
                }
                case 108267695:
                    if (name.equals(decodeString(new int[]{}, Color.argb(0, 0, 0, 0) + 16).intern())) {
                        command = 25;
                        break resolved;
                    }
                    break;
                case 177098421: {
                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (name.equals(decodeString(new int[]{},
                            (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 11).intern())) {
                        command = 15;
                        break resolved;
                    }
                    break;
                }
                case 213978610: {
                    float pointLength = PointF.length(0.0F, 0.0F);
                    if (name.equals(decodeString(new int[]{},
                            22 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)).intern())) {
                        // An odd counter selects setLabel (32); an even one selects setSecondAd
                        // (18).
                        int counter = flipIndex + 17;
                        flipCount = counter % 128;
                        if (counter % 2 != 0) {
                            command = 32;
                            break resolved;
                        }
                        command = 18;
                        break resolved;
                    }
                    break;
                }
                case 779164621:
                    if (name.equals(decodeString(new int[]{},
                            (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 18).intern())) {
                        command = 19;
                        break resolved;
                    }
                    break;
                case 801466981: {
                    int length = 13 - View.combineMeasuredStates(0, 0);
                    float complexValue = TypedValue.complexToFloat(0);
                    if (name.equals(decodeChars(length,
                            (byte) (87 - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1)),
                            "").intern())) {
                        flipCount = (flipIndex + 73) % 128;
                        command = 11;
                        break resolved;
                    }
                    break;
                }
                case 1195083870:
                    if (name.equals(decodeString(new int[]{}, Color.green(0) + 12).intern())) {
                        command = 16;
                        break resolved;
                    }
                    break;
                case 1323380041: {
                    int length = 12 - View.getDefaultSize(0, 0);
                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (name.equals(decodeChars(length,
                            (byte) (59 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)),
                            "").intern())) {
                        command = 2;
                        break resolved;
                    }
                    break;
                }
                case 1340011123: {
                    int length = View.MeasureSpec.getSize(0) + 11;
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (name.equals(decodeChars(length,
                            (byte) (121 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                            "").intern())) {
                        flipIndex = (flipCount + 125) % 128;
                        command = 3;
                        break resolved;
                    }
                    break;
                }
                case 1345250484:
                    if (name.equals(decodeChars((ViewConfiguration.getScrollDefaultDelay() >> 16) + 21,
                            (byte) (Color.blue(0) + 69),
                            "").intern())) {
                        command = 30;
                        break resolved;
                    }
                    break;
                case 1939710523:
                    if (name.equals(decodeString(new int[]{}, 15 - TextUtils.indexOf("", '0')).intern())) {
                        // An even counter selects getTagList (3); an odd one selects getSubtitle
                        // (26).
                        int counter = flipCount + 95;
                        flipIndex = counter % 128;
                        if (counter % 2 == 0) {
                            command = 3;
                            break resolved;
                        }
                        command = 26;
                        break resolved;
                    }
                    break;
                case 2108820561: {
                    long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                    float pointLength = PointF.length(0.0F, 0.0F);
                    if (name.equals(decodeChars(18 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1),
                            (byte) (6 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)),
                            "").intern())) {
                        break resolved;
                    }
                    break;
                }
                case 2109208793:
                    if (name.equals(decodeChars(62 - AndroidCharacter.getMirror('0'),
                            (byte) (49 - Drawable.resolveOpacity(0, 0)),
                            "").intern())) {
                        command = 4;
                        break resolved;
                    }
                    break;
                default:
                    break;
            }
            // Reached only by a plain break from the hash switch, meaning nothing matched; -1
            // falls to the default case and dispatch returns null.
            command = -1;
        }

        // Commands 0 to 6 and the single-value getters return data, with the list getters handing
        // back live lists; all others change state and return null.
        switch (command) {
            case 0:
                return this.getUrls();
            case 1:
                return this.getIdList();
            case 2:
                return this.getEventList();
            case 3:
                return this.getTagList();
            case 4:
                return this.getNameList();
            case 5:
                // getData is called only on a non-null ad; an empty slot yields null.
                return this.getFirstAd() != null ? this.getFirstAd().getData() : null;
            case 6:
                return this.getSecondAd() != null ? this.getSecondAd().getData() : null;
            case 7:
                // Only the first argument is used, taken as a String through the inherited read;
                // any further arguments are ignored, as in every case here.
                this.addUrl(read(args, 0, String.class));
                break;
            case 8:
                // The first argument is taken as a raw List and merged as strings into urlList.
                this.addAllUrls(read(args, 0, List.class));
                break;
            case 9:
                this.addId(read(args, 0, String.class));
                break;
            case 10:
                this.addAllIds(read(args, 0, List.class));
                break;
            case 11:
                this.addName(read(args, 0, String.class));
                break;
            case 12:
                this.addAllNames(read(args, 0, List.class));
                break;
            case 13:
                this.addTag(read(args, 0, String.class));
                break;
            case 14:
                this.addAllTags(read(args, 0, List.class));
                break;
            case 15:
                this.addEvent(read(args, 0, String.class));
                break;
            case 16:
                this.addAllEvents(read(args, 0, List.class));
                break;
            case 17:
                // The first argument is taken as an Integer id and turned into an AdUnit by
                // AdUnit.fromId before it is stored.
                this.setFirstAd(AdUnit.fromId(read(args, 0, Integer.class).intValue()));
                flipIndex = (flipCount + 1) % 128;
                break;
            case 18:
                this.setSecondAd(AdUnit.fromId(read(args, 0, Integer.class).intValue()));
                break;
            case 19:
                this.setUrl(read(args, 0, String.class));
                break;
            case 20:
                return getUrl();
            case 21:
                this.setIds(read(args, 0, String.class));
                break;
            case 22:
                return getIds();
            case 23:
                this.setEvents(read(args, 0, String.class));
                break;
            case 24:
                return getEvents();
            case 25:
                this.setSubtitle(read(args, 0, String.class));
                break;
            case 26:
                return getSubtitle();
            case 27:
                this.setName(read(args, 0, String.class));
                break;
            case 28:
                return getName();
            case 29:
                // Returns the live payload rather than a snapshot.
                return getPayloadObject();
            case 30:
                this.setPayload(read(args, 0, JSONObject.class));
                break;
            case 31:
                return getLabel();
            case 32:
                this.setLabel(read(args, 0, String.class));
                break;
            case 33:
                // Boxed Boolean from hasItems.
                return this.hasItems();
            case 34:
                // A freshly built object from toJson on every call.
                return this.toJson();
            default:
                break;
        }

        // Mutating commands and unmatched names all end here with null.
        return null;
    }

    // Decodes an obfuscated string with a pairwise table substitution
    private static String decodeChars(int length, byte shift, String encoded) {
        // Decodes in pairs; when length is odd the last char is decoded alone by subtracting
        // shift, and the even prefix is then handled two chars at a time.
        char[] input = encoded != null ? encoded.toCharArray() : null;
        String result;
        // CipherState4 keeps its index, chars, rows and columns in static fields, so the lock
        // keeps concurrent decodes from overwriting one another.
        synchronized (CipherState4.LOCK) {
            char[] table = charTable;
            char size = maskChar;
            char[] output = new char[length];
            if (length % 2 != 0) {
                length--;
                output[length] = (char) (input[length] - shift);
            }

            if (length > 1) {
                CipherState4.index = 0;
                while (CipherState4.index < length) {
                    CipherState4.first = input[CipherState4.index];
                    CipherState4.second = input[CipherState4.index + 1];
                    // A pair of equal chars skips the grid and both are shifted down by shift.
                    if (CipherState4.first == CipherState4.second) {
                        output[CipherState4.index] = (char) (CipherState4.first - shift);
                        output[CipherState4.index + 1] = (char) (CipherState4.second - shift);
                    } else {
                        // Otherwise each char is placed in a grid maskChar wide, with row = code /
                        // size and column = code % size.
                        CipherState4.row1 = CipherState4.first / size;
                        CipherState4.col1 = CipherState4.first % size;
                        CipherState4.row2 = CipherState4.second / size;
                        CipherState4.col2 = CipherState4.second % size;
                        // Same column: both rows are stepped through MathUtils.modWrap, and the
                        // chars at the new cells are read from charTable.
                        if (CipherState4.col1 == CipherState4.col2) {
                            CipherState4.row1 = MathUtils.modWrap(CipherState4.row1, size, 1, size);
                            CipherState4.row2 = MathUtils.modWrap(CipherState4.row2, size, 1, size);
                            int firstIndex = CipherState4.row1 * size + CipherState4.col1;
                            int secondIndex = CipherState4.row2 * size + CipherState4.col2;
                            int position = CipherState4.index;
                            output[position] = table[firstIndex];
                            output[position + 1] = table[secondIndex];
                        } else if (CipherState4.row1 == CipherState4.row2) {
                            CipherState4.col1 = MathUtils.modWrap(CipherState4.col1, size, 1, size);
                            CipherState4.col2 = MathUtils.modWrap(CipherState4.col2, size, 1, size);
                            int firstIndex = CipherState4.row1 * size + CipherState4.col1;
                            int secondIndex = CipherState4.row2 * size + CipherState4.col2;
                            int position = CipherState4.index;
                            output[position] = table[firstIndex];
                            output[position + 1] = table[secondIndex];
                        } else {
                            int firstIndex = CipherState4.row1 * size + CipherState4.col2;
                            int secondIndex = CipherState4.row2 * size + CipherState4.col1;
                            int position = CipherState4.index;
                            output[position] = table[firstIndex];
                            output[position + 1] = table[secondIndex];
                        }
                    }
                    CipherState4.index += 2;
                }
            }

            // output has exactly the length requested, so the returned string is that many chars
            // long.
            result = new String(output);
        }

        return result;
    }
}
