/*
 * Bottom drawer sheet that inflates layout_test_buttom_sheet and runs ButterKnife binding on it;
 * its other overrides just defer to BottomDrawerFragment.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.sheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.mspack.bottomsheet.bottomdrawer.BottomDrawerDialog;
import vn.com.cyretro.mspack.bottomsheet.bottomdrawer.BottomDrawerFragment;

public class ShowTimeBottomSheet extends BottomDrawerFragment {
    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class's view is built but its return value is dropped; the view inflated on the
        // next line is shown instead.
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment framework attaches the returned view to
        // container.
        View view = inflater.inflate(R.layout.layout_test_buttom_sheet, container,false);
        ButterKnife.bind(view);


        return view;
    }

    @NotNull
    @Override
    public BottomDrawerDialog configureBottomDrawer() {
        // Keeps the base drawer configuration unchanged.
        return super.configureBottomDrawer();
    }



    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }



    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }
}
