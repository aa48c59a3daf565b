/*
 * Shows a person's name, code and avatar initials in a bottom sheet dialog. When mIsOwner is true,
 * the first onCreateView builds a BottomSheetOwnerPresenter and asks it to load the owner by id,
 * and the result comes back through onSuccessLoadOwner or onErrorCallApi. Otherwise it reads the
 * cached login JSON and shows the signed-in user, loading the avatar with Glide. ButterKnife binds
 * the view fields in onCreateView and releases them in onDestroyView, so the fields are only
 * usable between those two calls.
 */
package vn.com.cyretro.amiscrmmisajsc.customview.bottomsheet.owner;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.image.CircleImageView;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.model.auth.ResponseLogin;
import vn.com.cyretro.amiscrmmisajsc.model.owner.OwnerData;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheLogin;
import vn.com.cyretro.amiscrmmisajsc.utils.ImageUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.ToastUtils;

@SuppressLint("ValidFragment")

public class BottomSheetOwner extends BottomSheetDialogFragment implements IBottomSheetOwnerContact.View {
    @BindView(R.id.tv_owner)
    TextView tvOwner;
    @BindView(R.id.tv_roll)
    TextView tvRoll;
    @BindView(R.id.rl_call_device)
    RelativeLayout rlCallDevice;
    @BindView(R.id.rl_message_device)
    RelativeLayout rlMessageDevice;
    @BindView(R.id.rl_call_amis)
    RelativeLayout rlCallAmis;
    @BindView(R.id.rl_message_amis)
    RelativeLayout rlMessageAmis;
    @BindView(R.id.rl_detail_info_amis)
    RelativeLayout rlDetailInfoAmis;
    @BindView(R.id.layout_body)
    LinearLayout layoutBody;
    @BindView(R.id.tv_avatar_owner)
    TextView tvAvatarOwner;
    @BindView(R.id.layout_owner)
    RelativeLayout layoutOwner;
    @BindView(R.id.iv_avatar_user)
    CircleImageView ivAvatarUser;
    /**
     * Set only by onSuccessLoadOwner and null until then, so it is also null for the whole life of
     * a sheet showing the signed-in user.
     */
    private OwnerData ownerData;
    /**
     * Owned by the caller: the presenter adds its API subscription here, and clearing it is left
     * to whoever passed it in.
     */
    private CompositeDisposable mCompositeDisposable;
    /**
     * Never reassigned in this class, so the presenter always receives an empty module string.
     */
    private String mModule = "";
    private int mIdOwner;
    private IBottomSheetOwnerContact.Presenter presenter;
    private boolean mIsOwner;
    private Unbinder unbinder;

    /**
     * Must run after ButterKnife.bind, because the row fields are null before binding. Of the four
     * rows, only the message row does anything when tapped.
     */
    private void clickEvent() {
        rlCallAmis.setOnClickListener(view -> {
        });
        rlMessageAmis.setOnClickListener(view -> {
            // Taps do nothing until an owner has loaded, because ownerData is still null.
            if (ownerData != null) ContextCommon.openSmsMessage(getActivity(), "", ownerData.getMobile());
        });
        rlCallDevice.setOnClickListener(view -> {
        });
        rlMessageDevice.setOnClickListener(view -> {
        });
    }

    public BottomSheetOwner(int mIdOwner, boolean mIsOwner, CompositeDisposable mCompositeDisposable) {
        this.mIdOwner = mIdOwner;
        this.mIsOwner = mIsOwner;
        this.mCompositeDisposable = mCompositeDisposable;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before the dialog is built for the first time.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_info_owner, container, false);
        // Binding has to come first, because clickEvent and both branches below write to the bound
        // fields.
        unbinder = ButterKnife.bind(this, view);
        clickEvent();
        if (mIsOwner) {
            // The presenter is created and the load requested at most once per fragment instance,
            // even if the view is created again.
            if (presenter == null) {
                presenter = new BottomSheetOwnerPresenter(getContext(), this, mModule, mCompositeDisposable);
                presenter.onLoadOwner(mIdOwner);
            }
        } else {
            // Returns an empty string when nothing is cached, and that value is checked below.
            String loginInfo = CacheLogin.getInstance().getString(EKeyCache.loginInfo.name(), "");
            ResponseLogin responseLogin = new Gson().fromJson(loginInfo, ResponseLogin.class);
            if (!loginInfo.equals("")) {
                tvOwner.setText(responseLogin.getDataObject().getFullName());
                // In this branch the second line shows the employee code alone, while the owner
                // branch also adds the organization unit.
                tvRoll.setText(responseLogin.getDataObject().getEmployeecode());
                tvAvatarOwner.setText(ContextCommon.getNoAvatar(responseLogin.getDataObject().getFullName()));
                Glide.with(getContext())
                        .load(ImageUtils.getImageUser(responseLogin.getDataObject().getId()))
                        .into(ivAvatarUser);
            }
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is released once and then set to null. Calling unbind a second time would
        // throw IllegalStateException.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onBeginCallApi(String flagQuery) {
    }

    @Override
    public void onErrorCallApi(String flagQuery, Throwable throwable) {
        // On failure a toast is shown and the three texts are cleared, so no stale name stays on
        // screen.
        ToastUtils.showToastTop(getString(R.string.not_found_data));
        tvOwner.setText("");
        tvAvatarOwner.setText("");
        tvRoll.setText("");
    }

    @Override
    public void onSuccessLoadOwner(OwnerData ownerData) {
        // An exception here, such as from a null ownerData, is handed to
        // MISACommon.handleException and the view is not updated.
        try {
            this.ownerData = ownerData;
            tvOwner.setText(ownerData.getFullName());
            tvAvatarOwner.setText(ContextCommon.getNoAvatar(ownerData.getFullName()));
            // Shows the code and the unit on two lines, e.g. "NV001" and "Sales" become
            // "NV001\nSales"; a null employee code is shown as an empty first line.
            tvRoll.setText(new StringBuilder(ownerData.getEmployeeCode() == null ? "" : ownerData.getEmployeeCode()).append("\n").append(ownerData.getOrganizationUnitName()));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    /**
     * A tap on layout_body falls into an empty case, so only a tap on layout_owner closes the
     * sheet.
     */
    @OnClick({R.id.layout_body, R.id.layout_owner})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_body:
                break;
            case R.id.layout_owner:
                dismiss();
                break;
        }
    }

}
