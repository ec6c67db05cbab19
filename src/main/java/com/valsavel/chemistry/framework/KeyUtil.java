package com.valsavel.chemistry.framework;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Digests the app sends or keys with: lower-case hex of the UTF-8 bytes.
 */
public class KeyUtil {

	/**
	 * The sign header: SHA-1 of APPKEY + nonce + timestamp.
	 */
	public static String sign(String content) {
		return digest("SHA-1", content);
	}

	/**
	 * The password as login sends it: its MD5.
	 */
	public static String encrypt(String content) {
		return digest("MD5", content);
	}

	/**
	 * The preference key stored for a name: its MD5.
	 */
	public static String getKey(String name) {
		return digest("MD5", name);
	}

	private static String digest(String algorithm, String content) {
		try {
			// Explicit UTF-8 keeps the digest the same whatever the platform's default charset. A
			// null content throws here.
			byte[] hash = MessageDigest.getInstance(algorithm).digest(
					content.getBytes(Charset.forName("UTF-8")));
			StringBuilder hex = new StringBuilder(hash.length * 2);
			for (byte b : hash) {
				// The mask drops sign extension, so (byte)0xF3 >> 4 is -1 before masking and f
				// after. Each byte gives two lower-case digits, with 0x0a giving "0a".
				hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(
						Character.forDigit(b & 0xf, 16));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			// Every Java platform has MD5 and SHA-1.
			throw new IllegalStateException(e);
		}
	}
}
