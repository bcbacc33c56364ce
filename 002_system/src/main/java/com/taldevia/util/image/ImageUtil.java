package com.taldevia.util.image;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

/**
 * Reads images with javax.imageio.
 */
public class ImageUtil
{

	/**
	 * The width at index 0 and the height at index 1; data that is no image throws.
	 */
	public static int[] getDimension(InputStream anInputStream) throws IOException
	{
		BufferedImage anImage = ImageIO.read(anInputStream);

		if (anImage == null)
		{
			throw new IOException("No readable image in the data");
		}

		return new int[] { anImage.getWidth(), anImage.getHeight() };
	}

}
