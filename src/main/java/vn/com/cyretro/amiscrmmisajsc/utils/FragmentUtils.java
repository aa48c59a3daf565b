/*
 * Wraps FragmentTransaction add and replace with optional custom animations and back stack
 * entries. Any exception is printed and swallowed, so a failed call leaves the screen unchanged
 * without telling the caller.
 */
package vn.com.cyretro.amiscrmmisajsc.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class FragmentUtils {
    public static void addFragment(FragmentManager fragmentManager, int containerId, int[] anim, Fragment fragment, String fragmentTag, boolean isAddToBackStack) {
        try {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            // A non-empty array must hold four animations (enter, exit, pop enter, pop exit); a
            // shorter one throws, and the catch below absorbs it.
            if (anim.length > 0)
                ft.setCustomAnimations(anim[0], anim[1], anim[2], anim[3]);
            ft.add(containerId, fragment, fragmentTag);
            if (isAddToBackStack) ft.addToBackStack(null);
            // commit() is asynchronous, and after the host has saved its state it throws
            // IllegalStateException, which the catch absorbs.
            ft.commit();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    public static void replaceFragment(FragmentManager fragmentManager, int containerId, int[] anim, Fragment fragment, String fragmentTag, boolean isAddToBackStack) {
        try {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            if (anim.length > 0)
                ft.setCustomAnimations(anim[0], anim[1], anim[2], anim[3]);
            ft.replace(containerId, fragment, fragmentTag);
            if (isAddToBackStack) ft.addToBackStack(null);
            ft.commit();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }
}
