/*
 * Fills two static codes at class load. Each method appends a char array to a buffer and passes
 * the text to AESCrypt.decrypt. JsonRequest hands the first code to the client constructor and
 * uses the second in request signing.
 */
package com.app.shanjiang.net;

import com.app.shanjiang.util.AESCrypt;
import com.orhanobut.logger.Logger;

import java.security.GeneralSecurityException;

public class SDJJKEY {
	public static String MKF_CA_CODE = sdjjCACodeEncrypt();
	public static String MKF_SECRET_CODE = sdjjSecretCodeEncrypt();
	public static String sdjjCACodeEncrypt(){
		StringBuffer tmp = new StringBuffer();
		char[] chars = {};
		tmp.append(chars);
		String value = "";
		try {
			value = AESCrypt.decrypt(tmp.toString(),"");
		} catch (GeneralSecurityException e) {
			// On a GeneralSecurityException, the error is logged and the initial value is
			// returned, so class loading does not fail.
			Logger.e("解密　SDJJKEY AESCrypt.decrypt ERROR ",e);
		}
		return value;
	}

	public static String sdjjSecretCodeEncrypt(){
		StringBuffer tmp = new StringBuffer();
		char[] chars = {};
		tmp.append(chars);
		String value = "";
		try {
			value = AESCrypt.decrypt(tmp.toString(),"");
		} catch (GeneralSecurityException e) {
			Logger.e("解密　SDJJKEY AESCrypt.decrypt ERROR ",e);
		}
		return value;
	}
}
