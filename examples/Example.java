/*
 * Runs each utility once on the command-line arguments, in the order JDBC URL, User-Agent, uid,
 * LDAP host, AES key, text. It prints the SID taken from the URL, then tests a fake request's
 * User-Agent against eight names, then looks up an ID by uid on the given host. Last, it encrypts
 * the text with the key and decrypts the result with that same key.
 */
import java.lang.reflect.Proxy;

import javax.servlet.http.HttpServletRequest;

import edu.dalretor.luminis.util.CryptoUtils;
import edu.dalretor.luminis.util.DatabaseUtils;
import edu.dalretor.luminis.util.IdentityUtils;
import edu.dalretor.luminis.util.ServletUtils;

/**
 *  Args: JDBC URL, User-Agent, Luminis uid, LDAP host, AES key, text.
 */
public class Example
{
	public static void main(String[] args) throws Exception
	{
		System.out.println("Oracle SID: " + DatabaseUtils.getOracleSIDFromURL(args[0]));

		// The servlet container's part: a request that answers only its User-Agent header.
		HttpServletRequest clientReq = (HttpServletRequest)Proxy.newProxyInstance(Example.class.getClassLoader(),
			new Class<?>[] { HttpServletRequest.class },
			(proxy, method, methodArgs) -> "getHeader".equals(method.getName()) && "User-Agent".equals(methodArgs[0]) ? args[1] : null);
		for(String attrName : new String[] { "MSIE", "Firefox", "Safari", "Chrome", "Webkit", "Windows", "Mac", "Linux" })
			System.out.println(attrName + ": " + ServletUtils.isAttribute(clientReq, attrName));

		System.out.println("SPRIDEN ID: " + IdentityUtils.lookupSpridenID(args[2], args[3]));

		String encryptedText = CryptoUtils.encryptAES(args[4], args[5]);
		System.out.println("Encrypted: " + encryptedText);
		// Decryption works on the printed Base64-style string, so a correct key shows the original
		// text again.
		System.out.println("Decrypted: " + CryptoUtils.decryptAES(args[4], encryptedText));
	}
}
