package com.taldevia.util.file.type;

/**
 * The kind of data a file holds.
 */
public enum FileDataType
{
	IMAGE,
	AUDIO,
	VIDEO,
	APPLICATION;
}
