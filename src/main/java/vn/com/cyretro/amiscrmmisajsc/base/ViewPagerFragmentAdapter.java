/*
 * Supplies a fixed list of fragments to a ViewPager, one page per entry in list order, through
 * FragmentStatePagerAdapter's getItem and getCount.
 */
package vn.com.cyretro.amiscrmmisajsc.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pager over a list of plain fragments (the login screen's pages).
 */
public class ViewPagerFragmentAdapter extends FragmentStatePagerAdapter {

    /**
     * Stored as given, not copied; its order is the page order.
     */
    private final List<Fragment> fragmentList;

    public ViewPagerFragmentAdapter(@NonNull FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
