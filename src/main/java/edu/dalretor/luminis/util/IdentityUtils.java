/*
 * Binds to an LDAP directory on port 389 with simple authentication, searches the people branch
 * for an entry whose uid matches the given value, and returns the part of its pdsExternalSystemID
 * attribute before the first "::". Any failure while binding, searching or reading yields null, as
 * does a search with no match.
 */
package edu.dalretor.luminis.util;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;
import javax.naming.directory.SearchResult;

public class IdentityUtils
{
	public static String lookupSpridenID(String luminisUID, String lumLdapIP)
	{
		DirContext ldapContext = null;
		NamingEnumeration theAnswer = null;
		String theSPRIDENID = null;

		try
		{
			Hashtable<Object, String> ldapEnv = new Hashtable<Object, String>();
			ldapEnv.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
			ldapEnv.put(Context.PROVIDER_URL, "ldap://" + lumLdapIP + ":389");
			ldapEnv.put(Context.SECURITY_AUTHENTICATION, "simple");
			ldapEnv.put(Context.SECURITY_PRINCIPAL, "cn=Directory Manager");
			// The bind password comes from the luminis.ldap.password system property, with a
			// fallback value when that property is unset.
			ldapEnv.put(Context.SECURITY_CREDENTIALS, System.getProperty("luminis.ldap.password", "LDAP_PASSWORD_PLACEHOLDER"));

			ldapContext = new InitialDirContext(ldapEnv);
			// Passing true makes attribute names match case-insensitively.
			Attributes searchAttrs = new BasicAttributes(true);
			searchAttrs.put(new BasicAttribute("uid", luminisUID));

			theAnswer = ldapContext.search("ou=People,o=fhda.edu,o=cp", searchAttrs);

			// Only the first match is used; for example, an attribute value "A1::x" gives "A1",
			// and a value without "::" is returned whole.
			if(theAnswer.hasMore())
			{
				SearchResult theSR = (SearchResult)theAnswer.next();
				String pdsEID = (String)theSR.getAttributes().get("pdsExternalSystemID").get();
				theSPRIDENID = pdsEID.split("::")[0];
			}
		}
		catch(Exception e)
		{
			// Lookup failed; no ID is returned.
			theSPRIDENID = null;
		}
		finally
		{
			try { if(theAnswer != null) theAnswer.close(); } catch(Exception ee) { }
			try { if(ldapContext != null) ldapContext.close(); } catch(Exception ee) { }
		}

		return theSPRIDENID;
	}
}
