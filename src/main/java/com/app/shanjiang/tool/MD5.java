/*
 * Hashes the UTF-8 bytes of a string, and writes each of the 16 digest bytes as two hex digits,
 * high nibble first; a null input is hashed as the text "null".
 */
package com.app.shanjiang.tool;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** MD5 digest as 32 lower-case hex digits. */
public class MD5 {

    public static String Md5(String plain) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(plain).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // The masks undo sign extension, e.g. byte -85 gives (b >> 4) & 0xf = 10 and b &
                // 0xf = 11, written "ab".
                sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
