package com.app.shanjiang.util;

import java.security.GeneralSecurityException;

/**
 * Stands for the decoder of net/SDJJKEY's hidden keys. That decoder stays unwritten on purpose: the app
 * hides those strings and we decode nothing it hides. decrypt therefore always throws, so SDJJKEY's keys
 * stay empty.
 */
public class AESCrypt {

    public static String decrypt(String encrypted, String password) throws GeneralSecurityException {
        throw new GeneralSecurityException("The decoder of the hidden keys is not part of this build");
    }
}
