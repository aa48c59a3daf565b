/*
 * Holds one value, text and field name triple that Gson fills from the keys Value, Text and
 * FieldName.
 */
package vn.com.cyretro.amiscrmmisajsc.model.detail.relatedresult;

import com.google.gson.annotations.SerializedName;

public class RelatedResultObject {
	@SerializedName("Value")
	private String value;

	@SerializedName("Text")
	private String text;

	@SerializedName("FieldName")
	private String fieldName;

	public String getFieldName() {
		return fieldName;
	}

	public String getText() {
		return text;
	}

	public String getValue() {
		return value;
	}

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setValue(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		// For value 5, text Open and a null fieldName this yields RelatedResultObject{value =
		// '5',text = 'Open',fieldName = 'null'}, since string concatenation prints a null as the
		// word null.
		return "RelatedResultObject{" +
				"value = '" + value + '\'' +
				",text = '" + text + '\'' +
				",fieldName = '" + fieldName + '\'' +
				"}";
	}
}
