/*
 * Holds three settings taken once from a JSON object: two booleans, and an endpoint string that is
 * passed through TextCodec.decode before it is stored. The constructor gets each JSON key name
 * from the private decode. That method copies a slice of charTable and then, in order, undoes a
 * bit-driven difference step, rotates left, reverses and subtracts a delta. The getters hand back
 * the stored fields and update the static counters cursor and sequence as a side effect.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

public final class FlagConfig {
   private boolean enabled;
   private boolean verbose;
   private String endpoint;
   /**
    * Every decode call copies its working chars out of this table, using params[0] as the offset
    * and params[1] as the count.
    */
   private static char[] charTable = new char[]{};
   // Opaque-predicate counters; they carry no configuration state.
   private static int cursor = 1;
   private static int sequence;

   /**
    * A missing key gives false for a boolean and the empty string for the endpoint, and
    * TextCodec.decode then receives that empty string.
    */
   public FlagConfig(JSONObject json) {
      this.enabled = json.optBoolean(decode("", false, new int[0]).intern());
      this.verbose = json.optBoolean(decode(null, true, new int[0]).intern());
      this.endpoint = TextCodec.decode(json.optString(decode("", true, new int[0]).intern()));
   }

   /**
    * Values are fixed at construction, so later changes to the source JSON object are not seen
    * through these getters.
    */
   public final boolean isEnabled() {
      int current = sequence;
      boolean result = this.enabled;
      cursor = (current + 19) % 128;
      return result;
   }

   public final boolean isVerbose() {
      int current = sequence;
      int step = current + 119;
      cursor = step % 128;
      if (step % 2 == 0) {
         throw null;
      }
      boolean result = this.verbose;
      current += 57;
      cursor = current % 128;
      if (current % 2 == 0) {
         throw null;
      }
      return result;
   }

   public final String getEndpoint() {
      int step = cursor = (sequence + 67) % 128;
      String result = this.endpoint;
      sequence = (step + 33) % 128;
      return result;
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // Because T is erased, the cast does no check and the original throwable is thrown as is.
      // The RuntimeException return type lets callers write throw rethrow(x), so the compiler
      // treats that branch as ending.
      throw (T) thrown;
   }

   // Decodes an obfuscated string from the character table.
   private static String decode(String mask, boolean reverse, int[] params) {
      try {
         // A null mask skips the difference step. Otherwise byte i of the mask supplies the extra
         // 1 for position i.
         byte[] bits = mask != null ? mask.getBytes("") : null;
         String result;
         // BitCipherState.index is a static loop counter shared by every caller, so the whole
         // decode runs under this lock.
         synchronized (BitCipherState.lock) {
            int offset = params[0];
            int length = params[1];
            int delta = params[2];
            int rotation = params[3];
            char[] chars = new char[length];
            System.arraycopy(charTable, offset, chars, 0, length);
            if (bits != null) {
               char[] decoded = new char[length];
               BitCipherState.index = 0;
               char previous = '\0';
               while (true) {
                  int i = BitCipherState.index;
                  if (i >= length) {
                     break;
                  }
                  if (bits[i] == 1) {
                     // Each output depends on the previous one: twice the input, plus the mask
                     // bit, minus the prior output. Example: inputs 3 and 5 with bits 1 and 0 give
                     // 6 + 1 - 0 = 7, then 10 - 7 = 3.
                     decoded[i] = (char) ((chars[i] << 1) + 1 - previous);
                  } else {
                     decoded[i] = (char) ((chars[i] << 1) - previous);
                  }
                  previous = decoded[i];
                  BitCipherState.index = i + 1;
               }
               chars = decoded;
            }
            // This is a left rotation: with length 5 and rotation 2, abcde becomes cdeab. Rotation
            // must not exceed length, or split goes negative.
            if (rotation > 0) {
               char[] copy = new char[length];
               System.arraycopy(chars, 0, copy, 0, length);
               int split = length - rotation;
               System.arraycopy(copy, 0, chars, split, rotation);
               System.arraycopy(copy, rotation, chars, 0, split);
            }
            if (reverse) {
               char[] reversed = new char[length];
               BitCipherState.index = 0;
               while (true) {
                  int i = BitCipherState.index;
                  if (i >= length) {
                     break;
                  }
                  reversed[i] = chars[length - i - 1];
                  BitCipherState.index = i + 1;
               }
               chars = reversed;
            }
            // Every char drops by params[2], the same value as delta, and the char arithmetic
            // wraps modulo 65536.
            if (delta > 0) {
               BitCipherState.index = 0;
               while (true) {
                  int i = BitCipherState.index;
                  if (i >= length) {
                     break;
                  }
                  chars[i] -= params[2];
                  BitCipherState.index = i + 1;
               }
            }
            result = new String(chars);
         }
         return result;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }
}
