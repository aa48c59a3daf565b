package vn.com.cyretro.amiscrmmisajsc.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.model.product.StockEntity;

/**
 * The stock list as MainPresenter and the product search keep it: the server's list parsed with GsonHelper,
 * saved with saveListStock, read back with getListStock.
 */
@RunWith(RobolectricTestRunner.class)
public class RealmControllerTest {

    private static List<StockEntity> stocks(String json) {
        return GsonHelper.convertJsonToListObject(json, StockEntity.class);
    }

    @Test
    public void aSavedListReplacesTheKeptOneAndARepeatedIdKeepsTheLastStock() {
        RealmController.saveListStock(stocks("[{\"ID\":1,\"StockName\":\"Old\"},{\"ID\":9,\"StockName\":\"Gone\"}]")).blockingAwait();
        RealmController.saveListStock(stocks("[{\"ID\":1,\"StockCode\":\"K1\",\"StockName\":\"Main\"},"
                + "{\"ID\":2,\"StockName\":\"North\"},{\"ID\":1,\"StockCode\":\"K1\",\"StockName\":\"Main store\"}]")).blockingAwait();

        List<StockEntity> kept = RealmController.getListStock().blockingFirst();
        assertEquals(2, kept.size());
        assertEquals(1, kept.get(0).getID());
        assertEquals("Main store", kept.get(0).getStockName());
        assertEquals("K1", kept.get(0).getStockCode());
        assertEquals("North", kept.get(1).getStockName());

        // Changing a copy that was read changes nothing kept until it is saved.
        kept.get(1).setStockName("Changed");
        assertEquals("North", RealmController.getListStock().blockingFirst().get(1).getStockName());

        RealmController.saveListStock(null).blockingAwait();
        assertEquals(0, RealmController.getListStock().blockingFirst().size());
    }
}
