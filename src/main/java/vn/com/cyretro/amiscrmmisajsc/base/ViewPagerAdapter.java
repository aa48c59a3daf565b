package vn.com.cyretro.amiscrmmisajsc.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pager of the main screen's bottom tabs. The caller refills the same list when the menu changes;
 * setCheck(false) before notifyDataSetChanged makes every page be rebuilt from it.
 */
public class ViewPagerAdapter extends FragmentStatePagerAdapter {

    private final List<BaseFragment> listFragment;
    private boolean check = true;

    public ViewPagerAdapter(@NonNull FragmentManager fm, List<BaseFragment> listFragment) {
        super(fm);
        this.listFragment = listFragment;
    }

    public void setCheck(boolean check) {
        this.check = check;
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

    @Override
    public int getItemPosition(@NonNull Object object) {
        return check ? super.getItemPosition(object) : POSITION_NONE;
    }
}
