/*
 * Wraps a byte array as a data type that can be built from raw bytes, from a file's contents read
 * by FileUtil, or from another ByteArray, and can write its bytes back out as a File. Equality and
 * hash code go by the bytes' content, so two instances holding the same bytes are equal.
 */
package com.taldevia.datatype.bytearray;

import com.taldevia.datatype.TaldeviaDataType;
import com.taldevia.util.Util;
import com.taldevia.util.file.FileUtil;

import java.io.File;
import java.util.Arrays;

import javax.persistence.MappedSuperclass;

@MappedSuperclass
public class ByteArray implements TaldeviaDataType
{
	private static final long serialVersionUID = 1L;

	private final byte[] data;

	public ByteArray(byte[] aData)
	{
		// The array reference is kept as given and getData hands back that same array, so later
		// changes by the caller show through here.
		data = aData;
	}
	
	public ByteArray(File aFile) throws Exception
	{
		this(FileUtil.getData(aFile));
	}
	
	public ByteArray(ByteArray aByteArray)
	{
		this(aByteArray.getData());
	}
	
	public byte[] getData()
	{
		return data;
	}
	
	public File getAsFile() throws Exception
	{
		// Data that Util.isEmptyOrNull rejects gives null instead of a File.
		if(!Util.isEmptyOrNull(data))
		{
			return FileUtil.getFile(data);
		}
		
		return null;
	}

	@Override
	public boolean equals(Object anObject)
	{
		if(anObject instanceof ByteArray)
		{
			ByteArray aValue = (ByteArray) anObject;
			
			// Arrays.equals compares element by element, and two null arrays count as equal;
			// Arrays.hashCode below matches this, giving 0 for null.
			return (Arrays.equals(this.getData(), aValue.getData()));
		}
		
		return false;
	}

	@Override
	public int hashCode()
	{
		return Arrays.hashCode(this.getData());
	}
}
