/*
 * Shows the discussion thread of one record: it loads the messages, posts new ones, deletes one on
 * long press and shows a poster's details in a bottom sheet. newInstance packs the module type and
 * record id into arguments, and initView unpacks them and builds the presenter and the adapter
 * over a shared list. callAPI starts the first load. A sent message is appended locally at once
 * with mIsFirst false. When the server confirms the save, onSuccessSaveChat sets mIsFirst back to
 * true and reloads, so onSuccessLoadDiscuss replaces the whole list. A delete carries its row
 * index to onSuccessDeleteChat through mPosition.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.discussopportunity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import unnamed.AuthEventHandler;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.common.Constant;
import vn.com.cyretro.amiscrmmisajsc.customview.image.CircleImageView;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldParam;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ReloadEvent;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ThemeColorEvent;
import vn.com.cyretro.amiscrmmisajsc.model.auth.ResponseLogin;
import vn.com.cyretro.amiscrmmisajsc.model.discuss.DataItemDiscuss;
import vn.com.cyretro.amiscrmmisajsc.model.owner.OwnerData;
import vn.com.cyretro.amiscrmmisajsc.platform.entity.LoginResponse;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheLogin;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.ImageUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.ToastUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.ErrorView;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.discussopportunity.adapter.DiscussAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.login.ILoginContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.login.LoginPresenter;

public class ModuleDiscussFragment extends BaseFragment implements ILoginContact.View, IModuleDiscussContact.View, DiscussAdapter.OnClickAvatar, DiscussAdapter.OnLongClickContent, DiscussAdapter.OnClickShowDate {
    @BindView(R.id.errorView)
    ErrorView errorView;
    @BindView(R.id.scrollError)
    NestedScrollView scrollError;
    @BindView(R.id.lnLoading)
    LinearLayout lnLoading;
    CircleImageView ivOwner;
    TextView tvCode;
    TextView tvOwner;
    TextView tvRoll;
    TextView tvAvatarOwner;
    @BindView(R.id.rcv_chat)
    RecyclerView rcvChat;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.iv_send_comment)
    ImageView ivSendComment;
    @BindView(R.id.rl_chat)
    RelativeLayout rlChat;
    @BindView(R.id.line)
    View line;
    private IModuleDiscussContact.Presenter mPresenter;
    /**
     * Backing list for the chat rows. initView hands this same object to the adapter, and each add
     * or remove here is followed by the matching notify call.
     */
    private List<DataItemDiscuss> dataItemDiscussList;
    /**
     * Cached login data. Its full name labels the messages the user sends before the server list
     * returns them.
     */
    private ResponseLogin responseLogin;
    private DiscussAdapter adapter;
    private static final String ARG_TYPE_FRAGMENT = "ARG_TYPE_FRAGMENT";
    private static final String ARG_ID_RECORD = "ARG_ID_RECORD";
    private String sTypeFragment; //truyen chuoi
    /**
     * Id of the record being discussed. It is sent as MasterID on posts and used for every list
     * load.
     */
    private int sIdRecord;
    /**
     * Chooses how onSuccessLoadDiscuss applies a result: true replaces the whole list, false only
     * marks the last, locally added row as sent. Sending sets it to false, and onSuccessSaveChat
     * sets it to true before reloading.
     */
    private boolean mIsFirst = true;
    private LoginPresenter mLoginPresenter;
    /**
     * Lets callAPI run a single load. The retry button sets it to true again.
     */
    private boolean isCallApi = true;
    /**
     * Row index of the comment chosen for deletion, read by onSuccessDeleteChat. It holds only the
     * latest choice.
     */
    private int mPosition;


    /**
     * Stores the module type name and the record id as fragment arguments so they survive
     * recreation. initView reads them back.
     */
    public static ModuleDiscussFragment newInstance(String mType, int id) {
        Bundle args = new Bundle();
        args.putString(ARG_TYPE_FRAGMENT, mType);
        args.putInt(ARG_ID_RECORD, id);
        ModuleDiscussFragment fragment = new ModuleDiscussFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_discuss;
    }

    @Override
    public void initView(View view) {
        try {
            if (getArguments() != null) {
                sTypeFragment = getArguments().getString(ARG_TYPE_FRAGMENT);
                sIdRecord = getArguments().getInt(ARG_ID_RECORD);
            }
            // The login presenter is used here only to fetch an owner's details for the avatar
            // sheet. Its results arrive through the ILoginContact.View methods below.
            mLoginPresenter = new LoginPresenter(this, mCompositeDisposable,getActivity());
            String stringSaved = CacheLogin.getInstance().getString(EKeyCache.loginInfo.name(), "");
            responseLogin = new Gson().fromJson(stringSaved, ResponseLogin.class);
            dataItemDiscussList = new ArrayList<>();

            // The presenter is created only if absent, so one made earlier by callAPI is kept.
            if (mPresenter == null) {
                mPresenter = new ModuleDisscussPresenter(getContext(), this, sTypeFragment, mCompositeDisposable);
            }
            rcvChat.setLayoutManager(new LinearLayoutManager(getContext()));
            rcvChat.setHasFixedSize(true);
            adapter = new DiscussAdapter(getContext(), dataItemDiscussList);
            adapter.setOnClickAvatar(this);
            adapter.setOnClickShowDate(this);
            adapter.setOnLongClickContent(this);
            rcvChat.setAdapter(adapter);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void initData() {
        try {
            edtContent.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Shows the send icon only when the text holds something other than
                    // whitespace. For example, "  " trims to empty and hides the icon.
                    if (s.length() > 0 && !s.toString().trim().equals("")) {
                        ivSendComment.setVisibility(View.VISIBLE);
                    } else {
                        ivSendComment.setVisibility(View.GONE);
                    }
                }
            });
            // Retry sets isCallApi to true again so that callAPI actually reloads instead of
            // returning at once.
            errorView.btnAgain.setOnClickListener(view -> {
                MISACommon.disableView(view);
                isCallApi = true;
                callAPI();
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onSuccessLoadDiscuss(List<DataItemDiscuss> listItem) {
        try {
            // After the first load or a confirmed save, the server list replaces the local rows.
            // Otherwise the list already holds the optimistic row, and only its sent state is
            // redrawn.
            if (mIsFirst) {
                dataItemDiscussList.clear();
                dataItemDiscussList.addAll(listItem);
                adapter.notifyDataSetChanged();
            } else {
                // Sets back to true the adapter flag that onClickSendComment set to false, and
                // rebinds only the last row.
                adapter.setOnSuccess(true);
                adapter.notifyItemChanged(dataItemDiscussList.size() - 1);
            }
            // Keeps the newest message in view.
            rcvChat.scrollToPosition(dataItemDiscussList.size() - 1);
            // An empty thread turns the error view into an empty-chat message with the retry
            // button hidden.
            if (dataItemDiscussList == null || dataItemDiscussList.isEmpty()) {
                scrollError.setVisibility(View.VISIBLE);
                errorView.setMessage(getString(R.string.discuss_empty));
                errorView.ivError.setImageResource(R.drawable.ic_icemptychat);
                errorView.btnAgain.setVisibility(View.GONE);
            } else {
                scrollError.setVisibility(View.GONE);
            }
            if (lnLoading.getVisibility() == View.VISIBLE){
                lnLoading.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Registered here and unregistered in onDetach, so ReloadEvent posts reach onReloadData
        // only while the fragment is attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onBeginCallApi(String sEvent) {

    }

    @Override
    public void onSuccessCallApi() {

    }

    @Override
    public void onErrorCallApi(String message, Throwable ex) {
        // On failure only the loading bar is hidden, and the list keeps the rows it already had.
        if (lnLoading.getVisibility() == View.VISIBLE){
            lnLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClickAvatar(View view, int position, DataItemDiscuss item) {
        try {
            MISACommon.disableView(view);
            openBottomSheetDetailOwner(item);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void openBottomSheetDetailOwner(DataItemDiscuss item) {
        // Owner details are requested before the sheet is built. onSuccessLoadOwner writes into
        // tvRoll and tvCode, which the lines below point at this sheet's views.
        mLoginPresenter.onLoadOwner(item.getUserID());
        View bottomSheetLayout = getLayoutInflater().inflate(R.layout.item_info_owner, null);
        BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(getContext(), R.style.BottomSheetDialog);
        mBottomSheetDialog.setContentView(bottomSheetLayout);
        tvOwner = bottomSheetLayout.findViewById(R.id.tv_owner);
        tvCode = bottomSheetLayout.findViewById(R.id.tv_code);
        tvRoll = bottomSheetLayout.findViewById(R.id.tv_roll);
        tvAvatarOwner = bottomSheetLayout.findViewById(R.id.tv_avatar_owner);
        ivOwner = bottomSheetLayout.findViewById(R.id.iv_avatar_user);
        tvOwner.setText(item.getFullName());
        // Initials are set up front so the sheet shows something while the avatar loads.
        tvAvatarOwner.setText(ContextCommon.getNoAvatar(item.getFullName()));
        // Both listener methods return false, so Glide still does its own handling into ivOwner.
        // The listener only switches between the image and the initials text.
        Glide.with(getContext()).asBitmap().load(ImageUtils.getImageUser(item.getUserID())).listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @NonNull Target<Bitmap> target, boolean isFirstResource) {
                tvAvatarOwner.setVisibility(View.VISIBLE);
                ivOwner.setVisibility(View.INVISIBLE);
                tvAvatarOwner.setText(ContextCommon.getNoAvatar(item.getFullName()));
                return false;
            }

            @Override
            public boolean onResourceReady(@NonNull Bitmap resource, @NonNull Object model, Target<Bitmap> target, @NonNull DataSource dataSource, boolean isFirstResource) {
                ivOwner.setVisibility(View.VISIBLE);
                ivOwner.setImageBitmap(resource);
                tvAvatarOwner.setVisibility(View.INVISIBLE);
                return false;
            }
        }).into(ivOwner);
        mBottomSheetDialog.show();
    }

    @OnClick(R.id.iv_send_comment)
    public void onClickSendComment(View view) {
        try {
            MISACommon.disableView(view);
            // With mIsFirst false, the next load result only marks this new row as sent instead of
            // replacing the list.
            mIsFirst = false;
            // The request and the local row both read the field before it is cleared below.
            // paramContentChat trims the text, which matches the trimmed text shown locally.
            mPresenter.postDiscuss(paramContentChat(edtContent.getText().toString()));
            // The optimistic row uses the current time and the logged-in user's name until the
            // server list replaces it.
            dataItemDiscussList.add(new DataItemDiscuss(DateTimeUtils.getCurrentDateTimeWithFormat("yyyy-MM-dd'T'HH:mm:ss"), responseLogin.getDataObject().getFullName(), edtContent.getText().toString().trim()));
            // Puts the adapter in the not-yet-sent state until onSuccessLoadDiscuss sets it back
            // to true.
            adapter.setOnSuccess(false);
            adapter.notifyItemInserted(dataItemDiscussList.size() - 1);
            edtContent.setText("");
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Shows the loading bar and starts the list load, once for each time isCallApi is armed. It
     * creates the presenter first if initView has not done so.
     */
    public void callAPI() {
        if (isCallApi == true) {
            if (mPresenter == null) {
                mPresenter = new ModuleDisscussPresenter(getContext(), this, sTypeFragment, mCompositeDisposable);
            }
            lnLoading.setVisibility(View.VISIBLE);
            mPresenter.getListDiscuss(sIdRecord);
            isCallApi = false;
        }
    }

    /**
     * Builds a new-record body: ID 0 with MISASTATE_ADD, the record id as MasterID, and the
     * trimmed text. Types that EModule marks as activity modules are posted under the Activity
     * layout code, and all others under their own name. valueOf throws if sTypeFragment is not a
     * constant name, and the callers catch that.
     */
    private JsonObject paramContentChat(String changedContent) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty(EFieldParam.ID.name(), 0);
        jsonObject.addProperty(EFieldParam.MasterID.name(), sIdRecord);
        jsonObject.addProperty(EFieldParam.LayoutCode.name(), EModule.valueOf(sTypeFragment).isActivityModule() ? EModule.Activity.name() : sTypeFragment);
        jsonObject.addProperty(EFieldParam.ChatContent.name(), changedContent.trim());
        jsonObject.addProperty(EFieldParam.MISAEntityState.name(), Constant.MISASTATE_ADD);
        return jsonObject;
    }


    @Override
    public void onSuccessSaveChat() {
        try {
            mIsFirst = true;
            mPresenter.getListDiscuss(sIdRecord);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Posts the given text the same way as the send button. It also marks the new row itself as
     * sending, scrolls to that row and hides the empty-chat view, since the list now has at least
     * one row. Unlike the send button, it shows the text untrimmed.
     */
    public void processAddContentChat(String content) {
        try {
            mIsFirst = false;
            mPresenter.postDiscuss(paramContentChat(content));
            dataItemDiscussList.add(new DataItemDiscuss(DateTimeUtils.getCurrentDateTimeWithFormat("yyyy-MM-dd'T'HH:mm:ss"), responseLogin.getDataObject().getFullName(), content));
            dataItemDiscussList.get(dataItemDiscussList.size() - 1).setSending(true);
            adapter.notifyItemInserted(dataItemDiscussList.size() - 1);
            rcvChat.scrollToPosition(dataItemDiscussList.size() - 1);
            scrollError.setVisibility(View.GONE);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onClickShowDate(View view, int position, boolean isDisplayDate, boolean isShowFullContent) {
        try {
            MISACommon.disableView(view);
            // A tap on the date view toggles the adapter's date display, and a tap on any other
            // view toggles the full-comment display. Each flag is flipped from the state the
            // adapter reported, and then only the tapped row is rebound.
            if (view.getId() == R.id.tv_date) {
                if (isDisplayDate) {
                    adapter.showDate(false);
                } else {
                    adapter.showDate(true);
                }
            } else {
               if (isShowFullContent){
                   adapter.showFullComment(false);
               }else {
                   adapter.showFullComment(true);
               }
            }
            adapter.notifyItemChanged(position);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onReloadData(ReloadEvent event) {
        // A ReloadEvent refetches without touching mIsFirst, so the result is applied in whichever
        // mode the last send or save left.
        mPresenter.getListDiscuss(sIdRecord);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onGetEnvironmentSuccess() {

    }

    /**
     * These login-view events are forwarded to AuthEventHandler together with this fragment.
     */
    @Override
    public void onGetEnvironmentFalse() {
        AuthEventHandler.onGetEnvironmentFalse(this);
    }

    @Override
    public void onSuccessLogin() {
        AuthEventHandler.onSuccessLogin(this);
    }

    @Override
    public void onGetEnvironmentPlatformSuccess(boolean isPlatform) {
        AuthEventHandler.onGetEnvironmentPlatformSuccess(this, isPlatform);
    }

    @Override
    public void onSuccessLoadOwner(OwnerData owner) {
        // tvRoll and tvCode belong to the most recently opened owner sheet.
        tvRoll.setText(owner.getOrganizationUnitName());
        tvCode.setText(owner.getEmployeeCode());
    }

    @Override
    public void onLongClickContent(DataItemDiscuss item, int position) {
        try {
            bottomSheetDeleteComment(item, position);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void bottomSheetDeleteComment(DataItemDiscuss item, int position) {
        try {
            // The copy-screen layout is reused and relabelled as a delete action.
            View bottomSheetLayout = getLayoutInflater().inflate(R.layout.fragment_copy_screen, null);
            BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(getContext(), R.style.BottomSheetDialog);
            mBottomSheetDialog.setContentView(bottomSheetLayout);
            RelativeLayout rlTapCopy = mBottomSheetDialog.findViewById(R.id.layout_animation);
            TextView tvDelete = mBottomSheetDialog.findViewById(R.id.tv_content);
            ImageView ivDelete = mBottomSheetDialog.findViewById(R.id.iv_copy);
            tvDelete.setText(getString(R.string.delete));
            ivDelete.setImageResource(R.drawable.ic_icdelete);
            // The theme index stored in settings picks the hover background. It is 0 when nothing
            // is stored.
            int colorTheme = CacheSetting.getInstance().getInt("CHANGE THEME APP SETTING ", 0);
            rlTapCopy.setBackgroundResource(ThemeColorEvent.hoverItemBorderTop(colorTheme));
            rlTapCopy.setOnClickListener(view -> {
                MISACommon.disableView(view);
                // The delete request is sent first and then the row index is stored for
                // onSuccessDeleteChat. Both steps run in this tap handler before the sheet closes.
                processRemoveChat(item);
                mPosition = position;
                mBottomSheetDialog.dismiss();
            });

            mBottomSheetDialog.show();
        } catch (
                Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onLoginMisaAmis(LoginResponse response) {
        AuthEventHandler.onLoginMisaAmis(this, response);
    }

    /**
     * Sends a single delete record built from the item's ID, MasterID and LayoutCode with
     * MISASTATE_DELETE. deleteChat takes a list, which here always holds one record.
     */
    private void processRemoveChat(DataItemDiscuss item) {
        try {
            List<JsonObject> jsonObjectList = new ArrayList<>();
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(EFieldParam.ID.name(), item.getID());
            jsonObject.addProperty(EFieldParam.MasterID.name(), item.getMasterID());
            jsonObject.addProperty(EFieldParam.LayoutCode.name(), item.getLayoutCode());
            jsonObject.addProperty(EFieldParam.MISAEntityState.name(), Constant.MISASTATE_DELETE);
            jsonObjectList.add(jsonObject);
            mPresenter.deleteChat(jsonObjectList);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onSuccessForgotPass(JsonObject response) {
        AuthEventHandler.onSuccessForgotPass(this, response);
    }

    @Override
    public void onSuccessLogOut() {
        AuthEventHandler.onSuccessLogOut(this);
    }

    @Override
    public void onSuccessDeleteChat() {
        try {
            // Removes by the index stored when delete was tapped, so the list must not have
            // shifted since then. For example, choosing row 3 removes dataItemDiscussList[3] and
            // animates that slot away.
            dataItemDiscussList.remove(mPosition);
            adapter.notifyItemRemoved(mPosition);
            ToastUtils.showToastTop(getString(R.string.delete_success));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void openTernantActivity(LoginResponse loginResponse) {
        AuthEventHandler.openTernantActivity(this, loginResponse);
    }
}
