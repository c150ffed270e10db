/*
 * Maps a type name to a StreamCipher and wraps the triple DES cipher in string helpers that work
 * on whole strings in memory. Each helper turns the string into bytes with the platform default
 * charset, streams them through a new DesCipher, and turns the output back into a String. Any
 * failure prints a stack trace and gives null.
 */
package com.seldelix.mobilestudy.crypto;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.apache.commons.lang.StringUtils;

public class CipherUtil {
	
	//can return NULL if the type is neither "none" nor "des"
	public static StreamCipher createCipher(String cipherType){
		StreamCipher cipher = null;
		// Matching is exact and case-sensitive: "DES" or "None" fall through and give null. A null
		// type throws NullPointerException at this call.
		if(cipherType.equals("none")){
			cipher = new PlainCipher();
		}
		else if(cipherType.equals("des")){
			cipher = new DesCipher();
		}
		return cipher;
	}
	
	public static String decryptString(String strToDecrypt){
		try{
				// Blank input (null, empty or whitespace only) skips the cipher and gives null.
				if(StringUtils.isNotBlank(strToDecrypt)){
					ByteArrayInputStream byteInput = new ByteArrayInputStream(strToDecrypt.getBytes());
					StreamCipher cipher = CipherUtil.createCipher("des");
					
					ByteArrayOutputStream byteOutput = new ByteArrayOutputStream();
					cipher.encrypt(byteInput, "".getBytes(), byteOutput);
					return new String(byteOutput.toByteArray());
				}
		}catch(Exception e){
			e.printStackTrace();
		}
		return null;
	}
	
	public static String encryptString(String strToEncrypt){
		try{
			ByteArrayOutputStream byteOutput = new ByteArrayOutputStream();
			createCipher("des").decrypt(new ByteArrayInputStream(strToEncrypt.getBytes()), "".getBytes(), byteOutput);
			return byteOutput.toString();
		}catch(Exception e){
			e.printStackTrace();
		}
		return null;
	}

}
