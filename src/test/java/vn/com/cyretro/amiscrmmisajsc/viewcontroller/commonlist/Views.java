/*
 * Finds list rows by record or by text, taps views in them, waits for fragments and reads private
 * members by reflection. A row is reached by scrolling to its position and forcing a layout pass,
 * so the RecyclerView binds a holder for it; taps then go through performClick on the bound view.
 * field and call walk up the class hierarchy, so members declared in a superclass are found as
 * well.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist;

import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.util.function.Predicate;

import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;

/**
 * Test set-up only: finding and tapping rows and views the way a user reaches them.
 */
public final class Views {
    private Views() {
    }

    /**
     * A RecyclerView creates and binds row holders during layout, so rowAt calls this after each
     * scroll; the fixed 1080×1920 size gives every list the same room.
     */
    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /**
     * The row view of the first record of the list that matches.
     */
    public static View row(RecyclerView list, Predicate<ItemCommonObject> match) {
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        // getList is read by reflection, so any adapter with a no-argument method of that name, on
        // its class or a superclass, can be searched.
        java.util.List<?> items = (java.util.List<?>) call(adapter, "getList");
        for (int position = 0; position < items.size(); position++) {
            // Only ItemCommonObject entries whose type item is 1 are tested against match;
            // position stays the adapter position so rowAt binds the right row.
            if (items.get(position) instanceof ItemCommonObject && ((ItemCommonObject) items.get(position)).getTypeItem() == 1
                    && match.test((ItemCommonObject) items.get(position))) {
                return rowAt(list, position);
            }
        }
        throw new AssertionError("no matching row");
    }

    public static View rowAt(RecyclerView list, int position) {
        // Scrolling first brings the position into the laid-out window; the assert fails if its
        // holder is still not bound.
        list.scrollToPosition(position);
        layout(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " not bound", holder);
        return holder.itemView;
    }

    /**
     * The first row holding a text view that shows text (or starts with it).
     */
    public static View rowWithText(RecyclerView list, String text) {
        // Each position is scrolled to and bound in turn and the first row with a match wins;
        // findText matches by prefix, so "Won" would also match a row whose text starts with
        // "Wonder".
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            View row = rowAt(list, position);
            if (findText(row, text) != null) {
                return row;
            }
        }
        throw new AssertionError("no row with " + text);
    }

    public static TextView findText(View view, String text) {
        // Depth-first: the view itself is checked before its children, each child's subtree in
        // order.
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Taps the view with the id inside row, or the row itself for id 0.
     */
    public static void click(View row, int id) {
        View target = id == 0 ? row : row.findViewById(id);
        assertNotNull("no view " + id, target);
        target.setEnabled(true);
        target.performClick();
    }

    public static <T extends Fragment> T shown(FragmentManager manager, Class<T> type) {
        // Waits until a fragment of the type is added and has created its view, since callers read
        // views from it straight away.
        vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.AppSession.await(() -> MainScreen.find(manager.getFragments(), type) != null
                && MainScreen.find(manager.getFragments(), type).getView() != null);
        return MainScreen.find(manager.getFragments(), type);
    }

    public static Object field(Object target, String name) {
        Class<?> type = target.getClass();
        // A NoSuchFieldException moves the search to the superclass; running past the top of the
        // hierarchy ends in AssertionError.
        while (type != null) {
            try {
                Field field = type.getDeclaredField(name);
                // setAccessible lets private and protected fields be read.
                field.setAccessible(true);
                return field.get(target);
            } catch (NoSuchFieldException e) {
                type = type.getSuperclass();
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name);
    }

    public static Object call(Object target, String name) {
        Class<?> type = target.getClass();
        while (type != null) {
            try {
                // Only methods without parameters are found; failures of the call itself,
                // including exceptions the method throws, become AssertionError.
                java.lang.reflect.Method method = type.getDeclaredMethod(name);
                method.setAccessible(true);
                return method.invoke(target);
            } catch (NoSuchMethodException e) {
                type = type.getSuperclass();
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no method " + name);
    }
}
