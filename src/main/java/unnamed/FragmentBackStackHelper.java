package unnamed;

import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;

/**
 * Default bodies of the callbacks of {@link BaseFragment.FragmentNavigation}:
 * each does nothing, so an implementer that forwards here ignores the call. Some callbacks
 * are here under more than one name.
 */
public final class FragmentBackStackHelper {
    private FragmentBackStackHelper() {
    }

    public static void popFragment(BaseFragment.FragmentNavigation self, String tagBackStack, boolean isPopAll) {
    }

    public static void popBackStack(BaseFragment.FragmentNavigation self, String tagBackStack, boolean isPopAll) {
        popFragment(self, tagBackStack, isPopAll);
    }

    public static void popBackStackTo(BaseFragment.FragmentNavigation self, String tagBackStack, boolean isPopAll) {
        popFragment(self, tagBackStack, isPopAll);
    }
}
