/*
 * Computes SHA-256 and MD5 digests and renders them as upper-case hex strings. String inputs are
 * encoded with the named charset, or with UTF-8 when that charset is unsupported, then handed to
 * the byte overloads, which share digestMessage. byteArr2HexStr then turns the digest into two hex
 * digits per byte.
 */
package com.brirotor.sdk.common.utils;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigestMessageUtil {

	/** SHA-256摘要
	 */
	public static String sha256Message(String inStr){
		return sha256Message(inStr, "UTF-8");
	}

	/** SHA-256摘要
	 */
	public static String sha256Message(String inStr, String charsetName) {
		// An unsupported charset name falls back to UTF-8, so the digest is taken over UTF-8 bytes
		// instead of failing.
		if (!Charset.isSupported(charsetName)) {
			charsetName = "UTF-8";
		}
		byte[] sha256Bytes = null;
		try {
			sha256Bytes = sha256Message(inStr.getBytes(charsetName));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return byteArr2HexStr(sha256Bytes);
	}

	/** SHA-256摘要
	 */
	public static byte[] sha256Message(byte[] originalData) {
		return digestMessage(originalData, "SHA-256");
	}


	/** MD5摘要
	 */
	public static String md5Message(String inStr) {
		return md5Message(inStr, "UTF-8");
	}

	/** MD5摘要
	 */
	public static String md5Message(String inStr, String charsetName) {
		if (!Charset.isSupported(charsetName)) {
			charsetName = "UTF-8";
		}
		byte[] md5Bytes = null;
		try {
			md5Bytes = md5Message(inStr.getBytes(charsetName));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return byteArr2HexStr(md5Bytes);
	}

	/** MD5摘要
	 */
	public static byte[] md5Message(byte[] originalData) {
		return digestMessage(originalData, "MD5");
	}



	/** 摘要算法实现
	 */
	private static byte[] digestMessage(byte[] originalData, String algorithm) {
		// If the platform lacks the algorithm, the stack trace is printed and null is returned
		// instead of throwing.
		byte[] bytes = null;
		try {
			MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
			messageDigest.update(originalData);
			bytes = messageDigest.digest();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return bytes;
	}

	/** Byte[]转成HeX
	 */
	private static String byteArr2HexStr(byte[] arrB) {
		int iLen = arrB.length;
		StringBuffer sb = new StringBuffer(iLen * 2);
		for (int i = 0; i < iLen; i++) {
			// Adding 256 turns a negative signed byte into its unsigned value, so -1 becomes 255
			// and prints as "ff"; values below 16 get a leading zero, so 10 prints as "0a", and
			// each byte always takes two characters, giving 64 for SHA-256.
			int intTmp = arrB[i];
			while (intTmp < 0) {
				intTmp = intTmp + 256;
			}
			if (intTmp < 16) {
				sb.append("0");
			}
			sb.append(Integer.toString(intTmp, 16));
		}
		return sb.toString().toUpperCase();
	}


	/**
	 * Prints sample digests when the class is run as a standalone program.
	 */
	public static void main(String[] args) throws UnsupportedEncodingException {
		System.out.println(md5Message("MD5te啊"));
		System.out.println(sha256Message("MD5zxcz"));
	}
}
