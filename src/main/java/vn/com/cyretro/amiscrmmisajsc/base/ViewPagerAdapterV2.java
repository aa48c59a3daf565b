/*
 * Holds pages and titles in two lists kept in step by addFragment, so a page and its title share
 * an index. Pages added after the pager is attached need notifyDataSetChanged before they appear.
 */
package vn.com.cyretro.amiscrmmisajsc.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager filled page by page with addFragment; each page's title is shown on its tab.
 */
public class ViewPagerAdapterV2 extends FragmentPagerAdapter {

    private final List<Fragment> listFragment = new ArrayList<>();
    private final List<String> listTitle = new ArrayList<>();

    public ViewPagerAdapterV2(@NonNull FragmentManager fm) {
        super(fm);
    }

    /**
     * Appends to both lists together; adding to them separately would pair titles with the wrong
     * pages.
     */
    public void addFragment(Fragment fragment, String title) {
        listFragment.add(fragment);
        listTitle.add(title);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return listFragment.get(position);
    }

    @Override
    public int getCount() {
        return listFragment.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // A position past the last added page throws IndexOutOfBoundsException.
        return listTitle.get(position);
    }
}
