/*
 * Decides whether the current user may perform an action on a module, working only through static
 * methods on nested enums. getPermissionByModule and getPermissionByModuleNoNotification call
 * setPermission, which reads per-module permission numbers cached as JSON in CacheLogin and tests
 * the action's bit, then narrow that result by the record's share level and always deny edit on
 * Product, Campaign and Offer. Only the first variant shows a denial dialog. Action and form-mode
 * codes are powers of two, so each one maps to a single bit position.
 */
package vn.com.cyretro.amiscrmmisajsc.enums;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.app.MSApplication;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.BaseDialogView;
import vn.com.cyretro.amiscrmmisajsc.model.permission.OwnerPermissionObject;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheLogin;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;

/**
 * Mô tả : class kiểm tra phân quyền module
 */

public class Permission {

    /**
     * Form modes as single-bit flags; arrayFormView lists them in bit order, so index i holds 2 to
     * the power i.
     */
    public enum EnumFormView {
        add(1),//0b1
        edit(2),//0b10
        view(4),//0b100
        generate(8),//0b1000
        convert(16),//0b10000
        massgenerate(32),//0b100000
        massConvert(64),//0b1000000
        saleOrderStateEdit(128),//0b10000000
        quickAdd(256),//0b100000000
        SaleOrderSaveState(512);//0b1000000000
        private int value;

        EnumFormView(int value) {
            this.value = value;
        }


        public static Integer[] arrayFormView() {
            Integer[] listFormView = {add.getValue(), edit.getValue(),
                    view.getValue(), generate.getValue(), convert.getValue(),
                    massgenerate.getValue(), massConvert.getValue(),
                    saleOrderStateEdit.getValue(), quickAdd.getValue(),
                    SaleOrderSaveState.getValue()
            };
            return listFormView;
        }

