/*
 * Checks the shared Encryption instance: a fixed DES-CBC result for a known input, round trips for
 * non-ASCII, multi-block and empty text, rejection of truncated ciphertext, and the line main
 * prints.
 */
package ht.encryption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class EncryptionTest {
	private final Encryption encryption = Encryption.getInstance();

	@Test
	public void encryptMatchesDesCbcWithZeroIv() {
		// printf testuser | openssl enc -des-cbc -K 7365637572697479 -iv 0000000000000000 -nopad -provider legacy -provider default | base64
		assertEquals("IGPTPkWQNGk=", encryption.encryptToString("testuser"));
	}

	@Test
	public void decryptGivesBackWhatWasEncrypted() {
		// Seventy ASCII characters span several 8-byte DES blocks; the empty string covers
		// zero-length input.
		String[] texts = { "日本語テスト", "abcdefghij".repeat(7), "" };
		for (String text : texts) {
			assertEquals(text, encryption.decryptByString(encryption.encryptToString(text)));
		}
	}

	@Test(expected = RuntimeException.class)
	public void decryptRefusesPartialBlocks() {
		// Three Base64 characters decode to two bytes, short of one block.
		encryption.decryptByString("abc");
	}

	@Test
	public void mainPrintsTheTextDecryptedBack() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// UTF-8 both ways keeps the Chinese label intact for comparison.
		System.setOut(new PrintStream(buffer, true, "UTF-8"));
		try {
			Encryption.main(new String[0]);
		} finally {
			// Restored in finally so a failing main cannot leave System.out redirected for later
			// tests.
			System.setOut(out);
		}
		assertTrue(buffer.toString("UTF-8").contains("解密后的内容 IS : testuser"));
	}
}
