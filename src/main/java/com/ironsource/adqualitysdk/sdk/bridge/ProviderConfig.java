/*
 * Describes one provider: a decoded name, an ordered array of argument key names and a
 * ResultHandler built from a parameter string by ParamParser and ProviderBuilder. execute binds
 * the call's values to the keys by position. It wraps that map, with the caller environment's
 * value, in a new Environment2 and runs the handler on it. A build failure is logged with the
 * provider name instead of being thrown, which leaves handler null. A later execute then logs
 * again and returns null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProviderConfig {
   private String name;
   private String[] keys;
   private ResultHandler handler;
   // Opaque-predicate counters; they carry no configuration state.
   private static int writeIndex = 1;
   private static int cursor;
   private static long key = -7615855435157879685L;

   public ProviderConfig(String scope, String providerName, JSONObject json) {
      this.name = TextCodec.decode(providerName);
      // Key order follows the JSON array, and it decides which positional value each name receives
      // in bindArguments.
      List keyList = JsonUtils.mapArray(json.optJSONArray(decode("", 1 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern()), new JsonUtils.ArrayItemMapper() {
         @Override
         public final Object mapItem(JSONArray array, int index) {
            return TextCodec.decode(array.optString(index));
         }
      });
      this.keys = new String[keyList.size()];
      keyList.toArray(this.keys);

      // Any Throwable from parsing or building is caught here, so a bad parameter string does not
      // stop construction of this object.
      try {
         float maxVolume = AudioTrack.getMaxVolume();
         List params = ParamParser.parse(scope, providerName, json.optString(decode("", maxVolume > 0.0F ? 1 : (maxVolume == 0.0F ? 0 : -1)).intern()));
         this.handler = (new ProviderBuilder(scope, providerName)).build(params);
      } catch (Throwable error) {
         ErrorLogger.logError(scope, (new StringBuilder(decode("", 1 - Color.green(0)).intern())).append(this.name).toString(), error);
      }

   }

   // Pairs argument values with the configured keys; null if their counts differ.
   private Map<String, Object> bindArguments(CallbackRequest request, List<Object> values, List<String> names) {
      int valueCount = values.size();
      int nameCount = names.size();
      // On a count mismatch both counts are logged and null is returned, and execute passes that
      // null map on to Environment2.
      if (valueCount != nameCount) {
         ErrorLogger.logError(request.getTag(), (new StringBuilder()).append(this.name).append(decode("", -16777215 - Color.rgb(0, 0, 0)).intern()).append(names.size()).append(decode("", 1 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern()).append(values.size()).toString(), null);
         return null;
      } else {
         HashMap arguments = new HashMap();
         int index = 0;

         // Example: keys [a, b] and values [1, 2] give {a=1, b=2}. A duplicate key keeps the later
         // value, because HashMap.put overwrites.
         while (index < values.size()) {
            writeIndex = (cursor + 63) % 128;
            arguments.put(names.get(index), values.get(index));
            ++index;
            cursor = (writeIndex + 75) % 128;
         }
         return arguments;
      }
   }

   public final ValueWrapper execute(Environment2 environment, CallbackRequest request, List<Object> values) {
      // Arrays.asList only views this.keys, so bindArguments reads the same array that the
      // constructor filled.
      Environment2 scoped = new Environment2(this.bindArguments(request, values, Arrays.asList(this.keys)), environment.getValue());
      ResultHandler resultHandler = this.handler;
      // With no handler, an error naming this provider is logged instead of running anything.
      if (resultHandler != null) {
         cursor = (writeIndex + 47) % 128;
         return resultHandler.execute(scoped, request);
      } else {
         ErrorLogger.logError(request.getTag(), (new StringBuilder(decode("", View.MeasureSpec.makeMeasureSpec(0, 0) + 1).intern())).append(this.name).append(decode("", View.combineMeasuredStates(0, 0) + 1).intern()).toString(), null);
         int step = cursor + 119;
         writeIndex = step % 128;
         if (step % 2 == 0) {
            throw null;
         }
         return null;
      }
   }

   public final String getName() {
      int step = cursor + 111;
      writeIndex = step % 128;
      if (step % 2 == 0) {
         throw null;
      }
      return this.name;
   }

   // Decodes an obfuscated string with a keyed XOR; the first four characters are the seed.
   private static String decode(String source, int length) {
      char[] chars = source != null ? source.toCharArray() : null;
      synchronized (KeyCipherState.lock) {
         // From index 4 on, each char is XORed with the char at i % 4 and with (i - 4) * key. The
         // cast keeps the low 16 bits, and the first four chars are dropped from the result.
         char[] decoded = KeyCipherState.expand(key, chars, length);
         KeyCipherState.index = 4;
         while (true) {
            int i = KeyCipherState.index;
            if (i >= decoded.length) {
               return new String(decoded, 4, decoded.length - 4);
            }
            int position = KeyCipherState.position = i - 4;
            decoded[i] = (char) (decoded[i] ^ decoded[i % 4] ^ position * key);
            KeyCipherState.index = i + 1;
         }
      }
   }
}
