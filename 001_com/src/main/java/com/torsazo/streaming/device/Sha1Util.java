/*
 * Returns the SHA-1 digest of a string as 40 lowercase hex characters, two for each of the 20
 * digest bytes.
 */
package com.torsazo.streaming.device;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Sha1Util {
  public static String sha1Hex(String plainText) throws NoSuchAlgorithmException, UnsupportedEncodingException {
    MessageDigest md = MessageDigest.getInstance("SHA-1");
    // ISO-8859-1 gives one byte per char, so length() equals the byte count.
    md.update(plainText.getBytes("iso-8859-1"), 0, plainText.length());
    byte bt[] = md.digest();
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < bt.length; i++) {
      int j = 0;
      int value = (bt[i] >>> 4) & 0xF;
      // high nibble first, then low nibble
      while (true) {
        // Nibbles 10..15 map to 'a'..'f' and 0..9 map to '0'..'9', so the byte 0xAF yields "af".
        if ((value < 0) || (value > 9))
          sb.append((char) ((value - 10) + 97));
        else
          sb.append((char) (value + 48));
        value = bt[i] & 0xF;
        if (j++ > 0)
          break;
      }
    }
    return sb.toString();
  }
}
