package com.taldevia.util.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Reads and writes files, and names their extension and size.
 */
public class FileUtil
{

	private static final String[] SIZE_UNITS = { "B", "KB", "MB", "GB", "TB" };

	public static byte[] getData(File aFile) throws IOException
	{
		return Files.readAllBytes(aFile.toPath());
	}

	/**
	 * The file's text, read as UTF-8.
	 */
	public static String getContent(String aPath) throws IOException
	{
		return new String(Files.readAllBytes(Paths.get(aPath)), StandardCharsets.UTF_8);
	}

	/**
	 * A new temporary file holding the bytes.
	 */
	public static File getFile(byte[] aData) throws IOException
	{
		File aFile = File.createTempFile("taldevia", null);

		Files.write(aFile.toPath(), aData);

		return aFile;
	}

	/**
	 * The text after the last '.', or null when there is none.
	 */
	public static String getFileExtension(String aFileName)
	{
		int index = (aFileName != null) ? aFileName.lastIndexOf('.') : -1;

		return (index >= 0) ? aFileName.substring(index + 1) : null;
	}

	/**
	 * A size label such as "512 B", "2 KB" or "1.5 MB".
	 */
	public static String getFileSize(long aSize)
	{
		double aValue = aSize;

		int aUnit = 0;

		while (aValue >= 1024 && aUnit < SIZE_UNITS.length - 1)
		{
			aValue /= 1024;

			aUnit++;
		}

		return new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.ENGLISH)).format(aValue) + " " + SIZE_UNITS[aUnit];
	}

}
