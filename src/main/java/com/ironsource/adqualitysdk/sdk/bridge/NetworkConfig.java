/*
 * Builds one network's settings from a JSON object: a name decoded from the map key, a URL, an
 * active flag, a tag list, a list of ActionConfig entries, a map of FlagConfig and a map of
 * ProviderConfig keyed by JSON field name. Each JSON key name comes from the private decode, whose
 * numeric arguments are assembled partly from platform calls on TextUtils, ViewConfiguration and
 * similar classes. When JsonUtils.mapArray or mapObject yields null, orEmptyList and orEmptyMap
 * put a new empty collection in its place. The scope argument is only handed on to each
 * ProviderConfig.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class NetworkConfig {
   private String name;
   private String url;
   private boolean active;
   private List<String> tags;
   private List<ActionConfig> entries;
   private Map<String, FlagConfig> flags;
   private Map<String, ProviderConfig> providers;
   // Opaque-predicate counters; they carry no configuration state.
   private static int cursor = 1;
   private static int writeIndex;
   private static int charOffset = 174;

   public NetworkConfig(final String scope, String key, JSONObject json) {
      // The name comes from the key argument, not from the JSON body, so the same body under two
      // keys gives two differently named configs.
      this.name = TextCodec.decode(key);
      long cpuTime = Process.getElapsedCpuTime();
      // The sign of the CPU time (-1, 0 or 1) is subtracted from 5 to form the rotation argument.
      // A missing key yields the empty string from optString, which is what TextCodec.decode then
      // receives.
      this.url = TextCodec.decode(json.optString(decode(false, TextUtils.getTrimmedLength("") + 5, "", 5 - (cpuTime < 0L ? -1 : (cpuTime == 0L ? 0 : 1)), 285 - (KeyEvent.getMaxKeyCode() >> 16)).intern()));
      this.active = json.optBoolean(decode(false, 8 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), "", (ViewConfiguration.getJumpTapTimeout() >> 16) + 4, TextUtils.getOffsetBefore("", 0) + 280).intern());
      long uptime = SystemClock.elapsedRealtime();
      // Each element is read with optString and run through TextCodec.decode, so the tags list
      // holds decoded strings in array order.
      this.tags = orEmptyList((List)JsonUtils.mapArray(json.optJSONArray(decode(true, 7 - TextUtils.getOffsetAfter("", 0), "", 3 - (uptime < 0L ? -1 : (uptime == 0L ? 0 : 1)), (ViewConfiguration.getScrollBarSize() >> 8) + 280).intern()), new JsonUtils.ArrayItemMapper() {
         @Override
         public final Object mapItem(JSONArray array, int index) {
            return TextCodec.decode(array.optString(index));
         }
      }));
      float zeroValue = TypedValue.complexToFloat(0);
      // Color.rgb(0, 0, 0) is opaque black, -16777216 as an int, so -16777211 minus it makes the
      // length argument 5.
      this.entries = orEmptyList((List)JsonUtils.mapArray(json.optJSONArray(decode(false, -16777211 - Color.rgb(0, 0, 0), "", (ViewConfiguration.getEdgeSlop() >> 16) + 4, 286 - (zeroValue > 0.0F ? 1 : (zeroValue == 0.0F ? 0 : -1))).intern()), new JsonUtils.ArrayItemMapper() {
         @Override
         public final Object mapItem(JSONArray array, int index) {
            return new ActionConfig(array.optJSONObject(index));
         }
      }));
      long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
      // The flags map keeps the JSON object's field names as keys, each mapped to a FlagConfig
      // built from that field's object.
      this.flags = orEmptyMap((Map)JsonUtils.mapObject(json.optJSONObject(decode(true, 6 - ExpandableListView.getPackedPositionType(0L), "", 3 - (actionKeyTimeout < 0L ? -1 : (actionKeyTimeout == 0L ? 0 : 1)), Drawable.resolveOpacity(0, 0) + 284).intern()), new JsonUtils.ObjectFieldMapper() {
         @Override
         public final Object mapField(JSONObject object, String field) {
            return new FlagConfig(object.optJSONObject(field));
         }
      }));
      float minVolume = AudioTrack.getMinVolume();
      this.providers = orEmptyMap((Map)JsonUtils.mapObject(json.optJSONObject(decode(false, (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 7, "", (minVolume > 0.0F ? 1 : (minVolume == 0.0F ? 0 : -1)) + 6, Color.rgb(0, 0, 0) + 16777498).intern()), new JsonUtils.ObjectFieldMapper() {
         @Override
         public final Object mapField(JSONObject object, String field) {
            // scope is captured from the constructor so that each ProviderConfig parses, builds
            // and logs errors under the same scope as this network.
            return new ProviderConfig(scope, field, object.optJSONObject(field));
         }
      }));
   }

   /**
    * Returns the given list itself rather than a copy when it is present, and a fresh ArrayList
    * otherwise.
    */
   private static <T> List<T> orEmptyList(List<T> list) {
      writeIndex = (cursor + 67) % 128;
      if (list != null) {
         return list;
      } else {
         cursor = (writeIndex + 65) % 128;
         return new ArrayList();
      }
   }

   /**
    * Same rule as orEmptyList: a present map is returned as is, and a missing one becomes a new
    * HashMap.
    */
   private static <K, V> Map<K, V> orEmptyMap(Map<K, V> map) {
      if (map != null) {
         cursor = (writeIndex + 61) % 128;
         return map;
      }
      HashMap<K, V> emptyMap = new HashMap<>();
      int step = cursor + 3;
      writeIndex = step % 128;
      if (step % 2 != 0) {
         throw null;
      }
      return emptyMap;
   }

   public final String getName() {
      int current = cursor;
      String result = this.name;
      int step = current + 3;
      writeIndex = step % 128;
      if (step % 2 != 0) {
         throw null;
      }
      return result;
   }

   /**
    * Returns the decoded URL stored at construction. The arithmetic around it only moves the
    * static counters.
    */
   public final String getUrl() {
      int step = writeIndex = (cursor + 9) % 128;
      String result = this.url;
      cursor = (step + 79) % 128;
      return result;
   }

   public final List<ActionConfig> getEntries() {
      int current = cursor;
      List<ActionConfig> result = this.entries;
      writeIndex = (current + 15) % 128;
      return result;
   }

   public final Map<String, FlagConfig> getFlags() {
      int step = cursor + 123;
      int reduced = step % 128;
      writeIndex = reduced;
      if (step % 2 != 0) {
         throw null;
      }
      Map<String, FlagConfig> result = this.flags;
      reduced += 113;
      cursor = reduced % 128;
      return result;
   }

   public final List<String> getTags() {
      int step = cursor + 115;
      writeIndex = step % 128;
      if (step % 2 != 0) {
         throw null;
      }
      return this.tags;
   }

   public final boolean isActive() {
      int current = cursor;
      boolean result = this.active;
      int step = current + 19;
      writeIndex = step % 128;
      if (step % 2 != 0) {
         throw null;
      }
      return result;
   }

   public final Map<String, ProviderConfig> getProviders() {
      int step = writeIndex + 27;
      cursor = step % 128;
      if (step % 2 == 0) {
         throw null;
      }
      return this.providers;
   }

   // Decodes an obfuscated string by shifting, rotating and optionally reversing its characters.
   private static String decode(boolean reverse, int length, String source, int rotation, int shift) {
      // source must hold at least length chars, because the loop reads chars[i] for every i below
      // length.
      char[] chars = source != null ? source.toCharArray() : null;
      // ShiftCipherState keeps the index, current char and rotation in static fields shared by all
      // calls, so the whole decode runs under its lock.
      synchronized (ShiftCipherState.lock) {
         char[] decoded = new char[length];
         ShiftCipherState.index = 0;
         while (true) {
            int i = ShiftCipherState.index;
            if (i >= length) {
               break;
            }
            ShiftCipherState.current = chars[i];
            // The net change per char is shift minus charOffset, done in char arithmetic, so it
            // wraps modulo 65536.
            decoded[ShiftCipherState.index] = (char) (ShiftCipherState.current + shift);
            int position = ShiftCipherState.index;
            decoded[position] -= charOffset;
            ShiftCipherState.index = position + 1;
         }
         // This is a left rotation: with length 4 and rotation 1, abcd becomes bcda.
         if (rotation > 0) {
            ShiftCipherState.rotation = rotation;
            char[] copy = new char[length];
            System.arraycopy(decoded, 0, copy, 0, length);
            int head = ShiftCipherState.rotation;
            System.arraycopy(copy, 0, decoded, length - head, head);
            int tail = ShiftCipherState.rotation;
            System.arraycopy(copy, tail, decoded, 0, length - tail);
         }
         // Reversal runs after the rotation, so swapping the two steps would change the result.
         if (reverse) {
            char[] reversed = new char[length];
            ShiftCipherState.index = 0;
            while (true) {
               int i = ShiftCipherState.index;
               if (i >= length) {
                  break;
               }
               reversed[i] = decoded[length - i - 1];
               ShiftCipherState.index = i + 1;
            }
            decoded = reversed;
         }
         return new String(decoded);
      }
   }
}
