package unnamed;

import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;

/**
 * Default bodies of the callbacks of {@link BaseFragment.FragmentNavigation}:
 * each does nothing, so an implementer that forwards here ignores the call.
 */
public final class FragmentBackStackHelper {
    private FragmentBackStackHelper() {
    }

    public static void popFragment(BaseFragment.FragmentNavigation self, String tagBackStack, boolean isPopAll) {
    }
}
