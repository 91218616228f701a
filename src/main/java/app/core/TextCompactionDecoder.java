/*
 * Decodes an int codeword array whose element 0 gives the exclusive end index. decodeSegments
 * splits each codeword below 900 into two base-30 values, collects them together with raw
 * characters from codeword 913, breaks at 927, and feeds them to decodeTextCompaction, a sub-mode
 * state machine that turns values into characters. decodeNumericCompaction gathers up to 15
 * codewords at a time and turns each group into decimal digits with decodeBase900. Both segment
 * decoders stop at certain codewords of 900 or more without consuming them and return that index,
 * so the caller can choose the next decoder from it.
 */
package app.core;

import java.math.BigInteger;

public abstract class TextCompactionDecoder {
   /**
    * Tables are indexed directly by value: DIGIT_CHARS covers values 0 to 24 and PUNCTUATION_CHARS
    * 0 to 28, matching the bounds checked in decodeTextCompaction.
    */
   public static final char[] DIGIT_CHARS = "0123456789&\r\t,:#-.$/+%*=^".toCharArray();
   /**
    * Holds 900^0 through 900^15; decodeBase900 uses indexes up to count - 1, and numeric groups
    * never exceed 15 codewords.
    */
   public static final BigInteger[] POWERS_OF_900 = new BigInteger[16];
   public static final char[] PUNCTUATION_CHARS = ";<>@[\\]_`~!\r\t,:\n-.$/\"|*()?{}'".toCharArray();

   static {
      POWERS_OF_900[0] = BigInteger.ONE;
      BigInteger big900 = BigInteger.valueOf(900L);
      POWERS_OF_900[1] = big900;

      // Each power is built from the one before it, so POWERS_OF_900[i] equals 900^i.
      for (int i = 2; i < POWERS_OF_900.length; i++) {
         POWERS_OF_900[i] = POWERS_OF_900[i - 1].multiply(big900);
      }
   }

   /**
    * Reads the first count codewords as one base-900 number, most significant first, and returns
    * its decimal digits after a leading 1 that must be present. Example: {11, 100} gives 11*900 +
    * 100 = 10000, returned as 0000; {1, 0} gives 900, which lacks the leading 1 and throws
    * DecodeException.
    */
   public static String decodeBase900(int[] codewords, int count) throws DecodeException {
      BigInteger value = BigInteger.ZERO;

      for (int i = 0; i < count; i++) {
         value = value.add(POWERS_OF_900[count - i - 1].multiply(BigInteger.valueOf(codewords[i])));
      }

      String valueStr = value.toString();
      if (valueStr.charAt(0) != '1') {
         throw DecodeException.create();
      } else {
         return valueStr.substring(1);
      }
   }

   /**
    * Decodes from startIndex until codewords[0] or a codeword that starts another mode, returning
    * the index where it stopped.
    */
   public static int decodeSegments(int[] codewords, int startIndex, TextSink result) throws DecodeException {
      int index = startIndex;
      // Each codeword adds at most two entries, so twice the remaining count always fits.
      int[] subModes = new int[(codewords[0] - startIndex) * 2];
      int[] charValues = new int[(codewords[0] - startIndex) * 2];
      int count = 0;
      boolean end = false;
      // Decoding begins latched to sub-mode 1; the latch returned by decodeTextCompaction is
      // carried across 927 breaks.
      int textSubMode = 1;

      while (index < codewords[0] && !end) {
         int c = codewords[index++];
         switch(c) {
            case 901:
            case 902:
            case 922:
            case 923:
            case 924:
            case 928:
               // the mode codeword is left for the caller
               index--;
               end = true;
               break;
            case 900:
               // 900 is stored as a value of its own, which decodeTextCompaction treats as a latch
               // back to sub-mode 1.
               subModes[count] = 900;
               count++;
               break;
            case 913:
               // 913 consumes the next codeword as a raw character, kept in charValues at the same
               // slot.
               subModes[count] = 913;
               charValues[count] = codewords[index++];
               count++;
               break;
            case 927:
               // Text collected so far is decoded before the next codeword goes to appendEci,
               // keeping output in codeword order; then the buffers restart, sized for what
               // remains.
               textSubMode = decodeTextCompaction(subModes, charValues, count, result, textSubMode);
               result.appendEci(codewords[index++]);
               count = 0;
               int virtualLength = codewords[0] - index;
               // This check runs before the arrays are allocated, so an index past the end throws
               // DecodeException rather than giving a negative array size.
               if (index > codewords[0]) {
                  throw DecodeException.create();
               }

               subModes = new int[virtualLength * 2];
               charValues = new int[virtualLength * 2];
               break;
            default:
               if (c < 900) {
                  // A codeword below 900 holds two base-30 values, high first, so 59 becomes 1 and
                  // 29. Codewords of 900 or more not listed above are dropped.
                  subModes[count] = c / 30;
                  subModes[count + 1] = c % 30;
                  count += 2;
               }
         }
      }

      // The latch returned by this last flush is not needed because the segment ends here.
      decodeTextCompaction(subModes, charValues, count, result, textSubMode);
      return index;
   }

