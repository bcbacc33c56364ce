/*
 * Represents a binary-data XML element whose attributes carry a file name, the file data, and
 * image width and height, mirroring the fields of BinaryData. Instances come from a BinaryData, a
 * JSON node, another element or parsed text, and BinaryData reads them back through the typed
 * getters.
 */
package com.taldevia.datatype.binarydata;

import com.fasterxml.jackson.databind.JsonNode;
import com.taldevia.datatype.xml.XMLElement;
import com.taldevia.util.Util;

/**
 * A class to handle xml of binary data such as image, audio, video, documents, ...
 */
public class XMLBinaryData

extends XMLElement

{

	private static final long serialVersionUID = 1L;
	
	/**
	 * Element name passed to the superclass by every constructor here except the one that copies
	 * another element.
	 */
	public static final String ELEMENT = "binary-data";
	
	public static final String ATTRIBUTE_FILE_NAME = "file-name";
	
	public static final String ATTRIBUTE_FILE_DATA = "file-data";
	
	public static final String ATTRIBUTE_IMAGE_WIDTH = "image-width";
	
	public static final String ATTRIBUTE_IMAGE_HEIGHT = "image-height";

	
	public XMLBinaryData ()
	{
		super ( XMLBinaryData.ELEMENT );
	}

	
	public XMLBinaryData ( final JsonNode aNode )

	throws Exception

	{
		super ( false, XMLBinaryData.ELEMENT, aNode );
	}

	
	public XMLBinaryData ( final XMLElement anElement )

	throws Exception

	{
		super ( anElement );
	}

	
	/**
	 * When light, only the length of the file data is stored instead of the data itself.
	 */
	public XMLBinaryData ( final BinaryData aBinaryData, final boolean light )

	throws Exception

	{
		super ( XMLBinaryData.ELEMENT );
		
		// The file-name attribute is written only when the name is non-empty, so an unnamed source
		// leaves it out.
		if ( !Util.isEmptyOrNull ( aBinaryData.getFileName () ) )
		{
			this.setFileName ( aBinaryData.getFileName () );
		}
		
		if ( light )
		{
			// The byte count is written as a long into the same file-data attribute that the full
			// form fills with bytes, so a reader must know which form it holds.
			this.setLong ( XMLBinaryData.ATTRIBUTE_FILE_DATA, Util.getLength ( aBinaryData.getFileData () ) );
		}
		else
		{
			this.setFileData ( aBinaryData.getFileData () );
		}
		
		this.setImageWidth ( aBinaryData.getImageWidth () );
		
		this.setImageHeight ( aBinaryData.getImageHeight () );
	}

	
	public final String getFileName ()
	{
		return this.getAttribute ( XMLBinaryData.ATTRIBUTE_FILE_NAME );
	}

	
	public final void setFileName ( final String aFileName )

	throws Exception

	{
		this.setAttribute ( XMLBinaryData.ATTRIBUTE_FILE_NAME, aFileName );
	}
	
	
	public final byte[] getFileData ()
	
	throws Exception
			
	{
		return this.getByteList ( XMLBinaryData.ATTRIBUTE_FILE_DATA );
	}

	
	public final void setFileData ( final byte[] aFileData )
	
	throws Exception
			
	{
		this.setByteList ( XMLBinaryData.ATTRIBUTE_FILE_DATA, aFileData );
	}
	
	
	public final int getImageWidth ()
	{
		// A missing attribute yields 0, matching BinaryData's default for a non-image; the height
		// getter does the same.
		return this.getInt ( XMLBinaryData.ATTRIBUTE_IMAGE_WIDTH, 0 );
	}

	
	public final void setImageWidth ( final int anImageWidth )

	throws Exception

	{
		this.setInt ( XMLBinaryData.ATTRIBUTE_IMAGE_WIDTH, anImageWidth );
	}

	
	public final int getImageHeight ()
	{
		return this.getInt ( XMLBinaryData.ATTRIBUTE_IMAGE_HEIGHT, 0 );
	}

	
	public final void setImageHeight ( final int anImageHeight )

	throws Exception

	{
		this.setInt ( XMLBinaryData.ATTRIBUTE_IMAGE_HEIGHT, anImageHeight );
	}

	
	public static XMLBinaryData buildXMLBinaryData ( final String aContent )

	throws Exception

	{
		// Parses the text into a plain XMLElement first, then copies it through the element
		// constructor.
		return new XMLBinaryData ( XMLElement.buildXMLElement ( aContent ) );
	}

	
}
