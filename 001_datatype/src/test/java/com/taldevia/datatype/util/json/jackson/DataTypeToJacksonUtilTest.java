/*
 * Writes every row of the shared JSONWrapperTest table as a field of one Jackson object through
 * its converter. The text is then read back as a tree, and each field must parse to a value equal
 * to the original.
 */
package com.taldevia.datatype.util.json.jackson;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.taldevia.datatype.util.converter.DataTypeConverter;
import com.taldevia.datatype.util.json.JSONWrapperTest;

import java.io.StringWriter;

import org.junit.Test;

public class DataTypeToJacksonUtilTest
{

	@Test
	public void convertersWriteFieldsThatParseBack() throws Exception
	{
		StringWriter aWriter = new StringWriter();
		JsonGenerator aGenerator = new JsonFactory().createGenerator(aWriter);

		aGenerator.writeStartObject();
		for (Object[] aCase : JSONWrapperTest.values())
		{
			((DataTypeConverter<?>) aCase[0]).genericFormatAsJackson(aGenerator, (String) aCase[1], aCase[2]);
		}
		aGenerator.writeEndObject();
		// Closing flushes the generator, so the writer holds the full text before it is read.
		aGenerator.close();

		JsonNode aNode = new ObjectMapper().readTree(aWriter.toString());

		for (Object[] aCase : JSONWrapperTest.values())
		{
			JsonNode aField = JacksonToDataTypeUtil.getObject(aNode, (String) aCase[1]);

			JSONWrapperTest.assertValue(aCase[2], ((DataTypeConverter<?>) aCase[0]).parseFromJackson(aField));
		}
	}

}
