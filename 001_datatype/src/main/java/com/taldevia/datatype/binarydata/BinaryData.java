/*
 * Holds a file's name and raw bytes, plus image width and height when the name marks it as an
 * image. It can be loaded from a disk file, copied from another instance or from an XMLBinaryData
 * element, and turned back into a file or into either form of XML element. Every type test (image,
 * audio, video, application) and the file type come from the name's extension only, never from the
 * bytes. Equality and hashing use the name and the byte count, not the content.
 */
package com.taldevia.datatype.binarydata;

import com.taldevia.datatype.TaldeviaDataType;
import com.taldevia.util.Util;
import com.taldevia.util.file.FileUtil;
import com.taldevia.util.file.type.FileDataType;
import com.taldevia.util.file.type.FileType;
import com.taldevia.util.image.ImageUtil;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.Objects;

import javax.persistence.MappedSuperclass;

/**
 * A java bean for (BLOB) binary data such as image, audio, video, documents, ...
 */
@MappedSuperclass
public class BinaryData

implements Comparable<BinaryData>, TaldeviaDataType

{

	private static final long serialVersionUID = 1L;
	
	private String fileName = null;
	
	private byte[] fileData = null;
	
	/**
	 * Stays 0 unless it is set, or unless the File constructor found an image; the height field
	 * follows the same rule.
	 */
	private int imageWidth = 0;
	
	private int imageHeight = 0;

	
	public BinaryData ()
	{
	}

	
	public BinaryData ( final File aFile )

	throws Exception

	{
		// The name must be set first, since isImage below reads its extension.
		this.setFileName ( aFile.getName () );
		
		final byte[] aData = FileUtil.getData ( aFile );
		
		this.setFileData ( aData );
		
		if ( this.isImage () )
		{
			// The dimension array holds the width at index 0 and the height at index 1.
			int[] aDimension = ImageUtil.getDimension ( new ByteArrayInputStream ( this.getFileData () ) );
			
			this.setImageWidth ( aDimension[0] );
			
			this.setImageHeight ( aDimension[1] );
		}
	}

	
	public BinaryData ( final BinaryData aBinaryData )
	{
		this.setFileName ( aBinaryData.getFileName () );
		
		// The byte array reference is shared, not copied, so changes to its contents show in both
		// instances.
		this.setFileData ( aBinaryData.getFileData () );
		
		this.setImageWidth ( aBinaryData.getImageWidth () );
		
		this.setImageHeight ( aBinaryData.getImageHeight () );
	}

	
	public BinaryData ( final XMLBinaryData anXMLBinaryData )

	throws Exception

	{
		this.setFileName ( anXMLBinaryData.getFileName () );
		
		this.setFileData ( anXMLBinaryData.getFileData () );
		
		this.setImageWidth ( anXMLBinaryData.getImageWidth () );
		
		this.setImageHeight ( anXMLBinaryData.getImageHeight () );
	}

	
	public String getFileName ()
	{
		return this.fileName;
	}

	
	public void setFileName ( final String aFileName )
	{
		this.fileName = aFileName;
	}

	
	public byte[] getFileData ()
	{
		return this.fileData;
	}

	
	public void setFileData ( final byte[] aFileData )
	{
		this.fileData = aFileData;
	}

	
	public boolean hasData ()
	{
		return !Util.isEmptyOrNull ( this.fileData );
	}

	
	public int getImageWidth ()
	{
		return this.imageWidth;
	}

	
	public void setImageWidth ( final int anImageWidth )
	{
		this.imageWidth = anImageWidth;
	}

	
	public int getImageHeight ()
	{
		return this.imageHeight;
	}

	
	public void setImageHeight ( final int anImageHeight )
	{
		this.imageHeight = anImageHeight;
	}

	
	public String getFileNameExtension ()
	{
		return FileUtil.getFileExtension ( this.fileName );
	}

	
	public FileType getFileType ()
	{
		return FileType.getType ( this.getFileNameExtension () );
	}

	
	public FileDataType getDataType ()
	{
		return FileType.getDataType ( this.getFileNameExtension () );
	}

	
	public boolean isImage ()
	{
		return FileType.isImage ( this.getFileNameExtension () );
	}

	
	public boolean isAudio ()
	{
		return FileType.isAudio ( this.getFileNameExtension () );
	}

	
	public boolean isVideo ()
	{
		return FileType.isVideo ( this.getFileNameExtension () );
	}

	
	public boolean isApplication ()
	{
		return FileType.isApplication ( this.getFileNameExtension () );
	}

	
	/**
	 * Byte count of the data, the same length that equals and hashCode rely on.
	 */
	public long getFileSize ()
	{
		return Util.getLength ( this.fileData );
	}

	
	public String getFileSizeLabel ()
	{
		return FileUtil.getFileSize ( this.getFileSize () );
	}

	
	public File getAsFile ()

	throws Exception

	{
		// Without data the result is null rather than an empty file.
		if ( !Util.isEmptyOrNull ( this.fileData ) )
		{
			return FileUtil.getFile ( this.fileData );
		}
		
		return null;
	}
	
	
	public XMLBinaryData getAsXMLElement ()
	
	throws Exception

	{
		return new XMLBinaryData ( this, false );
	}

	
	public XMLBinaryData getAsLightXMLElement ()
	
	throws Exception

	{
		return new XMLBinaryData ( this, true );
	}
	

	@Override
	public boolean equals ( final Object anObject )
	{
		if ( anObject instanceof BinaryData )
		{
			final BinaryData aValue = ( BinaryData ) anObject;
			
			// Only the length of the data is compared, so two 'a.png' instances of 10 bytes each
			// are equal even if their bytes differ.
			if ( Util.equalsGeneric ( this.fileName, aValue.fileName )
			
					&&
			
					Util.getLength ( this.fileData ) == Util.getLength ( aValue.fileData ) )
			{
				return true;
			}
			
			return false;
		}
		
		return false;
	}


	/**
	 * Built from the same file name and data length that equals compares.
	 */
	@Override
	public int hashCode ()
	{
		return Objects.hash ( this.fileName, Util.getLength ( this.fileData ) );
	}

	
	@Override
	public int compareTo ( final BinaryData aBinaryData )
	{
		// Orders by name ignoring case, so 'A.png' and 'a.png' compare as 0 even though equals,
		// which is case-sensitive, treats them as different.
		return this.fileName.compareToIgnoreCase ( aBinaryData.fileName );
	}
	
	
	@Override
	public String toString ()
	{
		return this.fileName;
	}

	
}
