/*
 * Reports whether the request's User-Agent header contains the marker for a named browser, engine
 * or platform; the name is matched case-insensitively, but the search within the header is
 * case-sensitive.
 */
package edu.dalretor.luminis.util;

import javax.servlet.http.HttpServletRequest;

public class ServletUtils
{
	public static boolean isAttribute(HttpServletRequest clientReq, String attrName)
	{
		String userAgent = clientReq.getHeader("User-Agent");
		
		// No User-Agent header: nothing can be detected.
		if(userAgent == null)
			return false;
		
		// Some names map to a different marker: "Webkit" looks for "WebKit" and "Mac" for
		// "Macintosh".
		if(attrName.equalsIgnoreCase("MSIE"))
			return (userAgent.indexOf("MSIE") > -1);
		
		else if(attrName.equalsIgnoreCase("Firefox"))
			return (userAgent.indexOf("Firefox") > -1);
		
		else if(attrName.equalsIgnoreCase("Safari"))
			return (userAgent.indexOf("Safari") > -1);
		
		else if(attrName.equalsIgnoreCase("Chrome"))
			return (userAgent.indexOf("Chrome") > -1);
		
		else if(attrName.equalsIgnoreCase("Webkit"))
			return (userAgent.indexOf("WebKit") > -1);
		
		else if(attrName.equalsIgnoreCase("Windows"))
			return (userAgent.indexOf("Windows") > -1);
		
		else if(attrName.equalsIgnoreCase("Mac"))
			return (userAgent.indexOf("Macintosh") > -1);
		
		else if(attrName.equalsIgnoreCase("Linux"))
			return (userAgent.indexOf("Linux") > -1);
		
		// Unrecognised names give false.
		return false;
	}
}
