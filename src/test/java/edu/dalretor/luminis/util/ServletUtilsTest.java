/*
 * Mocks requests with a chosen User-Agent and checks which browser and platform names
 * ServletUtils.isAttribute reports.
 */
package edu.dalretor.luminis.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import javax.servlet.http.HttpServletRequest;

import org.junit.Test;

public class ServletUtilsTest
{
	private static HttpServletRequest requestWith(String userAgent)
	{
		HttpServletRequest clientReq = mock(HttpServletRequest.class);
		when(clientReq.getHeader("User-Agent")).thenReturn(userAgent);
		return clientReq;
	}

	@Test
	public void eachNameLooksForItsOwnToken()
	{
		HttpServletRequest chromeOnMac = requestWith("Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_7) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36");
		// The mixed case of the names shows that matching ignores case. Safari and Webkit are true
		// because the Chrome string contains the Safari and AppleWebKit tokens.
		String[] names = { "MSIE", "firefox", "Safari", "CHROME", "Webkit", "Windows", "mac", "Linux" };
		boolean[] answers = { false, false, true, true, true, false, true, false };
		for(int i = 0; i < names.length; i++)
			assertEquals(names[i], answers[i], ServletUtils.isAttribute(chromeOnMac, names[i]));
	}

	@Test
	public void noUserAgentOrUnknownNameIsFalse()
	{
		assertFalse(ServletUtils.isAttribute(requestWith(null), "Chrome"));
		// The string does contain Opera, yet the result is false, so only names the method knows
		// can match.
		assertFalse(ServletUtils.isAttribute(requestWith("Mozilla/5.0 Opera"), "Opera"));
	}
}
