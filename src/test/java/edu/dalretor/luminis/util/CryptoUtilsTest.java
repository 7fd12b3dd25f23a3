/*
 * Pins CryptoUtils to fixed results: one known ciphertext for one key and text, a round trip with
 * a 128-bit key, an exception for a bad key size, and the exact output of its main method.
 */
package edu.dalretor.luminis.util;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class CryptoUtilsTest
{
	private static final String KEY = "PLACEHOLDER-AES-KEY-32-BYTES-XXX";
	private static final String TEXT = "73649723647236487263535345345345345";
	private static final String CIPHER = "fSME/ijLNrkCE6xJ8sAdWh04pjXRhQHaukvaxVFt4TnFqPUgpI5lnz6pgRLGcjQw";

	@Test
	public void encryptsToKnownCipherTextAndBack() throws Exception
	{
		assertEquals(CIPHER, CryptoUtils.encryptAES(KEY, TEXT));
		String key128 = "0123456789abcdef";
		// A 16-character key gives AES-128; the accented letter and CRLF check that non-ASCII text
		// and line breaks survive the round trip.
		assertEquals("José\r\nline two", CryptoUtils.decryptAES(key128, CryptoUtils.encryptAES(key128, "José\r\nline two")));
	}

	@Test(expected = Exception.class)
	public void keyOfNoAESSizeThrows() throws Exception
	{
		// Ten characters is not 16, 24 or 32 bytes, so no AES key size fits; any Exception type
		// satisfies the test.
		CryptoUtils.encryptAES("0123456789", TEXT);
	}

	@Test
	public void mainPrintsKeyLengthCipherTextAndTextBack() throws Exception
	{
		PrintStream stdout = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Output is captured as UTF-8 and is decoded with the same charset below, so the
		// comparison does not depend on the platform default.
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try
		{
			CryptoUtils.main(new String[0]);
		}
		finally
		{
			System.setOut(stdout);
		}
		// println ends each line with the platform separator, so the expected text is built with
		// it too.
		String nl = System.lineSeparator();
		// Passes only if main uses a 32-byte key and turns TEXT into CIPHER.
		assertEquals("Key Length: 32" + nl + CIPHER + nl + TEXT + nl, printed.toString("UTF-8"));
	}
}
