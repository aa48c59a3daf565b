/*
 * Builds the JSON request body for a paged StockBatch list query filtered to one record ID. The
 * body is fixed JSON text with the ID concatenated in. GsonHelper parses it into a Gson
 * JsonObject, so callers get a tree they can still change before posting.
 */
package vn.com.cyretro.amiscrmmisajsc.api.router;

import com.google.gson.JsonObject;

import vn.com.cyretro.amiscrmmisajsc.utils.GsonHelper;

public class ParamUtils {

    /**
     * The ID goes in as a bare number in both ID filters; for example, 42 gives "Value": 42.
     * Because productLedgerID is an int, the text always parses, and a negative ID such as -3
     * still gives valid JSON. The query asks for page 1 with 50 rows starting at 0, adds an
     * InActive filter with value false, and sends the Columns and CustomColumns strings unchanged.
     */
    public static JsonObject paramGetProductLedgerSerial(int productLedgerID) {
        return GsonHelper.getInstance().fromJson("{\n" +
                "  \"Columns\": \"SUQsU3RvY2tJRFRleHQsVXNhZ2VVbml0SURUZXh0LFNlcmlhbE51bWJlcjEsU2VyaWFsTnVtYmVyMixTZXJpYWxOdW1iZXIzLFN0b2NrUXVhbnRpdHlTdW1tYXJ5LEZvcm1MYXlvdXRJRA==\",\n" +
                "  \"CustomColumns\": \"Q3VzdG9tSUQ=\",\n" +
                "  \"Sorts\": [\n" +
                "  ],\n" +
                "  \"Start\": 0,\n" +
                "  \"Page\": 1,\n" +
                "  \"PageSize\": 50,\n" +
                "  \"Filters\": [\n" +
                "    {\n" +
                "      \"Operator\": 0,\n" +
                "      \"Value\":  " + productLedgerID + ",\n" +
                "      \"Property\": \"ID\",\n" +
                "      \"InputType\": 9,\n" +
                "      \"Group\": \"\",\n" +
                "      \"Addition\": 1,\n" +
                "      \"IsFromFormula\": false\n" +
                "    },\n" +
                "    {\n" +
                "      \"Operator\": 0,\n" +
                "      \"Value\": false,\n" +
                "      \"Property\": \"InActive\",\n" +
                "      \"InputType\": 17,\n" +
                "      \"Group\": \"\",\n" +
                "      \"Addition\": 1,\n" +
                "      \"IsFromFormula\": false,\n" +
                "      \"FromFilterCustom\": true\n" +
                "    },\n" +
                "    {\n" +
                "      \"Operator\": 0,\n" +
                "      \"Value\": " + productLedgerID + ",\n" +
                "      \"Property\": \"ID\",\n" +
                "      \"InputType\": 9,\n" +
                "      \"Group\": \"\",\n" +
                "      \"Addition\": 1,\n" +
                "      \"IsFromFormula\": false\n" +
                "    }\n" +
                "  ],\n" +
                "  \"Formula\": \"\",\n" +
                "  \"LayoutCode\": \"StockBatch\",\n" +
                "  \"DefaultTotal\": false,\n" +
                "  \"IsMappingData\": false,\n" +
                "  \"IsApproved\": false,\n" +
                "  \"CustomPagingData\": {\n" +
                "  },\n" +
                "  \"IsUsedELTS\": true,\n" +
                "  \"ListGmailPage\": [\n" +
                "  ],\n" +
                "  \"ListFacebookPage\": {\n" +
                "  },\n" +
                "  \"IsGetCache\": true,\n" +
                "  \"IsCheckInactive\": false\n" +
                "}", JsonObject.class);

    }
}
