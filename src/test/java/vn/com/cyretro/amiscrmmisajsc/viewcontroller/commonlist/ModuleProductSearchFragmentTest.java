package vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductSearchEntity;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.adapter.ProductSearchAdapter;

/**
 * C9: the product search opened from the product list. The local server keeps no warehouses, so
 * the search takes its no-warehouse branch: the module search by name or code.
 */
@RunWith(RobolectricTestRunner.class)
public class ModuleProductSearchFragmentTest {
    private AppSession session;

    @Before
    public void setUp() throws Exception {
        session = AppSession.start();
    }

    @After
    public void tearDown() {
        if (session != null) {
            session.stop();
        }
    }

    @Test
    public void typedTextFindsProductsWhenNoWarehouseIsKept() throws Exception {
        session.save("Product", "{\"ProductCode\":\"CH-1\",\"ProductName\":\"Oak chair\",\"UnitPrice\":120}");
        session.save("Product", "{\"ProductCode\":\"TB-1\",\"ProductName\":\"Oak table\"}");
        session.save("Product", "{\"ProductCode\":\"CH-2\",\"ProductName\":\"Steel chair\"}");
        MainScreen main = MainScreen.open();
        CommonListFragment products = main.openModule("Product");
        products.getView().findViewById(R.id.lnSearch).performClick();
        ModuleProductSearchFragment search = Views.shown(main.activity.getSupportFragmentManager(), ModuleProductSearchFragment.class);

        search.bsvSearchModule.getEtSearch().setText("chair");
        ProductSearchAdapter found = (ProductSearchAdapter) search.rcvCommon.getAdapter();
        AppSession.await(() -> found.getData() != null && found.getData().size() == 2);
        List<String> names = new ArrayList<>();
        for (ProductSearchEntity product : found.getData()) {
            names.add(product.getProductName());
        }
        names.sort(null);
        assertEquals(Arrays.asList("Oak chair", "Steel chair"), names);
    }
}
