package vn.com.cyretro.amiscrmmisajsc.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pager over a fixed list of pages, such as the tabs of a record's detail screen.
 */
public class ViewPagerBaseAdapter extends FragmentStatePagerAdapter {

    private final List<BaseFragment> listFragment;

    public ViewPagerBaseAdapter(@NonNull FragmentManager fm, List<BaseFragment> listFragment) {
        super(fm);
        this.listFragment = listFragment;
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
}
