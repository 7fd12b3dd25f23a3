package edu.dalretor.luminis.util;

public class DatabaseUtils
{
	/**
	 * 
	 * @param jdbcURL - the JDBC connect string.
	 * @return - the Oracle SID
	 * 
	 */
	public static String getOracleSIDFromURL(String jdbcURL)
	{
		// e.g. "jdbc:oracle:thin:@localhost:1521:SIDNAME"
		String[] urlPieces = jdbcURL.split(":");
		
		// Takes the text after the last colon. "@//host:1521/svc" would give "1521/SVC". A null
		// URL throws.
		return urlPieces[urlPieces.length - 1].toUpperCase();
	}
}
