/*
 * Holds an email address as Text, built from a string, from another Email, or from a javax.mail
 * Address through its toString. It turns back into an InternetAddress, whose constructor parses
 * the text and throws AddressException when it is malformed, and it wraps one or many addresses
 * into an EmailList.
 */
package com.taldevia.datatype.email;

import com.taldevia.datatype.list.EmailList;
import com.taldevia.datatype.text.Text;
import com.taldevia.util.Util;

import javax.mail.Address;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;

public class Email extends Text
{
	private static final long serialVersionUID = 1L;

	public Email(Address anAddress)
	{
		super(anAddress.toString());
	}

	public Email(String anEmail)
	{
		super(anEmail);
	}

	public Email(Email anEmail)
	{
		super(anEmail);
	}
	
	public InternetAddress getAsAddress() throws AddressException
	{
		return new InternetAddress(this.getValue());
	}
	
	/**
	 * A null or empty array gives null rather than an empty list; otherwise each Address becomes
	 * one Email, in array order.
	 */
	public static EmailList getEmailList(Address[] anAddressList)
	{
		if(!Util.isEmptyOrNull(anAddressList))
		{
			EmailList anEmailList = new EmailList();
			
			for(Address anAddress : anAddressList)
			{
				anEmailList.add(new Email(anAddress));
			}
			
			return anEmailList;
		}

		return null;
	}
	
	public EmailList getAsEmailList()
	{
		return Email.getAsEmailList(this);
	}
	
	public static EmailList getAsEmailList(String anEmail)
	{
		return Email.getAsEmailList(new Email(anEmail));
	}
	
	/**
	 * Always returns a new list holding just this one element.
	 */
	public static EmailList getAsEmailList(Email anEmail)
	{
		EmailList anEmailList = new EmailList();
		
		anEmailList.add(anEmail);
		
		return anEmailList;
	}
}
