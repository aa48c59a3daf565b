package vn.com.cyretro.amiscrmmisajsc.base;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;

/**
 * Pager of the add/edit record screen. Page 0 is the record's information and page 1, when the
 * module holds products, the product list; the titles feed the tab layout.
 */
public class BaseViewPagerV2Adapter extends FragmentStatePagerAdapter {

    private final List<BaseFragment> listFragment;
    private final Context context;

    public BaseViewPagerV2Adapter(@NonNull FragmentManager fm, int behavior, List<BaseFragment> listFragment, Context context) {
        super(fm, behavior);
        this.listFragment = listFragment;
        this.context = context;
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
        return context.getString(position == 0 ? R.string.detail : R.string.product);
    }
}
