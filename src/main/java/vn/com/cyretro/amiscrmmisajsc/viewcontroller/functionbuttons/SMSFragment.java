/*
 * Lets the user write an SMS to one or more phone numbers of a record, using merge fields written
 * as "@DisplayText@" that are filled with the record's values. newInstance stores the phone
 * columns, form columns, record JSON and first number in static fields, and initView reads them,
 * so newInstance must run before the view is created. initView builds the merge-field tokens and
 * their values, and the text watcher and suggestion clicks use them to colour tokens, suggest
 * completions and count characters. Preview and send replace each token with its value. Saved
 * templates are kept as JSON in preferences under "temp sms".
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.functionbuttons;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.AnalyticsEvent;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.FirebaseAnalyticsCommon;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.BaseBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.ItemBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.BaseDialogEdittextView;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.BaseDialogView;
import vn.com.cyretro.amiscrmmisajsc.customview.slidingpanel.SlidingUpPanelLayout;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeControl;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ThemeColorEvent;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.other.ConversionObject;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;
import vn.com.cyretro.amiscrmmisajsc.preference.PreferenceHelper;
import vn.com.cyretro.amiscrmmisajsc.utils.KeyboardUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.functionbuttons.adapter.SMSTempAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.functionbuttons.adapter.SuggestAdapter;

public class SMSFragment extends BaseFragment implements BaseBottomSheet.ItemClickBottomSheet, BaseDialogEdittextView.IClickAskRemoveCommon, SuggestAdapter.OnClickItemView {
    /**
     * Numbers picked in the bottom sheet, in the order they were picked; clickBottomSheet adds and
     * removes entries and writes the joined list into tvPhoneNumber.
     */
    private ArrayList<String> phoneList = new ArrayList<>();//danh sách chứa các số điện thoại
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    private List<ItemBottomSheet> itemBottomSheets;
    /**
     * First number shown, set by newInstance; it is static, so the latest newInstance call sets it
     * for every instance.
     */
    private static String sPhoneNumber = "";
    @BindView(R.id.ln_preview)
    LinearLayout lnPreview;
    @BindView(R.id.ln_save_temp)
    LinearLayout lnSaveTemp;
    @BindView(R.id.iv_save_temp)
    ImageView ivSaveTemp;
    @BindView(R.id.tv_preview)
    TextView tvPreview;
    @BindView(R.id.iv_preview)
    ImageView ivPreview;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tv_receiver)
    TextView tvReceiver;
    @BindView(R.id.bbv_title)
    TextView bbvTitle;
    @BindView(R.id.edt_body_sms)
    EditText edtBodySms;
    @BindView(R.id.tv_length)
    TextView tvLength;
    @BindView(R.id.tvBodyPreview)
    TextView tvBodyPreview;
    @BindView(R.id.bsv_add)
    TextView bsvAdd;
    @BindView(R.id.tv_body)
    TextView tvBody;
    @BindView(R.id.tv_save_temp)
    TextView tvSaveTemp;
    @BindView(R.id.rl_body)
    RelativeLayout rlBody;
    @BindView(R.id.rl_cancel)
    RelativeLayout rlCancel;
    @BindView(R.id.rl_save)
    RelativeLayout rlSave;
    @BindView(R.id.rcv_suggest)
    RecyclerView rcvSuggest;
    @BindView(R.id.ln_title)
    LinearLayout lnTitle;
    private BaseBottomSheet bottomSheetImage;
    private List<String> keyList;
    /**
     * Theme setting read once in initView and used to colour the preview button when preview is
     * switched off.
     */
    int colorCache;
    private BaseDialogEdittextView baseDialogEdittextView;
    @BindView(R.id.rcv_temp_sms)
    RecyclerView rcvTempSms;
    private SuggestAdapter suggestAdapter;
    /**
     * True while the read-only preview is shown; ln_preview switches it.
     */
    private boolean isPreview;
    /**
     * Saved templates, loaded in initView, extended by askRemoveCommon and written back to
     * preferences in full on each save.
     */
    private ArrayList<ConversionObject> tempList = new ArrayList<>();
    private static List<ColumnItem> mColumnItemPhones;
    private static List<ColumnItem> sColumnItems;
    private static JsonObject sHashMap;
    @BindView(R.id.layout_toolbar)
    RelativeLayout layoutToolbar;
    @BindView(R.id.sliding_panel)
    SlidingUpPanelLayout slidingUpPanelLayout;
    /**
     * Maps each token in keyList to the record value that replaces it; if two columns share a
     * display text, the later column's value wins.
     */
    private HashMap<String, String> mHashmapPreview;


    @Override
    public void initData() {
        try {
            // The watcher must be attached after initView has built suggestAdapter and keyList,
            // because afterTextChanged uses both.
            edtBodySms.addTextChangedListener(contentChange);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * check show sliding panel up
     */
    private void checkShowSlidingPanelUp() {
        try {
            // The template list header is shown only when at least one template is saved.
            if (tempList.size() > 0) {
                lnTitle.setVisibility(View.VISIBLE);
            } else {
                lnTitle.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private TextWatcher contentChange = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            try {
                // The watcher is detached while spans are applied and the counter is updated, so
                // any change made to the Editable here does not call this watcher again; it is
                // attached again at the end.
                edtBodySms.removeTextChangedListener(contentChange);
                String key = getCurrentWordStartWithKey();
                processFillColorMixingField(editable);
                if (!MISACommon.isNullOrEmpty(key)) {
                    // Drops the leading "@" so the adapter filters on the typed part, e.g. "@Na"
                    // filters on "Na".
                    suggestAdapter.filterOnText(key.substring(1, key.length()));
                    rcvSuggest.setVisibility(View.VISIBLE);
                } else {
                    rcvSuggest.setVisibility(View.INVISIBLE);
                }
                // Counts the message after tokens are replaced, e.g. "Hi @Name@" with Name "Anna"
                // shows 7, not 9, because that is the text that is sent.
                tvLength.setText(new StringBuilder(getString(R.string.number_of_characters)).append(" ").append(getRealMessage().length()));
                edtBodySms.addTextChangedListener(contentChange);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    };

    /**
     * thay các trường ghép @...@ bằng giá trị thực
     */
    private String getRealMessage() {
        // Starts from the raw editor text; if a replacement throws, the exception is handled and
        // the text replaced so far is returned.
        String result = edtBodySms.getText().toString();
        try {
            for (String key : keyList) {
                // The key is matched as literal text, e.g. "@Phone (work)@". Each key is replaced
                // by its value from mHashmapPreview.
                result = result.replace(key, mHashmapPreview.get(key));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return result;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sms;
    }

    /**
     * The Bundle stays empty; all inputs go into static fields that are shared by every instance.
     */
    public static SMSFragment newInstance(String phoneNumber, List<ColumnItem> columnItemPhones, List<ColumnItem> columnItems, JsonObject data) {
        Bundle args = new Bundle();
        SMSFragment fragment = new SMSFragment();
        fragment.setArguments(args);
        mColumnItemPhones = columnItemPhones;
        sColumnItems = columnItems;
        sHashMap = data;
        sPhoneNumber = phoneNumber;
        return fragment;
    }

    @Override
    public void initView(View mView) {
        try {
            // Asks for the keyboard as soon as the view opens.
            KeyboardUtils.showKeyBoard(getContext(), edtBodySms);
            // The picker arrow is shown only when the record has more than one phone column.
            ivMore.setVisibility(mColumnItemPhones.size() > 1 ? View.VISIBLE : View.GONE);
            keyList = new ArrayList<>();
            colorCache = CacheSetting.getInstance().getInt("CHANGE THEME APP SETTING ", 0);
            isPreview = false;
            itemBottomSheets = new ArrayList<>();
            for (ColumnItem columnItem : mColumnItemPhones) {
                itemBottomSheets.add(new ItemBottomSheet(columnItem.getValueShow().toString(), columnItem.getDisplayText(), "sms"));
            }
            // Dashes are removed for display, e.g. "090-123-4567" becomes "0901234567"; null shows
            // as empty.
            tvPhoneNumber.setText(sPhoneNumber == null ? "" : sPhoneNumber.replaceAll("-", ""));
            // Preferences are read twice; Gson gives null for the empty string returned when no
            // templates were saved, so this check keeps tempList empty on first use.
            if (getArrayList("temp sms") != null) {
                tempList.addAll(getArrayList("temp sms"));
            }
            checkShowSlidingPanelUp();
            rcvTempSms.setLayoutManager(new LinearLayoutManager(getContext()));
            rcvTempSms.setHasFixedSize(true);
            SMSTempAdapter smsTempAdapter = new SMSTempAdapter(getContext(), tempList);
            rcvTempSms.setAdapter(smsTempAdapter);
            rcvSuggest.setLayoutManager(new LinearLayoutManager(getContext()));
            rcvSuggest.setHasFixedSize(true);
            mHashmapPreview = new HashMap<>();
            for (ColumnItem item : sColumnItems) {
                // Header and Footer columns and fields missing from the record JSON get no token,
                // so they are never suggested or replaced.
                if (!item.getFieldName().equals(EFieldName.Header.name()) && !item.getFieldName().equals(EFieldName.Footer.name()) && sHashMap.get(item.getFieldName()) != null) {
                    keyList.add("@" + item.getDisplayText() + "@");
                    // For List controls the readable text is read from the field name plus "Text",
                    // e.g. "Status" reads "StatusText", not the raw stored value.
                    if (item.isTypeConTrol(TypeControl.List)) {
                        mHashmapPreview.put("@" + item.getDisplayText() + "@", StringUtils.getStringValue(sHashMap, item.getFieldName() + "Text"));
                    } else {
                        mHashmapPreview.put("@" + item.getDisplayText() + "@", StringUtils.getStringValue(sHashMap, item.getFieldName()));
                    }
                }
            }
            // The adapter gets keyList after it is fully built; its item clicks come back to
            // onClick below.
            suggestAdapter = new SuggestAdapter(getContext(), keyList);
            suggestAdapter.setOnClickItemView(this);
            rcvSuggest.setAdapter(suggestAdapter);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }


    }

    /**
     * hiển thị bottom sheet lên để hiện ra các số phone
     */
    private void openBottomSheetSMS() {
        try {
            // A new sheet is created each time, but it always shows the same itemBottomSheets
            // list, so selection flags set in clickBottomSheet persist between openings.
            bottomSheetImage = new BaseBottomSheet();
            bottomSheetImage.setmType("sms");
            bottomSheetImage.setItemClickBottomSheet(this);
            bottomSheetImage.setEnum(null);
            bottomSheetImage.setList(itemBottomSheets);
            bottomSheetImage.show(getActivity().getSupportFragmentManager(), bottomSheetImage.getTag());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @OnClick({R.id.iv_more, R.id.rl_cancel, R.id.rl_save, R.id.ln_preview, R.id.ln_save_temp})
    public void onViewClicked(View view) {
        MISACommon.disableView(view);
        switch (view.getId()) {
            case R.id.iv_more:
                openBottomSheetSMS();
                break;
            case R.id.rl_cancel:
                // Asks for confirmation only if something was typed; an empty editor closes at
                // once.
                if (edtBodySms.getText().length() > 0) {
                    BaseDialogView baseDialogView = new BaseDialogView(getContext(), getString(R.string.are_you_sure_cancel), "Demo App");
                    baseDialogView.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    baseDialogView.setiClickAskRemoveCommon(askRemoveCommon -> {
                        // The dialog answers false for the confirming choice, so only false closes
                        // the screen.
                        if (!askRemoveCommon) {
                            fragmentNavigation.popFragment();
                            baseDialogView.dismiss();
                        } else {
                            baseDialogView.dismiss();
                        }
                    });
                    baseDialogView.show();
                } else {
                    fragmentNavigation.popFragment();
                }
                break;
            case R.id.rl_save:
                try {
                    // Nothing is sent for an empty body. Several numbers in tvPhoneNumber are
                    // separated by ";" (see clickBottomSheet), and that string goes into the sms:
                    // URI as it is.
                    if (edtBodySms.getText().length() > 0) {
                        Intent smsIntent = new Intent(Intent.ACTION_VIEW);
                        smsIntent.setData(Uri.parse("sms:" + tvPhoneNumber.getText().toString().replaceAll("-", "")));
                        // The body is passed with tokens already replaced, so the messaging app
                        // receives final text.
                        smsIntent.putExtra("sms_body", getRealMessage());
                        startActivity(smsIntent);
                        FirebaseAnalyticsCommon.logEvent(getActivity(), "", "", AnalyticsEvent.SendSMS.name(), null, false);

                    }
                } catch (Exception e) {
                    // If starting the messaging app fails, the number picker opens so another
                    // number can be chosen.
                    MISACommon.handleException(e);
                    // gửi lỗi thì mở danh sách số điện thoại
                    openBottomSheetSMS();
                }
                break;
            case R.id.ln_preview:
                // The suggestion list is hidden in both modes so it cannot cover the preview or
                // stay open after it.
                rcvSuggest.setVisibility(View.INVISIBLE);
                if (isPreview) {
                    tvBodyPreview.setVisibility(View.GONE);
                    edtBodySms.setVisibility(View.VISIBLE);
                    lnPreview.setBackgroundColor(getResources().getColor(R.color.white));
                    isPreview = false;
                    tvPreview.setTextColor(ThemeColorEvent.changeThemeResource(getContext(), colorCache));
                    ivPreview.setColorFilter(ThemeColorEvent.changeThemeResource(getContext(), colorCache));
                    rlBody.setBackgroundColor(getResources().getColor(R.color.white));
                    lnSaveTemp.setVisibility(View.GONE);
                    edtBodySms.setEnabled(true);
                } else {
                    isPreview = true;
                    tvBodyPreview.setVisibility(View.VISIBLE);
                    edtBodySms.setVisibility(View.GONE);
                    // Repeats getRealMessage's replacement without its try block, so an exception
                    // here goes to the caller.
                    String result = edtBodySms.getText().toString();
                    for (String key : keyList) {
                        result = result.replace(key, mHashmapPreview.get(key));
                    }
                    tvBodyPreview.setText(result);
                    lnPreview.setBackgroundResource(R.drawable.border_solid);
                    tvPreview.setTextColor(getResources().getColor(R.color.white));
                    ivPreview.setColorFilter(getResources().getColor(R.color.white));
                    rlBody.setBackgroundResource(R.drawable.background_preview_sms);
                    lnSaveTemp.setVisibility(View.GONE);
                    // The editor is disabled during preview so it cannot be changed while hidden.
                    edtBodySms.setEnabled(false);
                }
                break;
            case R.id.ln_save_temp:
                // A template is saved only for a non-empty body; the title dialog's answer comes
                // back to askRemoveCommon.
                if (edtBodySms.getText().length() > 0) {
                    baseDialogEdittextView = new BaseDialogEdittextView(getContext(), getString(R.string.fill_title), "Demo App");
                    baseDialogEdittextView.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    baseDialogEdittextView.setiClickAskRemoveCommon(this);
                    baseDialogEdittextView.show();
                }
                break;
        }
    }

    @OnClick(2131362746)
    public void onClickLayout() {

    }


    @Override
    public void clickBottomSheet(ItemBottomSheet itemBottomSheet, int clickPosition) {
        try {
            // Each tap flips the item's selection, so tapping a chosen number again removes it.
            itemBottomSheet.setSelect(!itemBottomSheet.isSelect());
            if (itemBottomSheet.isSelect()) {
                phoneList.add(itemBottomSheet.getText());
            } else {
                // Removes the first matching entry.
                phoneList.remove(itemBottomSheet.getText());
            }
            // List.toString gives "[a, b]"; removing the brackets and then replacing commas gives
            // "a; b", which replaces the first number shown.
            String phoneText = phoneList.toString().replaceAll("\\[", "").replaceAll("\\]", "");
            tvPhoneNumber.setText(phoneText.replaceAll(",", ";"));
            // The sheet closes after every tap, so each opening changes one number.
            bottomSheetImage.dismiss();
        } catch (Exception e) {
            MISACommon.handleException(e);

        }
    }

    @Override
    public void askRemoveCommon(boolean isRemove) {
        try {
            // True means the title was confirmed: the template (title, raw body with tokens still
            // in place) is added, the whole list is saved, and the adapter is rebuilt so the new
            // item is shown.
            if (isRemove) {
                tempList.add(new ConversionObject(baseDialogEdittextView.edtMessage.getText().toString(), edtBodySms.getText().toString()));
                saveArrayList(tempList, "temp sms");
                baseDialogEdittextView.dismiss();
                SMSTempAdapter smsTempAdapter = new SMSTempAdapter(getContext(), tempList);
                rcvTempSms.setAdapter(smsTempAdapter);
                lnTitle.setVisibility(View.VISIBLE);
            } else {
                baseDialogEdittextView.dismiss();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * save list sms temp
     */
    private void saveArrayList(ArrayList<ConversionObject> list, String key) {
        Gson gson = new Gson();
        // The whole list is serialised and overwrites the value stored under the key.
        String json = gson.toJson(list);
        PreferenceHelper.getInstance().putString(key, json);
    }

    /**
     * get list sms temp
     */
    public ArrayList<ConversionObject> getArrayList(String key) {
        Gson gson = new Gson();
        String json = PreferenceHelper.getInstance().getString(key, "");
        Type type = new TypeToken<ArrayList<ConversionObject>>() {
        }.getType();
        // Gives null when nothing is stored under the key, because the default is the empty
        // string.
        return gson.fromJson(json, type);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onClick(View view, int position, TextView key) {
        try {
            MISACommon.disableView(view);
            // Detached for the same reason as in afterTextChanged: the edits below would otherwise
            // trigger the watcher.
            edtBodySms.removeTextChangedListener(contentChange);
            int mPosition = edtBodySms.getSelectionStart();
            // Text before the caret, used to find where the partly typed token starts.
            String content = edtBodySms.getText().toString().substring(0, mPosition);
            // Removes the partial token from its last "@" up to the caret, e.g. "Hi @Na" with the
            // caret at 6 removes 3..6 and leaves "Hi ".
            edtBodySms.getText().replace(content.lastIndexOf("@"), content.length(), "");
            // After the removal the caret is at the old "@" position, so the suggestion's text and
            // a space go where the partial token was.
            edtBodySms.getText().insert(edtBodySms.getSelectionStart(), key.getText().toString() + " ");
            processFillColorMixingField(edtBodySms.getText());
            tvLength.setText(new StringBuilder(getString(R.string.number_of_characters)).append(" ").append(getRealMessage().length()));
            edtBodySms.addTextChangedListener(contentChange);
            rcvSuggest.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * get text start with key in ctrl.text?
     */
    public String getCurrentWordStartWithKey() {
        CharSequence text = edtBodySms.getText();
        int caret = edtBodySms.getSelectionStart();
        // Words are runs of non-whitespace; the loop stops at the first word whose range contains
        // the caret, including a caret just before or just after it.
        Pattern wordRegex = Pattern.compile("\\S+");
        Matcher wordMatcher = wordRegex.matcher(text);
        String resultKey = "";
        while (wordMatcher.find()) {
            String word;
            int wordStart = wordMatcher.start();
            int wordEnd = wordMatcher.end();
            if (wordStart <= caret && caret <= wordEnd) {
                word = text.subSequence(wordStart, wordEnd).toString();
                // Only a word that starts with "@" and has no second "@" is an unfinished token; a
                // complete "@Name@" has two and gives "".
                if (word.startsWith("@") && word.indexOf("@") == word.lastIndexOf("@") && word.lastIndexOf("@") <= caret) {
                    // Because the only "@" is at index 0, this returns the whole word, e.g. "@Na"
                    // for "Hi @Na" with the caret at 6, including any characters after the caret.
                    resultKey = word.substring(word.lastIndexOf("@"), word.length());
                }

                break;
            }
        }
        return resultKey;
    }


    /**
     * Tô màu các trường ghép
     */
    private void processFillColorMixingField(Editable text) {
        try {
            int color = CacheSetting.getInstance().getInt("CHANGE THEME APP SETTING ", 0);
            // First paints the whole text in the primary colour, then paints token spans over it
            // in the theme colour.
            text.setSpan(new ForegroundColorSpan(ContextCommon.getColor(getActivity(), R.color.primary)), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Goes through every form column, including Header/Footer and fields not in the
            // record, so any typed "@DisplayText@" is coloured even if it has no value.
            for (ColumnItem item : sColumnItems) {
                // A fresh snapshot for each column; spans do not change the text, so indexes stay
                // valid for the inner loop.
                String sourceString = text.toString();
                String findString = "@" + item.getDisplayText() + "@";
                int index = sourceString.indexOf(findString);
                if (index >= 0) {
                    while (index >= 0) {
                        text.setSpan(new ForegroundColorSpan(ThemeColorEvent.changeThemeResource(getActivity(), color)), index, findString.length() + index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // Continues after the match, e.g. "@A@ x @A@" finds 0, then searches from
                        // 3 and finds 6, then gets -1 and stops.
                        index = sourceString.indexOf(findString, index + findString.length());
                    }
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