   // Shifts apply to a single codeword; the returned value is the last latched sub-mode.
   public static int decodeTextCompaction(int[] textCompactionData, int[] textCompactionDataSubMode, int codeSize, TextSink result, int latchedSubMode) {
      // subMode is the mode for the current value and latchedSubMode the one that persists; they
      // differ only during a one-value shift, after which priorToShiftMode is restored.
      int subMode = latchedSubMode;
      int priorToShiftMode = subMode;
      int i = 0;

      while (i < codeSize) {
         int code = textCompactionData[i];
         char ch = 0;
         // The branch is picked by ErrorLog.currentMode(subMode), not by subMode itself; values
         // that only change mode leave ch at 0 and add nothing.
         switch(ErrorLog.currentMode(subMode)) {
            case 0:
               if (code < 26) {
                  // Values 0 to 25 map to A to Z; for example 7 gives 65 + 7, which is H.
                  ch = (char)(65 + code);
               } else {
                  switch(code) {
                     case 26:
                        ch = ' ';
                        break;
                     case 27:
                        latchedSubMode = 2;
                        subMode = 2;
                        break;
                     case 28:
                        latchedSubMode = 3;
                        subMode = 3;
                        break;
                     case 29:
                        // A shift saves the current subMode in priorToShiftMode and changes
                        // subMode alone, leaving latchedSubMode untouched.
                        priorToShiftMode = subMode;
                        subMode = 6;
                        break;
                     case 900:
                        latchedSubMode = 1;
                        subMode = 1;
                        break;
                     case 913:
                        // 913 appends the raw character that decodeSegments stored beside it;
                        // every branch handles it the same way.
                        result.append((char)textCompactionDataSubMode[i]);
                  }
               }
               break;
            case 1:
               if (code < 26) {
                  // The same 0 to 25 range, mapped to a to z.
                  ch = (char)(97 + code);
               } else {
                  switch(code) {
                     case 26:
                        ch = ' ';
                        break;
                     case 27:
                        priorToShiftMode = subMode;
                        subMode = 5;
                        break;
                     case 28:
                        latchedSubMode = 3;
                        subMode = 3;
                        break;
                     case 29:
                        priorToShiftMode = subMode;
                        subMode = 6;
                        break;
                     case 900:
                        latchedSubMode = 1;
                        subMode = 1;
                        break;
                     case 913:
                        result.append((char)textCompactionDataSubMode[i]);
                  }
               }
               break;
            case 2:
               if (code < 25) {
                  // Values 0 to 24 index DIGIT_CHARS; for example 10 gives &.
                  ch = DIGIT_CHARS[code];
               } else {
                  switch(code) {
                     case 25:
                        latchedSubMode = 4;
                        subMode = 4;
                        break;
                     case 26:
                        ch = ' ';
                        break;
                     case 27:
                        latchedSubMode = 2;
                        subMode = 2;
                        break;
                     case 28:
                        latchedSubMode = 1;
                        subMode = 1;
                        break;
                     case 29:
                        priorToShiftMode = subMode;
                        subMode = 6;
                        break;
                     case 900:
                        latchedSubMode = 1;
                        subMode = 1;
                        break;
                     case 913:
                        result.append((char)textCompactionDataSubMode[i]);
                  }
               }
               break;
            case 3:
               if (code < 29) {
                  ch = PUNCTUATION_CHARS[code];
               } else {
                  switch(code) {
                     case 29:
                     case 900:
                        latchedSubMode = 1;
                        subMode = 1;
                        break;
                     case 913:
                        result.append((char)textCompactionDataSubMode[i]);
                  }
               }
               break;
            case 4:
               if (code < 26) {
                  ch = (char)(65 + code);
                  // This branch lasts for one value only: after any value except 900 it returns to
                  // priorToShiftMode.
                  subMode = priorToShiftMode;
               } else if (code == 26) {
                  ch = ' ';
                  subMode = priorToShiftMode;
               } else if (code == 900) {
                  subMode = 1;
               } else {
                  subMode = priorToShiftMode;
               }
               break;
            case 5:
               if (code < 29) {
                  ch = PUNCTUATION_CHARS[code];
                  // Also a single-value branch: a punctuation character restores priorToShiftMode,
                  // while 29 or 900 moves subMode to 1.
                  subMode = priorToShiftMode;
               } else {
                  switch(code) {
                     case 29:
                     case 900:
                        subMode = 1;
                        break;
                     case 913:
                        // 913 falls through to the default, so the raw character is appended and
                        // the prior mode restored.
                        result.append((char)textCompactionDataSubMode[i]);
                     default:
                        subMode = priorToShiftMode;
                  }
               }
         }

         // ch stays 0 for mode changes and for 913, whose character was already appended.
         if (ch != 0) {
            result.append(ch);
         }

         i++;
      }

      // Only the latch is returned, so a shift still pending at the end of the data does not carry
      // into the next call.
      return latchedSubMode;
   }

   /**
    * Collects codewords below 900 into groups of at most 15 and appends each group's decimal
    * digits to result's builder, returning the index where it stopped.
    */
   public static int decodeNumericCompaction(int[] codewords, int startIndex, TextSink result) throws DecodeException {
      int index = startIndex;
      int[] numericCodewords = new int[15];
      int count = 0;
      boolean end = false;

      while (index < codewords[0] && !end) {
         int code = codewords[index];
         // Reaching the last codeword marks the end, so the final partial group is flushed in this
         // pass.
         if (index + 1 == codewords[0]) {
            end = true;
         }

         if (code < 900) {
            numericCodewords[count] = code;
            count++;
            index++;
         } else {
            switch(code) {
               case 900:
               case 901:
               case 922:
               case 923:
               case 924:
               case 927:
               case 928:
                  // the mode codeword is left for the caller
                  end = true;
                  break;
               default:
                  // Other codewords of 900 or more are consumed without adding a digit; 902 also
                  // closes the current group through the flush check below.
                  index++;
            }
         }

         // Flushes when 15 codewords are held, on 902, or at the end, but never for an empty
         // group; the 15 limit also keeps count inside numericCodewords and POWERS_OF_900.
         if ((count % 15 == 0 || code == 902 || end) && count > 0) {
            ((StringBuilder)result.builder).append(decodeBase900(numericCodewords, count));
            count = 0;
         }
      }

      return index;
   }
}
