package edu.dalretor.luminis.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.security.Security;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class CryptoUtils
{
	/**
	 *  Return encrypted text.
	 */
	public static String encryptAES(String privateKey, String textToEncrypt) throws Exception
	{
		/*
			256 bit = 32 character key
			192 bit = 24 character key
			128 bit = 16 character key
		 */
		byte[] keyAsBytes = privateKey.getBytes("UTF-8");

		// Convert the key to object Key...
		Security.addProvider(new BouncyCastleProvider());
		// Key bytes must number 16, 24 or 32 or init throws. The count is UTF-8 bytes, so a
		// non-ASCII character adds more than one.
		SecretKeySpec keySpec = new SecretKeySpec(keyAsBytes, "AES");
		// Registering BouncyCastle must come before requesting the "BC" provider. Adding it again
		// on later calls changes nothing, since a provider name already registered is not added
		// twice.
		Cipher theCipher = Cipher.getInstance("AES/ECB/PKCS7Padding", "BC");
		theCipher.init(Cipher.ENCRYPT_MODE, keySpec);

		// Encrypt the text...
		ByteArrayOutputStream cipheredData = new ByteArrayOutputStream();
		// println appends a line end, which decryptAES strips again.
		PrintStream encryptOut = new PrintStream(new CipherOutputStream(cipheredData, theCipher), true, "UTF-8");
		encryptOut.println(textToEncrypt);
		encryptOut.flush();
		// Closing finishes the cipher and writes the last padded block; it must happen before
		// toByteArray.
		encryptOut.close();

		// The MIME encoder breaks lines every 76 characters, which is why decryptAES uses the MIME
		// decoder.
		return Base64.getMimeEncoder().encodeToString(cipheredData.toByteArray());
    }

	/**
	 *  Return decrypted text.
	 */
	public static String decryptAES(String privateKey, String cipherToDecrypt) throws Exception
	{
		byte[] decodedCipherText = Base64.getMimeDecoder().decode(cipherToDecrypt);
		byte[] keyAsBytes = privateKey.getBytes("UTF-8");

		// Convert the key to object Key...
		Security.addProvider(new BouncyCastleProvider());
		SecretKeySpec keySpec = new SecretKeySpec(keyAsBytes, "AES");
		Cipher theCipher = Cipher.getInstance("AES/ECB/PKCS7Padding", "BC");
		theCipher.init(Cipher.DECRYPT_MODE, keySpec);

		// Decrypt the cipher text...
		// All of the text, as UTF-8 like encryptAES wrote it, less the line end that its println added.
		CipherInputStream decryptIn = new CipherInputStream(new ByteArrayInputStream(decodedCipherText), theCipher);
		String decryptedText = new String(decryptIn.readAllBytes(), "UTF-8").replaceFirst("(\r\n|\r|\n)\\z", "");
		decryptIn.close();

		return decryptedText;
    }

	public static void main(String[] args) throws Exception
	{
		// Test data.
		String testText = "73649723647236487263535345345345345";

		// 32 bytes, so AES-256; the printed length lets this be checked.
		byte[] cipherKey = "PLACEHOLDER-AES-KEY-32-BYTES-XXX".getBytes("UTF-8");
		System.out.println("Key Length: " + cipherKey.length);
		String encryptedText = CryptoUtils.encryptAES(new String(cipherKey), testText);
		System.out.println(encryptedText);
		System.out.println(CryptoUtils.decryptAES(new String(cipherKey), encryptedText));
	}
}
