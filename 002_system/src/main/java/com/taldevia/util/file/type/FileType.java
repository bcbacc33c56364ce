/*
 * Maps file extensions to known file types, and each type to its kind of data. getType scans the
 * constants in declaration order with a case-insensitive match, getDataType builds on it, and each
 * isX method compares that kind. An unknown or null extension therefore gives null, and every isX
 * method is false for it.
 */
package com.taldevia.util.file.type;

/**
 * The known file types, one per extension, each with the kind of data it holds. Look-ups by
 * extension ignore case and give null (or false) for an unknown extension.
 */
public enum FileType
{
	PNG("png", FileDataType.IMAGE),
	JPG("jpg", FileDataType.IMAGE),
	JPEG("jpeg", FileDataType.IMAGE),
	GIF("gif", FileDataType.IMAGE),
	BMP("bmp", FileDataType.IMAGE),
	MP3("mp3", FileDataType.AUDIO),
	WAV("wav", FileDataType.AUDIO),
	OGG("ogg", FileDataType.AUDIO),
	MP4("mp4", FileDataType.VIDEO),
	AVI("avi", FileDataType.VIDEO),
	MOV("mov", FileDataType.VIDEO),
	PDF("pdf", FileDataType.APPLICATION),
	ZIP("zip", FileDataType.APPLICATION),
	DOC("doc", FileDataType.APPLICATION);

	/**
	 * The extension is held without a leading dot, so "png" matches but ".png" does not.
	 */
	private final String extension;

	private final FileDataType dataType;

	private FileType(String anExtension, FileDataType aDataType)
	{
		extension = anExtension;
		dataType = aDataType;
	}

	/**
	 * A linear scan over all constants; "PNG", "Png" and "png" all give PNG, and the first match
	 * wins.
	 */
	public static FileType getType(String anExtension)
	{
		for (FileType aType : values())
		{
			if (aType.extension.equalsIgnoreCase(anExtension))
			{
				return aType;
			}
		}

		return null;
	}

	public static FileDataType getDataType(String anExtension)
	{
		FileType aType = getType(anExtension);

		return (aType != null) ? aType.dataType : null;
	}

	public static boolean isImage(String anExtension)
	{
		return getDataType(anExtension) == FileDataType.IMAGE;
	}

	public static boolean isAudio(String anExtension)
	{
		return getDataType(anExtension) == FileDataType.AUDIO;
	}

	public static boolean isVideo(String anExtension)
	{
		return getDataType(anExtension) == FileDataType.VIDEO;
	}

	public static boolean isApplication(String anExtension)
	{
		return getDataType(anExtension) == FileDataType.APPLICATION;
	}
}
