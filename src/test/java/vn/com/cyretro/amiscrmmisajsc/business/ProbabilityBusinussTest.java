/*
 * Checks when ProbabilityBusinuss.getProbabilityCache returns the cached sales stages of an
 * opportunity layout and when it returns null so the caller fetches again. Each test clears the
 * cache key and sets the current metadata date. The helper then stores a JSON object with a
 * modifiedDate and the stage list as a string. The id passed in, 12, matches the key suffix the
 * helper writes.
 */
package vn.com.cyretro.amiscrmmisajsc.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.model.opportunity.StageProbability;
import vn.com.cyretro.amiscrmmisajsc.preference.PreSettingManager;

/**
 * The cache is written the way ModuleDetailPresenter.getStageProbabilityAPI writes it.
 */
@RunWith(RobolectricTestRunner.class)
public class ProbabilityBusinussTest {

    /**
     * Two stages in the shape the stage API returns them; the second, Won, has Value 5 and
     * Probability 100.
     */
    private static final String STAGES = "[{\"Value\":1,\"Text\":\"Qualify\",\"Probability\":10.0,\"ForecastType\":1},"
            + "{\"Value\":5,\"Text\":\"Won\",\"Probability\":100.0,\"ForecastType\":2}]";

    @Before
    public void setUp() {
        PreSettingManager.getInstance(RuntimeEnvironment.getApplication());
        PreSettingManager.getInstance().setString("StageProbability12", "");
        // The metadata date the cached copy is compared against.
        PreSettingManager.getInstance().setString(EKeyCache.modifiedDate.name(), "2024-05-01T00:00:00");
    }

    private static void cache(String modifiedDate, String data) {
        JsonObject json = new JsonObject();
        json.addProperty(EKeyCache.modifiedDate.name(), modifiedDate);
        json.addProperty(EKeyCache.data.name(), data);
        // The data property holds the stage array as a JSON string, not as a nested array.
        PreSettingManager.getInstance().setString("StageProbability12", json.toString());
    }

    @Test
    public void stagesCachedUnderTheCurrentMetadataVersionAreReturned() {
        cache("2024-05-01T00:00:00", STAGES);
        List<StageProbability> stages = ProbabilityBusinuss.getProbabilityCache(12);
        assertEquals(2, stages.size());
        assertEquals(5, stages.get(1).getValue());
        assertEquals(100.0, stages.get(1).getProbability(), 0.0);
        // A cached empty array under the current date is a valid answer and gives an empty list,
        // not null.
        cache("2024-05-01T00:00:00", "[]");
        assertEquals(0, ProbabilityBusinuss.getProbabilityCache(12).size());
    }

    @Test
    public void nothingCachedOrAnOlderMetadataVersionMeansFetchAgain() {
        // With nothing cached, or with a date older than the current metadata date, the result is
        // null.
        assertNull(ProbabilityBusinuss.getProbabilityCache(12));
        cache("2024-04-01T00:00:00", STAGES);
        assertNull(ProbabilityBusinuss.getProbabilityCache(12));
    }
}
