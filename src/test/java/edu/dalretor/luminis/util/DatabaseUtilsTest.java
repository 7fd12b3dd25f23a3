/*
 * Checks that the SID is the last colon-separated piece of a JDBC URL, in upper case.
 */
package edu.dalretor.luminis.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DatabaseUtilsTest
{
	@Test
	public void sidIsLastPieceInUpperCase()
	{
		assertEquals("ORCL", DatabaseUtils.getOracleSIDFromURL("jdbc:oracle:thin:@dbhost:1521:orcl"));
	}
}