        /**
         * Maps one flag value back to its constant; any value that is not a single known flag,
         * such as 0 or the combination 3 (add plus edit), falls back to add.
         */
        public static EnumFormView getEnumFormView(int value) {
            switch (value) {
                case 1:
                    return add;
                case 2:
                    return edit;
                case 4:
                    return view;
                case 8:
                    return generate;
                case 16:
                    return convert;
                case 32:
                    return massgenerate;
                case 64:
                    return massConvert;
                case 128:
                    return saleOrderStateEdit;
                case 256:
                    return quickAdd;
                case 512:
                    return SaleOrderSaveState;
            }
            return add;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Share levels passed as typePermissionShare: view (1) and edit (2) narrow the module
     * permission in the two check methods, while all (3), like null or 0, adds no restriction.
     */
    public enum PermissionShare {
        view(1),
        edit(2),
        all(3);
        private int value;

        PermissionShare(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Module actions as single-bit flags, from view at bit 0 up to massShare at bit 24; a module's
     * cached permission number holds several of these bits at once.
     */
    public enum EModulePermission {
        view(1),//0b1
        add(2),//0b10
        edit(4),//0b100
        delete(8),//0b1000
        imports(16),//0b10000
        export(32),//0b100000
        sendEmail(64),//0b1000000
        massSendEmail(128),//0b10000000
        deleteEmail(256),//0b100000000
        mergeEmail(512),//0b1000000000
        massUpdate(1024),//0b10000000000
        massDelete(2048),//0b100000000000
        changeOwner(4096),//0b1000000000000
        massChangeOwner(8192),//0b10000000000000
        convert(16384),//0b100000000000000
        massConvert(32768),//0b1000000000000000
        share(65536),//0b10000000000000000
        print(131072),//0b100000000000000000
        mergeDuplicate(262144),//0b1000000000000000000
        uISetting(524288),//0b10000000000000000000
        tag(1048576),//0b100000000000000000000
        manage(2097152),//0b1000000000000000000000
        schedule(4194304),//0b10000000000000000000000
        getProcess(8388608),//0b100000000000000000000000
        massShare(16777216);//0b1000000000000000000000000
        private int value;

        EModulePermission(int value) {
            this.value = value;
        }

        /**
         * The actions still allowed under edit sharing: view, edit and convert.
         */
        public static Integer[] getListPermissionModule() {
            Integer[] listModule = {view.value, edit.value, convert.value};
            return listModule;
        }

        /**
         * Looks up the localized denial message for an action through the application held in
         * MSApplication.ApplicationHolder; every constant has a case, so the empty string is only
         * a fallback.
         */
        public static String getMesError(EModulePermission perNum) {
            switch (perNum) {
                case view:
                    return MSApplication.ApplicationHolder.application.getResources().getString(R.string.MP_View);
                case add:
                    return MSApplication.ApplicationHolder.application.getResources().getString(R.string.MP_Add);
                case edit:
                    return MSApplication.ApplicationHolder.application.getResources().getString(R.string.MP_Edit);
                case delete:
                    return MSApplication.ApplicationHolder.application.getResources().getString(R.string.MP_Delete);
                case imports:
                    return MSApplication.ApplicationHolder.application.getResources().getString(R.string.MP_Import);
                case export:
                    return MSApplication.ApplicationHolder.application.getResources().getString(R.string.MP_Export);
                case sendEmail:
                    return MSApplication.ApplicationHolder.application.getResources().getString(R.string.MP_SendEmail);
                case massSendEmail:
                    return MSApplication.ApplicationHolder.application.getResources().getString(R.string.MP_MassSendEmail);
                case deleteEmail:
                    return MSApplication.ApplicationHolder.application.getResources().getString(R.string.MP_DeleteEmail);
                case mergeEmail:
                    return MSApplication.ApplicationHolder.application.getResources().getString(R.string.MP_MergeEmail);
                case massUpdate:
                    return MSApplication.ApplicationHolder.application.getResources().getString(R.string.MP_MassUpdate);
                case massDelete:
                    return MSApplication.ApplicationHolder.application.getResources().getString(R.string.MP_MassDelete);
                case changeOwner:
                    return MSApplication.ApplicationHolder.application.getResources().getString(R.string.MP_ChangeOwner);
                case massChangeOwner:
                    return MSApplication.ApplicationHolder.application.getResources().getString(R.string.MP_MassChangeOwner);
                case convert:
                    return MSApplication.ApplicationHolder.application.getResources().getString(R.string.MP_Convert);
                case massConvert:
                    return MSApplication.ApplicationHolder.application.getResources().getString(R.string.MP_MassConvert);
                case share:
                    return MSApplication.ApplicationHolder.application.getResources().getString(R.string.MP_Share);
                case print:
                    return MSApplication.ApplicationHolder.application.getResources().getString(R.string.MP_Print);
                case mergeDuplicate:
                    return MSApplication.ApplicationHolder.application.getResources().getString(R.string.MP_MergeDuplicate);
                case uISetting:
                    return MSApplication.ApplicationHolder.application.getResources().getString(R.string.MP_UiSetting);
                case tag:
                    return MSApplication.ApplicationHolder.application.getResources().getString(R.string.MP_Tag);
                case manage:
                    return MSApplication.ApplicationHolder.application.getResources().getString(R.string.MP_Manage);
                case schedule:
                    return MSApplication.ApplicationHolder.application.getResources().getString(R.string.MP_Schedule);
                case getProcess:
                    return MSApplication.ApplicationHolder.application.getResources().getString(R.string.MP_GetProcess);
                case massShare:
                    return MSApplication.ApplicationHolder.application.getResources().getString(R.string.MP_MassShare);
            }
            return "";
        }

        /**
         * Checks an action on a module and, when it is denied for any reason, shows a dialog with
         * that action's denial message before returning false.
         */
        public static boolean getPermissionByModule(Context context, String layoutCode, EModulePermission permissionNum, Integer typePermissionShare) {
            boolean result = false;
            try {
                // Starts from the bits cached for layoutCode; the later steps can only turn true
                // into false, never grant.
                result = setPermission(layoutCode, permissionNum);
                // A typePermissionShare of null or 0 skips the share narrowing entirely.
                if (typePermissionShare != null && typePermissionShare != 0) {
                    // Adding is exempt from share narrowing, so add under share view keeps the
                    // cached result.
                    if (add.value != permissionNum.value) {
                        // Share view allows only view: e.g. share 1 with edit (4) gives false.
                        if (typePermissionShare == PermissionShare.view.getValue() && view.value != permissionNum.value) {
                            result = false;
                        }

                        // Share edit allows only view, edit and convert: e.g. share 2 with delete
                        // (8) gives false, while with convert (16384) the cached result stands.
                        if (typePermissionShare == PermissionShare.edit.getValue() && !Arrays.asList(EModulePermission.getListPermissionModule()).contains(permissionNum.value)) {
                            result = false;
                        }
                    }
                }

                //Bỏ quyền edit Product, Campaign & Offer
                if (permissionNum.value == edit.value &&
                        (layoutCode.equalsIgnoreCase(EModule.Product.name()) || layoutCode.equalsIgnoreCase(EModule.Campaign.name()) || layoutCode.equalsIgnoreCase(EModule.Offer.name()))) {
                    // Edit is denied for Product, Campaign and Offer whatever the cache or share
                    // level says, comparing the layout code ignoring case.
                    result = false;
                }
                // The dialog follows every false outcome, including when the cache has no entry
                // for the module.
                if (!result) {
                    String mesError = getMesError(permissionNum);
                    Dialog dialog = new BaseDialogView(context, mesError, context.getResources().getString(R.string.app_name),
                            context.getResources().getString(R.string.accept), true);
                    // Clears the window background to transparent so only the dialog view's own
                    // drawing shows.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.show();
                }

            } catch (Exception e) {
                // Any exception, e.g. from a missing resource or a null dialog window, goes to
                // MISACommon.handleException and the result computed so far is returned.
                MISACommon.handleException(e);
            }
            return result;
        }

        /**
         * Runs the same checks as getPermissionByModule without showing a dialog; the Product,
         * Campaign and Offer edit denial returns false at once.
         */
        public static boolean getPermissionByModuleNoNotification(Context context, String layoutCode, EModulePermission permissionNum, Integer typePermissionShare) {
            boolean result = false;
            try {
                result = setPermission(layoutCode, permissionNum);
                if (typePermissionShare != null && typePermissionShare != 0) {
                    if (add.value != permissionNum.value) {
                        if (typePermissionShare == PermissionShare.view.getValue() && view.value != permissionNum.value) {
                            result = false;
                        }

                        if (typePermissionShare == PermissionShare.edit.getValue() && !Arrays.asList(EModulePermission.getListPermissionModule()).contains(permissionNum.value)) {
                            result = false;
                        }
                    }
                }

                //Bỏ quyền edit Product, Campaign & Offer
                if (permissionNum.value == edit.value) {
                    if (layoutCode.equalsIgnoreCase(EModule.Product.name()) || layoutCode.equalsIgnoreCase(EModule.Campaign.name()))
                        return false;
                    if (layoutCode.equalsIgnoreCase(EModule.Offer.name())) return false;
                }
            } catch (Exception e) {
                // Exceptions are passed to MISACommon.handleException and the result reached so
                // far is returned.
                MISACommon.handleException(e);
            }
            return result;
        }

        /**
         * Lists all action flags in bit order, so index i holds 2 to the power i; setPermission
         * relies on this to turn a bit position into an action. A new array is built on each call.
         */
        public static Integer[] permssionModuleArray() {
            Integer[] permssionModule = {
                    view.value,
                    add.value,
                    edit.value,
                    delete.value,
                    imports.value,
                    export.value,
                    sendEmail.value,
                    massSendEmail.value,
                    deleteEmail.value,
                    mergeEmail.value,
                    massUpdate.value,
                    massDelete.value,
                    changeOwner.value,
                    massChangeOwner.value,
                    convert.value,
                    massConvert.value,
                    share.value,
                    print.value,
                    mergeDuplicate.value,
                    uISetting.value,
                    tag.value,
                    manage.value,
                    schedule.value,
                    getProcess.value,
                    massShare.value
            };
            return permssionModule;
        }

        /**
         * Only reads: returns whether the cached permission number for moduleName has the bit of
         * permissionNum set, and stores nothing.
         */
        private static boolean setPermission(String moduleName, EModulePermission permissionNum) {
            boolean result = false;
            List<Integer> listPermission = new ArrayList<>();
            try {
                // Owner permissions are cached as a JSON list of OwnerPermissionObject under the
                // cacheOwnerPermission key, read with an empty string as the default.
                String dataJson = CacheLogin.getInstance().getString(EKeyCache.cacheOwnerPermission.name(), "");
                // Parsing happens only when StringUtils.checkNullOrEmptyString accepts the cached
                // text; otherwise the result stays false.
                if (StringUtils.checkNullOrEmptyString(dataJson)) {
                    Type listType = new TypeToken<List<OwnerPermissionObject>>() {
                    }.getType();
                    Gson gson = new Gson();
                    List<OwnerPermissionObject> listObject = gson.fromJson(dataJson, listType);
                    for (OwnerPermissionObject module : listObject) {
                        // Layout codes match case-sensitively here, unlike the case-insensitive
                        // module checks in the callers, and only the first matching entry is used.
                        if (module.getLayoutCode().equals(moduleName)) {
                            // Passes 25, the number of action flags, together with the module's
                            // permission number to ContextCommon.convertDecimalToBinary to get one
                            // digit per flag.
                            listPermission.addAll(ContextCommon.convertDecimalToBinary(permssionModuleArray().length, module.getPermission()));
                            break;
                        }
                    }
                    // Digit i stands for flag permssionModuleArray()[i], so a 1 at index 2 grants
                    // edit (4). If no module matched, the list is empty and the result stays
                    // false; the length guard skips any digits past the last flag.
                    for (int i = 0; i < listPermission.size(); i++) {
                        if (listPermission.get(i) == 1 && i < permssionModuleArray().length) {
                            if (permssionModuleArray()[i] == permissionNum.value) {
                                result = true;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Malformed JSON or a null field in an entry ends the check through
                // MISACommon.handleException, returning the result reached so far, normally false.
                MISACommon.handleException(e);
            }
            return result;
        }
    }
}
