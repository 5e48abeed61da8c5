/*
 * Encrypts strings with DES in CBC mode and exchanges them as Base64 text. encryptToString turns a
 * string into Shift_JIS bytes, pads it with spaces to a multiple of 8, encrypts it and
 * Base64-encodes the result; decryptByString undoes those steps in reverse order. Both ciphers are
 * built once in the constructor and reused by each call.
 */
package ht.encryption;

import java.io.IOException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

import org.apache.commons.lang.ArrayUtils;

import sun.misc.BASE64Decoder;
import sun.misc.BASE64Encoder;
import sun.misc.CharacterEncoder;

public class Encryption {
	private Cipher en;
	private Cipher de;

	private byte[] encrypt(String s) {
		try {
			byte[] data = s.getBytes("SJIS"); // 只适用于日文
			// NoPadding requires the input length to be a multiple of the 8-byte DES block, so 13
			// bytes get 3 spaces to reach 16.
			if (data.length % 8 != 0) {
				int length = 8 - data.length % 8;
				byte[] spaces = new byte[length];
				for (int i = 0; i < spaces.length; i++) {
					spaces[i] = ' ';
				}
				data = ArrayUtils.addAll(data, spaces);
			}
			return en.doFinal(data);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	private String decrypt(byte[] b) {
		try {
			byte[] data = de.doFinal(b);
			// The regex removes the padding spaces added in encrypt; \z anchors the match at the
			// very end of the text.
			return new String(data, "SJIS").replaceAll(" +\\z", "");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public String encryptToString(String s) {
		return enCodeBase64(encrypt(s));
	}

	public String decryptByString(String s) {
		return decrypt(deCodeBase64(s));
	}

	// Base64编码
	private String enCodeBase64(byte[] s) {
		if (s == null) {
			return null;
		}
		CharacterEncoder encoder = new BASE64Encoder();
		return encoder.encode(s);
	}

	// Base64解码
	private byte[] deCodeBase64(String s) {
		if (s == null) {
			return null;
		}
		BASE64Decoder decoder = new BASE64Decoder();
		try {
			return decoder.decodeBuffer(s);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}

	}

	public Encryption() {
		System.out.println("Create new Instance");
		try {
			DESKeySpec deskey = new DESKeySpec("security".getBytes());
			SecretKeyFactory skf = SecretKeyFactory.getInstance("DES");
			SecretKey key = skf.generateSecret(deskey);

			// Both ciphers take the same IV, so decryption matches encryption.
			IvParameterSpec iv =  new IvParameterSpec(new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 });

			en = Cipher.getInstance("DES/CBC/NoPadding");
			en.init(Cipher.ENCRYPT_MODE, key, iv);

			de = Cipher.getInstance("DES/CBC/NoPadding");
			de.init(Cipher.DECRYPT_MODE, key, iv);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Built when the class loads, so a failure in the constructor becomes a class initialization
	 * error.
	 */
	private static Encryption instance = new Encryption();

	public static Encryption getInstance() {
		return instance;
	}

	public static void main(String[] args) throws IOException {
		String con = "testuser";
		// "testuser" is exactly 8 Shift_JIS bytes, so it is encrypted without any padding.
		Encryption encryption2 = new Encryption();
		String cryptContent = encryption2.encryptToString(con);
		System.out.println("加密后的内容 IS : " + cryptContent);
		System.out.println("解密后的内容 IS : " + encryption2.decryptByString(cryptContent));
	}
}
