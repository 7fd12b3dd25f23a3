/*
 * Starts an in-memory LDAP directory on loopback port 389, filled from an LDIF file, and looks up
 * uids through IdentityUtils. It covers a found uid, an unknown uid, a wrong bind password set
 * through a system property, and a directory that is no longer running. Each failing case must
 * return null, not throw.
 */
package edu.dalretor.luminis.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.net.InetAddress;

import org.junit.Test;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;

public class IdentityUtilsTest
{
	@Test
	public void looksUpSpridenIDInTheDirectory() throws Exception
	{
		InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig("o=cp");
		config.addAdditionalBindCredentials("cn=Directory Manager", "LDAP_PASSWORD_PLACEHOLDER");
		// With a null schema, entries in the LDIF file load without being checked against any
		// schema.
		config.setSchema(null);
		config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap", InetAddress.getLoopbackAddress(), 389, null));
		InMemoryDirectoryServer directory = new InMemoryDirectoryServer(config);
		directory.importFromLDIF(true, "stubs/luminis-people.ldif");
		directory.startListening();
		try
		{
			assertEquals("20067890", IdentityUtils.lookupSpridenID("bnguyen", "127.0.0.1"));
			assertNull(IdentityUtils.lookupSpridenID("nobody", "127.0.0.1"));
			// The luminis.ldap.password property changes the bind password, so the bind fails;
			// that failure must also return null.
			System.setProperty("luminis.ldap.password", "not the password");
			assertNull(IdentityUtils.lookupSpridenID("bnguyen", "127.0.0.1"));
		}
		finally
		{
			// The property is cleared in finally so it cannot leak into other tests.
			System.clearProperty("luminis.ldap.password");
			directory.shutDown(true);
		}
		// Once the server is shut down the connection cannot be made, and the lookup still returns
		// null.
		assertNull(IdentityUtils.lookupSpridenID("bnguyen", "127.0.0.1"));
	}
}
