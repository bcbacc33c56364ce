/*
 * Checks that Email extracts the bare address from a display-name form and rejects an address with
 * no domain. Address arrays from the mail API and single values both become an EmailList, which
 * formats with a chosen separator. LongSet drops duplicates and keeps the first occurrences.
 */
package com.taldevia.datatype.email;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.taldevia.datatype.list.EmailList;
import com.taldevia.datatype.list.LongSet;
import com.taldevia.datatype.list.StringList;

import java.util.Arrays;

import javax.mail.Address;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;

import org.junit.Test;

public class EmailTest
{

	@Test
	public void addressesAndListsAreReadAndFormatted() throws Exception
	{
		assertEquals("ann@example.org", new Email("Ann <ann@example.org>").getAsAddress().getAddress());
		try
		{
			new Email("ann@").getAsAddress();
			fail("an address without domain was accepted");
		}
		catch (AddressException e)
		{
			// expected
		}

		EmailList aList = Email.getEmailList(new Address[] { new InternetAddress("a@b.org"), new InternetAddress("c@d.org") });

		assertEquals(Arrays.asList(new Email("a@b.org"), new Email("c@d.org")), aList);
		assertEquals("a@b.org,c@d.org", aList.format(','));
		// An empty address array gives null rather than an empty list.
		assertNull(Email.getEmailList(new Address[0]));
		assertEquals(Arrays.asList(new Email("x@y.org")), new Email("x@y.org").getAsEmailList());
		assertEquals("a;b", new StringList(Arrays.asList("a", "b")).format(';'));

		LongSet aSet = new LongSet(new long[] { 3, 1, 3, 2, 1 });

		aSet.removeDuplicate();
		// From 3, 1, 3, 2, 1 the later 3 and 1 are removed, leaving 3, 1, 2 in the order first
		// seen.
		assertEquals(Arrays.asList(3L, 1L, 2L), aSet);
	}

}
