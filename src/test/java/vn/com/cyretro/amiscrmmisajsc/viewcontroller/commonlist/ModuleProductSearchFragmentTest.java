/*
 * Robolectric tests of the product search opened from the product list's search button. Each test
 * starts a fresh app session with three saved products, opens the main screen, waits for two
 * warehouses to be loaded, opens the Product list and taps its search button. The helper find
 * types into the search box and polls the adapter until its rows, each shown as name plus whole
 * stock quantity, equal the expected list. The tests cover matching by code and name across all
 * warehouses or one, loading a second page by scrolling, and the stock sheet per warehouse and per
 * unit.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductSearchEntity;
import vn.com.cyretro.amiscrmmisajsc.utils.RealmController;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.bottomsheet.BottomSheetSectorAccountProduct;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.adapter.ProductSearchAdapter;

/**
 * The product search by warehouse stock opened from the product list, and the stock
 * of a found product per warehouse and batch, and in another of its units. The warehouses are those the main screen loads at
 * start.
 */
@RunWith(RobolectricTestRunner.class)
public class ModuleProductSearchFragmentTest {
    private AppSession session;
    private MainScreen main;
    private ModuleProductSearchFragment search;

    @Before
    public void setUp() throws Exception {
        session = AppSession.start();
        session.save("Product", "{\"ProductCode\":\"CH-1\",\"ProductName\":\"Oak chair\",\"UnitPrice\":120}");
        session.save("Product", "{\"ProductCode\":\"TB-1\",\"ProductName\":\"Oak table\"}");
        session.save("Product", "{\"ProductCode\":\"CH-2\",\"ProductName\":\"Steel chair\"}");
        main = MainScreen.open();
        // The North warehouse filter and the two warehouse rows in the stock sheet both need these
        // two warehouses, so the product list is opened only after they are loaded.
        AppSession.await(() -> RealmController.getListStock().blockingFirst().size() == 2);
        CommonListFragment products = main.openModule("Product");
        products.getView().findViewById(R.id.lnSearch).performClick();
        search = Views.shown(main.activity.getSupportFragmentManager(), ModuleProductSearchFragment.class);
    }

    @After
    public void tearDown() {
        // setUp can fail before session is assigned; the null check keeps tearDown from hiding
        // that failure behind a NullPointerException.
        if (session != null) {
            session.stop();
        }
    }

    /**
     * Types the text and waits for the listed products, each with its stock quantity.
     */
    private void find(String text, String... expected) {
        search.bsvSearchModule.getEtSearch().setText(text);
        ProductSearchAdapter adapter = (ProductSearchAdapter) search.rcvCommon.getAdapter();
        // Results arrive after the text change, so the check is repeated until it holds; the
        // comparison is ordered, so the expected rows must be given in the adapter's order.
        AppSession.await(() -> List.of(expected).equals(shown(adapter)));
    }

    private static List<String> shown(ProductSearchAdapter adapter) {
        List<String> names = new ArrayList<>();
        // Data can still be null before the first result arrives; an empty list lets the await
        // keep polling.
        if (adapter.getData() != null) {
            for (ProductSearchEntity product : adapter.getData()) {
                // The cast drops any fraction, so a stock of 17.0 reads as "Oak chair 17".
                names.add(product.getProductName() + " " + (int) product.getStockQuantitySummary());
            }
        }
        return names;
    }

    @Test
    public void productsAreFoundByCodeAndNameInAllOrOneWarehouse() {
        // "CH-" matches both chair codes but not TB-1, and "table" then matches by name; each
        // quantity is the total across warehouses.
        find("CH-", "Oak chair 17", "Steel chair 8");
        find("table", "Oak table 3");

        // the North warehouse from the warehouse list: its stock only
        search.getView().findViewById(R.id.lnStock).performClick();
        // The stock selector opens a popup whose content view is the warehouse list.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView warehouses = (RecyclerView) popup.getContentView();
        Views.rowWithText(warehouses, "North warehouse").performClick();
        // With only North counted, the Oak chair drops from 17 to 12 and the Steel chair is no
        // longer listed.
        find("chair", "Oak chair 12");
    }

    @Test
    public void scrollingToTheEndOfTheFoundProductsLoadsTheNextPage() throws Exception {
        // Names run from Lamp 100 to Lamp 154, so every row is distinct and a repeated page would
        // show up in the HashSet check below.
        for (int i = 0; i < 55; i++) {
            session.save("Product", "{\"ProductCode\":\"LP-" + i + "\",\"ProductName\":\"Lamp " + (100 + i) + "\"}");
        }
        search.bsvSearchModule.getEtSearch().setText("Lamp");
        ProductSearchAdapter adapter = (ProductSearchAdapter) search.rcvCommon.getAdapter();
        // The first page holds 50 of the 55 matches.
        AppSession.await(() -> shown(adapter).size() == 50);
        // The list is laid out before and after jumping to its last row, so the small scroll that
        // follows reaches the end and asks for the next page.
        Views.layout(search.rcvCommon);
        search.rcvCommon.scrollToPosition(adapter.getItemCount() - 1);
        Views.layout(search.rcvCommon);
        search.rcvCommon.scrollBy(0, 10);
        AppSession.await(() -> shown(adapter).size() == 55);
        // All 55 rows are distinct: the second page added the last five without repeating rows
        // from the first.
        assertEquals(55, new java.util.HashSet<>(shown(adapter)).size());
    }

    @Test
    public void aFoundProductShowsItsStockPerWarehouseAndInItsConversionUnit() {
        find("Oak chair", "Oak chair 17");
        Views.click(Views.rowWithText(search.rcvCommon, "Oak chair"), R.id.tvQuantity);
        DetailProductInStockBottomSheet sheet = Views.shown(main.activity.getSupportFragmentManager(), DetailProductInStockBottomSheet.class);
        // One row per warehouse holding the chair.
        AppSession.await(() -> sheet.rcvData.getAdapter() != null && sheet.rcvData.getAdapter().getItemCount() == 2);
        assertEquals("Oak chair", sheet.tvTitle.getText().toString());
        Views.rowWithText(sheet.rcvData, "North warehouse");
        Views.rowWithText(sheet.rcvData, "South warehouse");
        // its unit filter reads its own title, the chair's unit and its own label, no NULL
        assertEquals(List.of(sheet.getString(R.string.routing_product_unit), "Piece", sheet.getString(R.string.quantity_in_stock)), List.of(
                ((TextView) sheet.msFilterUnit.findViewById(R.id.tvTitle)).getText().toString(),
                ((TextView) sheet.msFilterUnit.findViewById(R.id.tvSubtitle)).getText().toString(),
                ((TextView) sheet.msFilterUnit.findViewById(R.id.tvMore)).getText().toString()));

        // its unit drop-down lists its units; the chair's 17 pieces in boxes of 4
        sheet.msFilterUnit.findViewById(R.id.lnChooseDate).performClick();
        BottomSheetSectorAccountProduct units = Views.shown(sheet.getChildFragmentManager(), BottomSheetSectorAccountProduct.class);
        RecyclerView rows = units.getView().findViewById(R.id.rcv_sector);
        AppSession.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        Views.rowWithText(rows, "Piece");
        Views.click(Views.rowWithText(rows, "Box"), R.id.ln_filter_item);
        // 17 pieces in boxes of 4 gives 17 / 4 = 4.25, written in the expected total with a comma
        // as the decimal separator.
        AppSession.await(() -> sheet.tvTotal.getText().toString().equals(sheet.getString(R.string.stock_quantity_summary, "4,25")));
    }
}
