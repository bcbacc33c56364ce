/*
 * Pairs a file extension with its bytes so that file content can be stored through JPA and written
 * to XML as two attributes. It can be built empty, from an extension plus bytes, from a File on
 * disk or from another FileData, and it can write its bytes back out as a File. Equality and hash
 * code use both the data and the extension.
 */
package com.taldevia.datatype.filedata;

import com.taldevia.datatype.TaldeviaDataType;
import com.taldevia.datatype.bytearray.ByteArray;
import com.taldevia.datatype.bytearray.ByteArrayXmlAdapter;
import com.taldevia.util.Util;
import com.taldevia.util.file.FileUtil;
import com.taldevia.util.string.StringUtil;

import java.io.File;
import java.util.Objects;

import javax.persistence.MappedSuperclass;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@MappedSuperclass
@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class FileData implements TaldeviaDataType
{
	private static final long serialVersionUID = 1L;
	
	@XmlAttribute 
	private String			extension	= null;
	
	/**
	 * As an attribute, the bytes must be text, so ByteArrayXmlAdapter converts them to and from a
	 * string.
	 */
	@XmlAttribute
	@XmlJavaTypeAdapter(ByteArrayXmlAdapter.class)
	private ByteArray	data	= null;

	/**
	 * JAXB needs this no-argument constructor when unmarshalling; it leaves both fields null until
	 * they are filled in.
	 */
	public FileData()
	{}
	
	public FileData(String anExtension, byte[] aData)
	{
		this(anExtension, new ByteArray(aData));
	}
	
	public FileData(String anExtension, ByteArray aData)
	{
		this.extension = anExtension;
		this.data      = aData;
	}
	
	/**
	 * The extension comes from the file name and the bytes from reading the file; any failure in
	 * either read propagates as an exception.
	 */
	public FileData(File aFile) throws Exception
	{
		this(FileUtil.getFileExtension(aFile.getName()), new ByteArray(FileUtil.getData(aFile)));
	}
	
	/**
	 * The copy shares the same ByteArray object as the source rather than a duplicate of its
	 * bytes.
	 */
	public FileData(FileData aFileData)
	{
		this(aFileData.getExtension(), aFileData.getData());
	}
	
	public void setExtension(String extension)
	{
		this.extension = extension;
	}

	public void setData(ByteArray data)
	{
		this.data = data;
	}

	public String getExtension()
	{
		return extension;
	}

	public ByteArray getData()
	{
		return data;
	}

	public File getAsFile() throws Exception
	{
		// Like ByteArray.getAsFile, no data gives null.
		return (this.getData() != null) ? this.getData().getAsFile() : null;
	}
	
	@Override
	public boolean equals(Object anObject)
	{
		if(anObject instanceof FileData)
		{
			FileData aValue = (FileData) anObject;
			
			if(aValue != null)
			{
				// Both parts must match: the data through Util.equalsGeneric and the extension
				// through StringUtil.equals.
				if( Util.equalsGeneric(this.getData(), aValue.getData()) &&
					StringUtil.equals (this.getExtension(), aValue.getExtension()))
				{
					return true;
				}
				
				return false;
			}
		}
		
		return false;
	}

	@Override
	public int hashCode()
	{
		// ByteArray hashes by content, so two instances with equal bytes and the same extension
		// get the same hash.
		return Objects.hash(this.getData(), this.getExtension());
	}
}
