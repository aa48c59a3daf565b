/*
 * Tests the MSBottomSheet and MSBottomSheetIconDot dialogs on Robolectric. Each sheet is shown
 * through the activity's fragment manager with three Option items, and its RecyclerView is
 * measured and laid out by hand so the rows can be found. The tests then read the rows or click
 * one. Every listener forwards to pick, which records the position and option and turns the
 * options into a single choice. The tests check those records, the options' selected flags and
 * whether the dialog closed.
 */
package vn.com.cyretro.mspack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import vn.com.cyretro.mspack.bottomsheet.bottomdrawer.IMSBottomSheetIconDotListener;
import vn.com.cyretro.mspack.bottomsheet.bottomdrawer.IMSBottomSheetListener;
import vn.com.cyretro.mspack.bottomsheet.bottomdrawer.ItemBaseBottomSheet;
import vn.com.cyretro.mspack.bottomsheet.bottomdrawer.MSBottomSheet;
import vn.com.cyretro.mspack.bottomsheet.bottomdrawer.MSBottomSheetIconDot;
import vn.com.cyretro.mspack.bottomsheet.handle.PullHandleView;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MSBottomSheetTest {

    /**
     * AppCompat host whose fragment manager shows the sheets.
     */
    public static class HostActivity extends AppCompatActivity {
        @Override
        protected void onCreate(@Nullable Bundle savedInstanceState) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }
    }

    /**
     * Item that serves the same string as its display value and its ID; selected is mutable so
     * that pick can move the selection.
     */
    static final class Option extends ItemBaseBottomSheet {
        final String name;
        boolean selected;

        Option(String name, boolean selected) {
            this.name = name;
            this.selected = selected;
        }

        @Override
        public String bottomSheetValue() {
            // The row's title text comes from this value, as row 1 shows.
            return name;
        }

        @Override
        public String bottomSheetID() {
            return name;
        }

        @Override
        public int iconDrawable() {
            return R.drawable.style_checkbox_circle;
        }

        @Override
        public boolean isUseIcon() {
            return false;
        }

        /**
         * The row's checkbox follows this flag.
         */
        @Override
        public boolean isSelected() {
            return selected;
        }
    }

    private HostActivity activity;
    private List<Option> options;
    /**
     * JUnit makes a new instance for each test, so these records start empty in every test.
     */
    private final List<Integer> positions = new ArrayList<>();
    private final List<Option> picked = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        // Only the first option starts selected, which is why row 0's box is checked.
        options = Arrays.asList(new Option("Tự động lưu", true), new Option("Hỏi trước khi lưu", false), new Option("Không lưu", false));
    }

    /**
     * Single choice, as the settings screen does it: the tapped option becomes the only selected one.
     */
    private void pick(int position, Option option) {
        positions.add(position);
        picked.add(option);
        // Clearing every flag first leaves exactly one option selected after the tap.
        for (Option each : options) {
            each.selected = false;
        }
        option.selected = true;
    }

    /**
     * Shows the sheet and idles the main looper so the fragment transaction commits and the
     * sheet's view exists.
     */
    private RecyclerView showAndLayOut(DialogFragment sheet) {
        sheet.show(activity.getSupportFragmentManager(), "sheet");
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = sheet.requireView().findViewById(R.id.rcvListItem);
        // Measuring at 1080 wide and up to 1920 high, then laying out, makes the list bind its
        // rows so that findViewHolderForAdapterPosition can find all three.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    /**
     * Depth-first search of a view tree, root included, for any view of the given type.
     */
    private static boolean contains(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (contains(group.getChildAt(i), type)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void rowsShowEachOptionAndItsSelection() {
        // The listener hands each single tap to pick; the multi-selection callback is left empty
        // because these sheets report single taps only.
        MSBottomSheet<Option> sheet = new MSBottomSheet<>("Lưu cuộc gọi", false, new IMSBottomSheetListener<Option>() {
            @Override
            public void onItemSelected(int position, @Nullable Option item) {
                pick(position, item);
            }

            @Override
            public void onItemsSelected(@NonNull List<? extends Option> items) {
            }
        }, options);

        RecyclerView list = showAndLayOut(sheet);

        // The title passed to the constructor shows in the sheet's header.
        assertEquals("Lưu cuộc gọi", ((TextView) sheet.requireView().findViewById(R.id.tvTitleHeader)).getText().toString());
        assertEquals(3, list.getAdapter().getItemCount());
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Hỏi trước khi lưu", ((TextView) second.findViewById(R.id.tvTitle)).getText().toString());
        assertTrue(((CheckBox) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.chkSelected)).isChecked());
        assertFalse(((CheckBox) second.findViewById(R.id.chkSelected)).isChecked());
        // The pull handle sits somewhere in the dialog window's view tree, so the search starts at
        // the decor view.
        assertTrue(contains(sheet.getDialog().getWindow().getDecorView(), PullHandleView.class));
    }

    @Test
    public void tappingARowHandsItsOptionToTheListenerAndClosesTheSheet() {
        MSBottomSheet<Option> sheet = new MSBottomSheet<>("Lưu cuộc gọi", false, new IMSBottomSheetListener<Option>() {
            @Override
            public void onItemSelected(int position, @Nullable Option item) {
                pick(position, item);
            }

            @Override
            public void onItemsSelected(@NonNull List<? extends Option> items) {
            }
        }, options);
        RecyclerView list = showAndLayOut(sheet);
        // The dialog is kept before the tap so its state can still be checked after the sheet
        // dismisses.
        Dialog dialog = sheet.getDialog();

        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Idling runs any work the click posted, including closing the sheet.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList(2), positions);
        // The listener gets the very Option object from the list, not a copy.
        assertSame(options.get(2), picked.get(0));
        assertTrue(options.get(2).selected);
        assertFalse(options.get(0).selected);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theIconDotSheetHandsOnTheTappedOptionToo() {
        // Same flow through the icon-dot variant, whose listener receives a non-null item.
        MSBottomSheetIconDot<Option> sheet = new MSBottomSheetIconDot<>("Trạng thái", false, new IMSBottomSheetIconDotListener<Option>() {
            @Override
            public void onItemSelected(int position, @NonNull Option item) {
                pick(position, item);
            }

            @Override
            public void onItemsSelected(@NonNull List<? extends Option> items) {
            }
        }, options);
        RecyclerView list = showAndLayOut(sheet);
        Dialog dialog = sheet.getDialog();
        // The sheet must have made a dialog, or the closing check below would be meaningless.
        assertNotNull(dialog);

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList(1), positions);
        assertSame(options.get(1), picked.get(0));
        assertFalse(dialog.isShowing());
    }
}
