/*
 * Wraps one value together with three flags, optional, strict and quiet, which callers set through
 * chained setters that return this. asBoolean and asNumber read the value by its runtime type,
 * checking Boolean, Integer, Long, Double and String in that order. toString wraps String values
 * between two strings from the private decode using MathUtils.combine. Other values are appended
 * as they are. The static counters change on most calls but never feed into the wrapped value.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.ironsource.MathUtils;

public final class ValueWrapper {
   private Object value;
   private boolean optional;
   private boolean strict;
   private boolean quiet;
   // Opaque-predicate counters; they carry no value state.
   private static int cursor = 1;
   private static int writeIndex;
   private static long key = -8206537195153819121L;

   public ValueWrapper(Object value) {
      this.value = value;
   }

   public final boolean isStrict() {
      int current = cursor;
      boolean result = this.strict;
      int step = current + 9;
      writeIndex = step % 128;
      if (step % 2 != 0) {
         throw null;
      }
      return result;
   }

   /**
    * Returns this so the flag can be set inline, as in new ValueWrapper(x).markQuiet(). No method
    * clears quiet once it is set.
    */
   public final ValueWrapper markQuiet() {
      int step = cursor = (writeIndex + 101) % 128;
      this.quiet = true;
      writeIndex = (step + 53) % 128;
      return this;
   }

   public final boolean isQuiet() {
      int current = cursor;
      boolean result = this.quiet;
      writeIndex = (current + 61) % 128;
      return result;
   }

   /**
    * Like markQuiet, this only turns strict on and returns this for chaining. No method turns it
    * off.
    */
   public final ValueWrapper makeStrict() {
      int current = writeIndex;
      this.strict = true;
      cursor = (current + 97) % 128;
      return this;
   }

   public final boolean asBoolean() {
      int step = writeIndex + 57;
      int reduced = step % 128;
      cursor = reduced;
      if (step % 2 == 0) {
         throw null;
      }
      Object current = this.value;
      // null, a zero Integer or Long, 0.0 and the empty string give false. Any type outside the
      // five checked gives true, for example a List.
      if (current == null) {
         return false;
      } else if (current instanceof Boolean) {
         return (Boolean)current;
      } else if (current instanceof Integer) {
         reduced += 83;
         writeIndex = reduced % 128;
         return (Integer)current != 0;
      } else if (current instanceof Long) {
         return (Long)current != 0L;
      } else if (current instanceof Double) {
         if ((Double)current != 0.0D) {
            int next = cursor + 87;
            writeIndex = next % 128;
            return next % 2 == 0;
         } else {
            cursor = (writeIndex + 115) % 128;
            return false;
         }
      } else if (current instanceof String) {
         if (!TextUtils.isEmpty((String)current)) {
            int next = cursor + 55;
            writeIndex = next % 128;
            return next % 2 == 0;
         }
         return false;
      } else {
         return true;
      }
   }

   public final Number asNumber() {
      // Only Integer, Long and Double come back, unchanged. Strings are not parsed, so "5" gives
      // null, as do Boolean and null.
      Object current = this.value;
      if (current instanceof Integer) {
         cursor = (writeIndex + 83) % 128;
         return (Integer)current;
      } else if (current instanceof Long) {
         int step = cursor + 89;
         writeIndex = step % 128;
         if (step % 2 != 0) {
            throw null;
         }
         return (Long)current;
      } else if (current instanceof Double) {
         Double number = (Double)current;
         cursor = (writeIndex + 53) % 128;
         return number;
      } else {
         return null;
      }
   }

   public final Object getValue() {
      int step = writeIndex + 29;
      int reduced = step % 128;
      cursor = reduced;
      if (step % 2 == 0) {
         throw null;
      }
      Object result = this.value;
      reduced += 41;
      writeIndex = reduced % 128;
      if (reduced % 2 != 0) {
         int trap = 57 / 0;
      }
      return result;
   }

   /**
    * Unlike the strict and quiet setters, this one takes a value, so optional can be set back to
    * false.
    */
   public final ValueWrapper setOptional(boolean optional) {
      int current = writeIndex;
      this.optional = optional;
      cursor = (current + 121) % 128;
      return this;
   }

   public final boolean isOptional() {
      int step = writeIndex + 95;
      cursor = step % 128;
      boolean result;
      if (step % 2 == 0) {
         result = this.optional;
         int trap = 86 / 0;
      } else {
         result = this.optional;
      }
      return result;
   }

   @Override
   public final String toString() {
      writeIndex = (cursor + 7) % 128;
      // Only String values get the decoded prefix and suffix. Numbers, booleans and null are
      // printed bare.
      if (this.value instanceof String) {
         String result = MathUtils.combine((new StringBuilder()).append(decode("", 16228 - TextUtils.indexOf("", '0')).intern()).append(this.value), decode("", 16229 - (ViewConfiguration.getWindowTouchSlop() >> 8)));
         cursor = (writeIndex + 79) % 128;
         return result;
      } else {
         // StringBuilder.append turns a null value into the text null rather than throwing.
         return (new StringBuilder()).append(this.value).toString();
      }
   }

   // Decodes an obfuscated string with a position-dependent XOR.
   private static String decode(String source, int seed) {
      char[] chars = source != null ? source.toCharArray() : null;
      // XorCipherState.seed and index are static and shared, so the lock keeps two decodes from
      // mixing their state.
      synchronized (XorCipherState.lock) {
         XorCipherState.seed = seed;
         char[] decoded = new char[chars.length];
         XorCipherState.index = 0;
         while (true) {
            int i = XorCipherState.index;
            if (i >= chars.length) {
               return new String(decoded);
            }
            // The char at position i is XORed with seed * i and with key, then cut to its low 16
            // bits. At i = 0 only the key changes the char.
            decoded[i] = (char) (chars[i] ^ XorCipherState.seed * i ^ key);
            XorCipherState.index++;
         }
      }
   }
}
