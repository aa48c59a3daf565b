/*
 * Shows the related-records sections of a record as rows of an outer RecyclerView, one row per
 * RelatedListItem, each with a header, an inner list and a show-all button. onBindViewHolder takes
 * the row's data from dataOfModuleByIdRelate by item id, or from dataOfModuleByModuleName when the
 * id is 0. It then switches on the EnumRelated module to a mapDataAdapter method. Most of these
 * first run a process method that flags which items show and sets the footer, then attach a fresh
 * inner adapter wired back to this class. Inner callbacks are forwarded to the listeners given
 * through the setters. The isShow flags are read only while binding.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.adapter;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.ybq.android.spinkit.SpinKitView;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.commontext.ContentCommon;
import vn.com.cyretro.amiscrmmisajsc.customview.layoutmanagerrecyclerview.DisableLinearLayoutManager;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.EnumRelated;
import vn.com.cyretro.amiscrmmisajsc.event.IClickTaskRelate;
import vn.com.cyretro.amiscrmmisajsc.event.ItemBaseClickListener;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickInterface;
import vn.com.cyretro.amiscrmmisajsc.event.OnLongClickRelate;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.IClickItemCommon;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ThemeColorEvent;
import vn.com.cyretro.amiscrmmisajsc.model.addattachment.AttachmentItem;
import vn.com.cyretro.amiscrmmisajsc.model.addnote.NoteItem;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;
import vn.com.cyretro.amiscrmmisajsc.model.detail.RevenueRecognition;
import vn.com.cyretro.amiscrmmisajsc.model.param.ParamSettingObject;
import vn.com.cyretro.amiscrmmisajsc.model.related.RelatedListItem;
import vn.com.cyretro.amiscrmmisajsc.model.routing.RoutingHistoryEntity;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.ToastUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.adapter.SelectDataAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.adapter.CommonAdapter;

/**
 * Des: adapter header relate
 */
public class RelateAdapter extends RecyclerView.Adapter<RelateAdapter.HeaderHolder>
        implements IClickTaskRelate, IClickItemCommon, BodyRelatedAdapter.OnClickAvatar, ItemBaseClickListener, OnLongClickRelate, EventRelatedAdapter.OnClickItemViewRelated {
    /**
     * Receives clicks on the header, first-icon, view and show-all areas of every row, through
     * HeaderHolder.onClick with the row's layout position. Nothing is sent while it is null.
     */
    private ItemClickInterface itemClickInterface;
    /**
     * Handed straight to each BodyRelatedAdapter built for the Note section, so note clicks do not
     * pass through this class.
     */
    private ClickNoteInterface clickNoteInterface;
    private OnLongClickRelate onLongClickListener;
    private OnClickItemViewRelated onClickItemViewRelated;
    /**
     * Receives the task clicks that onClickTaskRelate forwards from the Mission section.
     */
    private IClickTaskRelate iClickTaskRelate;
    /**
     * Used for string resources, inflation and every inner adapter.
     */
    private Activity context;
    /**
     * Rows of the outer list. This is the caller's list object, so setListData and outside changes
     * to that same list affect each other.
     */
    private List<RelatedListItem> list;
    /**
     * The Note and Attachment sections read these fields instead of the maps, and their
     * showInRelate flags are rewritten each time their section binds.
     */
    private List<NoteItem> noteItems;
    private List<AttachmentItem> attachmentItems;
    /**
     * Set through setRoutingHistoryEntities and read when a Route row binds.
     */
    private List<RoutingHistoryEntity> routingHistoryEntities;
    /**
     * Set through setListRevenueRecognition and passed whole to the SaleOrderRecordSale section,
     * with no three-item limit.
     */
    private List<RevenueRecognition> revenueRecognitions;
    /**
     * Serves as the show-all flag of the Event section: when true, every event gets showInRelate
     * true and the footer is left alone.
     */
    private boolean isClickCompleteEventButton = false;
    private int sizeListEventHaventDone;
    /**
     * Show-all flags, one per section (isShowCall for calls, isShowComplete for tasks). Each is
     * passed as isShowAll to its section's process method and, for CommonAdapter sections, to the
     * adapter as well. False keeps the section to three items.
     */
    private boolean isShowAllOp = false;
    private boolean isShowAllNote = false;
    private boolean isShowAllTicket = false;
    private boolean isShowAllAttachment = false;
    private boolean isShowAllSaleOrder = false;
    private boolean isShowCampaign = false;
    private boolean isShowContact = false;
    private boolean isShowAccount = false;
    private boolean isShowLead = false;
    private boolean isShowProduct = false;
    private boolean isShowCall = false;
    private boolean isShowQuote = false;
    private boolean isShowInvoiceRequest = false;
    private boolean isShowComplete = false;
    private List<ItemCommonObject> completeMission = new ArrayList<>();
    /**
     * Mission adapter made by the most recent Mission bind, and the only one updateStatusMission
     * redraws. It stays null until a Mission row has been bound.
     */
    private TaskRelatedAdapter taskRelatedAdapter;
    private int mIdRecord;
    private BaseFragment.FragmentNavigation fragmentNavigation;
    /**
     * Optional outer listeners. The forwarding methods check each one for null before calling it.
     */
    private OnClickOpportunityRelate onClickOpportunityRelate;
    private OnClickSpannel onClickSpannel;
    private String mTypeModule;
    /**
     * Per-module settings read once from EModule's cache in the constructor and handed to each
     * CommonAdapter. Later cache changes do not reach this adapter. The Account settings also
     * serve Customer rows.
     */
    private ParamSettingObject mParamSettingObjectOpportunity;
    private ParamSettingObject mParamSettingObjectSaleOrder;
    private ParamSettingObject mParamSettingObjectInvoiceRequest;
    private ParamSettingObject mParamSettingObjectCampaign;
    private ParamSettingObject mParamSettingObjectContact;
    private ParamSettingObject mParamSettingObjectAccount;
    private ParamSettingObject mParamSettingObjectTicket;
    private ParamSettingObject mParamSettingObjectQuote;
    private ParamSettingObject mParamSettingObjectLead;
    private ParamSettingObject mParamSettingObjectProduct;
    /**
     * Section data keyed by RelatedListItem id, used for any item whose id is not 0.
     */
    private HashMap<Integer, List<ItemCommonObject>> dataOfModuleByIdRelate;
    /**
     * Section data keyed by module name, used for items whose id is 0.
     */
    private HashMap<String, List<ItemCommonObject>> dataOfModuleByModuleName;
    private final CompositeDisposable mDisposable;
    /**
     * Outer avatar listener. It may stay null, in which case avatar taps are dropped.
     */
    private OnClickAvatar onClickAvatar;

    public RelateAdapter(List<RelatedListItem> list, Activity context, List<NoteItem> noteItems, List<AttachmentItem> attachmentItems, BaseFragment.FragmentNavigation fragmentNavigation, String mTypeModuleDetail, int mIdRecord, HashMap<Integer, List<ItemCommonObject>> dataOfModuleByIdRelate, HashMap<String, List<ItemCommonObject>> dataOfModuleByModuleName, CompositeDisposable mDisposable) {
        // Lists and maps are stored by reference, so the caller keeps sharing them with this
        // adapter.
        this.list = list;
        this.context = context;
        this.noteItems = noteItems;
        this.attachmentItems = attachmentItems;
        this.fragmentNavigation = fragmentNavigation;
        this.mTypeModule = mTypeModuleDetail;
        this.mIdRecord = mIdRecord;
        // EModule.valueOf(X.name()) resolves to the constant X itself, so each line reads that
        // module's cached settings.
        this.mParamSettingObjectCampaign = EModule.valueOf(EModule.Campaign.name()).getSettingParamCache();
        this.mParamSettingObjectOpportunity = EModule.valueOf(EModule.Opportunity.name()).getSettingParamCache();
        this.mParamSettingObjectSaleOrder = EModule.valueOf(EModule.SaleOrder.name()).getSettingParamCache();
        this.mParamSettingObjectInvoiceRequest = EModule.valueOf(EModule.InvoiceRequest.name()).getSettingParamCache();
        this.mParamSettingObjectContact = EModule.valueOf(EModule.Contact.name()).getSettingParamCache();
        this.mParamSettingObjectAccount = EModule.valueOf(EModule.Account.name()).getSettingParamCache();
        this.mParamSettingObjectProduct = EModule.valueOf(EModule.Product.name()).getSettingParamCache();
        this.mParamSettingObjectQuote = EModule.valueOf(EModule.Quote.name()).getSettingParamCache();
        this.mParamSettingObjectLead = EModule.valueOf(EModule.Lead.name()).getSettingParamCache();
        this.mParamSettingObjectTicket = EModule.valueOf(EModule.Ticket.name()).getSettingParamCache();
        this.dataOfModuleByIdRelate = dataOfModuleByIdRelate;
        this.dataOfModuleByModuleName = dataOfModuleByModuleName;
        this.mDisposable = mDisposable;
    }

    /**
     * map các dữ liệu lên adapter của tài khoản và khách hàng
     */
    private void mapDataAdapterAccount(String module, List<ItemCommonObject> data, RelatedListItem itemCommonAdapter, RecyclerView rcvBody, RelativeLayout btnShowAll, TextView tvFooter) {
        // Serves both Customer and Account rows. module is the row's own name, but the settings
        // are always Account's and the show-all flag is isShowAccount.
        try {
            // The show flags are set on data before the inner adapter receives it.
            processCampaignSuccess(data, btnShowAll, tvFooter, isShowAccount);
            CommonAdapter commonAdapter = new CommonAdapter(data
                    , mParamSettingObjectAccount, context, module, mTypeModule, isShowAccount, true);
            commonAdapter.setHasStableIds(true);
            rcvBody.setAdapter(commonAdapter);
            commonAdapter.setItemBaseClickListener(this);
            commonAdapter.setiClickItemCommonl(this);
            commonAdapter.setOnLongClickRelate(this, itemCommonAdapter);
        } catch (Exception e) {
            // A failure anywhere in the block is handed to handleException. If it happens before
            // setAdapter, the inner list keeps the adapter a recycled holder had before.
            MISACommon.handleException(e);
        }
    }

    /**
     * map các dữ liệu lên adapter của tệp đính kèm
     */
    private void mapDataAdapterAttachment(RecyclerView rcvBody, RelativeLayout btnShowAll, TextView tvFooter) {
        // Reached only when neither map holds data for the row. The list comes from
        // attachmentItems and the flag from setShowAllAttachment.
        try {
            processAttachementSuccess(attachmentItems, btnShowAll, tvFooter, isShowAllAttachment);
            AttachmentRelatedAdapter dataAdapter = new AttachmentRelatedAdapter(context, attachmentItems, isShowAllAttachment);
            dataAdapter.setHasStableIds(true);
            rcvBody.setAdapter(dataAdapter);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * map các dữ liệu lên adapter của gọi điện
     */
    private void mapDataAdapterCall(List<ItemCommonObject> data, RelatedListItem simpleRelatedItem, RecyclerView rcvBody, RelativeLayout btnShowAll, TextView tvFooter) {
        // isShowCall comes from setShowAllCall. Taps on a call come back through
        // onClickItemViewRelated and long presses through onLongClick, and both pass to the outer
        // listeners.
        try {
            processCallSuccess(data, btnShowAll, tvFooter, isShowCall);
            CallRelatedAdapter callRelatedAdapter = new CallRelatedAdapter(data, context, isShowCall);
            callRelatedAdapter.setHasStableIds(true);
            rcvBody.setAdapter(callRelatedAdapter);
            callRelatedAdapter.setOnClickItemViewRelated(this);
            callRelatedAdapter.setOnLongClickRelate(this, simpleRelatedItem);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * map các dữ liệu lên adapter của chiến dịch
     */
    private void mapDataAdapterCampaign(List<ItemCommonObject> data, RelatedListItem itemCommonAdapter, RecyclerView rcvBody, RelativeLayout btnShowAll, TextView tvFooter) {
        try {
            // The footer text is set before processing, so it is already in place when
            // processCampaignSuccess leaves it untouched for three or fewer items; in that case
            // the button is hidden anyway.
            tvFooter.setText(context.getString(R.string.show_all_related));
            processCampaignSuccess(data, btnShowAll, tvFooter, isShowCampaign);
            CommonAdapter commonAdapter = new CommonAdapter(data
                    , mParamSettingObjectCampaign, context, EModule.Campaign.name(), mTypeModule, isShowCampaign, true);
            commonAdapter.setHasStableIds(true);
            commonAdapter.setItemBaseClickListener(this);
            commonAdapter.setOnLongClickRelate(this, itemCommonAdapter);
            commonAdapter.setiClickItemCommonl(this);
            rcvBody.setAdapter(commonAdapter);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * map các dữ liệu lên adapter của liên hệ
     */
    private void mapDataAdapterContact(List<ItemCommonObject> data, RelatedListItem itemCommonAdapter, RecyclerView rcvBody, RelativeLayout btnShowAll, TextView tvFooter) {
        try {
            // Contact follows the common three-item rule with isShowContact.
            processCampaignSuccess(data, btnShowAll, tvFooter, isShowContact);
            CommonAdapter commonAdapter = new CommonAdapter(data
                    , mParamSettingObjectContact, context, EModule.Contact.name(), mTypeModule, isShowContact, true);
            commonAdapter.setHasStableIds(true);
            rcvBody.setAdapter(commonAdapter);
            commonAdapter.setItemBaseClickListener(this);
            commonAdapter.setiClickItemCommonl(this);
            commonAdapter.setOnLongClickRelate(this, itemCommonAdapter);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * map các dữ liệu lên adapter của sự kiện
     */
    private void mapDataAdapterEvent(List<ItemCommonObject> data, RelatedListItem itemCommonAdapter, RecyclerView rcvBody, RelativeLayout btnShowAll, TextView tvFooter) {
        // isClickCompleteEventButton is the show-all flag here. EventRelatedAdapter itself gets no
        // flag, only the items with their showInRelate marks.
        try {
            processEventSuccess(data, btnShowAll, tvFooter, isClickCompleteEventButton);
            EventRelatedAdapter calendarAdapter = new EventRelatedAdapter(context, data);
            calendarAdapter.setHasStableIds(true);
            calendarAdapter.setOnClickItemViewRelated(this);
            calendarAdapter.setOnLongClickRelate(this, itemCommonAdapter);
            rcvBody.setAdapter(calendarAdapter);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * map các dữ liệu lên adapter của yêu cầu lập hóa đơn
     */
    private void mapDataAdapterInvoiceRequest(List<ItemCommonObject> data, RelatedListItem itemCommonAdapter, RecyclerView rcvBody, RelativeLayout btnShowAll, TextView tvFooter) {
        try {
            // Invoice requests follow the common three-item rule with isShowInvoiceRequest.
            processCampaignSuccess(data, btnShowAll, tvFooter, isShowInvoiceRequest);
            CommonAdapter commonAdapter = new CommonAdapter(data
                    , mParamSettingObjectInvoiceRequest, context, EModule.InvoiceRequest.name(), mTypeModule, isShowInvoiceRequest, true);
            commonAdapter.setHasStableIds(true);
            commonAdapter.setItemBaseClickListener(this);
            commonAdapter.setOnLongClickRelate(this, itemCommonAdapter);
            commonAdapter.setiClickItemCommonl(this);
            rcvBody.setAdapter(commonAdapter);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * map các dữ liệu lên adapter của KH tiềm năng
     */
    private void mapDataAdapterLead(List<ItemCommonObject> data, RelatedListItem itemCommonAdapter, RecyclerView rcvBody, RelativeLayout btnShowAll, TextView tvFooter) {
        try {
            // Leads follow the common three-item rule with isShowLead.
            processCampaignSuccess(data, btnShowAll, tvFooter, isShowLead);
            CommonAdapter commonAdapter = new CommonAdapter(data
                    , mParamSettingObjectLead, context, EModule.Lead.name(), mTypeModule, isShowLead, true);
            commonAdapter.setHasStableIds(true);
            rcvBody.setAdapter(commonAdapter);
            commonAdapter.setItemBaseClickListener(this);
            commonAdapter.setiClickItemCommonl(this);
            commonAdapter.setOnLongClickRelate(this, itemCommonAdapter);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * map các dữ liệu lên adapter của ghi chú
     */
    private void mapDataAdapterNote(RecyclerView rcvBody, RelativeLayout btnShowAll, int position, TextView tvFooter) {
        // position is the outer row index. It is given to BodyRelatedAdapter together with the
        // detail module and record id. Avatar taps come back through onClickAvatar.
        try {
            processNoteSuccess(noteItems, btnShowAll, tvFooter, isShowAllNote);
            BodyRelatedAdapter bodyRelatedAdapter = new BodyRelatedAdapter(noteItems, context, mTypeModule, mIdRecord, position);
            bodyRelatedAdapter.setHasStableIds(true);
            bodyRelatedAdapter.setClickNoteInterface(clickNoteInterface);
            bodyRelatedAdapter.setOnClickAvatar(this);
            rcvBody.setAdapter(bodyRelatedAdapter);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * map các dữ liệu lên adapter của cơ hội
     */
    private void mapDataAdapterOpportunity(List<ItemCommonObject> data, RelatedListItem itemCommonAdapter, RecyclerView rcvBody, RelativeLayout btnShowAll, TextView tvFooter) {
        try {
            // The footer text is reset first because holders are recycled across sections and
            // processOpportunitySuccess writes the footer only when some item is hidden.
            tvFooter.setText(context.getString(R.string.show_all_related));
            processOpportunitySuccess(data, btnShowAll, tvFooter, isShowAllOp);
            CommonAdapter commonAdapter = new CommonAdapter(data
                    , mParamSettingObjectOpportunity, context, EModule.Opportunity.name(), mTypeModule, isShowAllOp, true);
            commonAdapter.setHasStableIds(true);
            commonAdapter.setItemBaseClickListener(this);
            commonAdapter.setiClickItemCommonl(this);
            commonAdapter.setOnLongClickRelate(this, itemCommonAdapter);
            rcvBody.setAdapter(commonAdapter);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * map các dữ liệu lên adapter của sản phẩm
     */
    private void mapDataAdapterProduct(List<ItemCommonObject> data, RelatedListItem itemCommonAdapter, RecyclerView rcvBody, RelativeLayout btnShowAll, TextView tvFooter) {
        try {
            processCampaignSuccess(data, btnShowAll, tvFooter, isShowProduct);
            CommonAdapter commonAdapter = new CommonAdapter(data
                    , mParamSettingObjectProduct, context, EModule.Product.name(), mTypeModule, isShowProduct, true);
            commonAdapter.setHasStableIds(true);
            commonAdapter.setItemBaseClickListener(this);
            commonAdapter.setiClickItemCommonl(this);
            commonAdapter.setOnLongClickRelate(this, itemCommonAdapter);
            rcvBody.setAdapter(commonAdapter);
            // These checks replace the button state set by processCampaignSuccess, using the size
            // of the list stored in dataOfModuleByIdRelate under the row id. Net result: the
            // button is hidden when isShowProduct is true; otherwise it shows only when that list
            // has more than three items, so four products show it and three hide it.
            if (dataOfModuleByIdRelate.get(itemCommonAdapter.getiD()).size() > 3) {
                btnShowAll.setVisibility(View.VISIBLE);
            } else {
                btnShowAll.setVisibility(View.GONE);
            }
            if (isShowProduct) {
                btnShowAll.setVisibility(View.GONE);
            } else {
                btnShowAll.setVisibility(View.VISIBLE);
                if (dataOfModuleByIdRelate.get(itemCommonAdapter.getiD()).size() > 3) {
                    btnShowAll.setVisibility(View.VISIBLE);
                } else {
                    btnShowAll.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * map các dữ liệu lên adapter của báo giá
     */
    private void mapDataAdapterQuote(List<ItemCommonObject> data, RelatedListItem itemCommonAdapter, RecyclerView rcvBody, RelativeLayout btnShowAll, TextView tvFooter) {
        try {
            // Quotes follow the common three-item rule with isShowQuote.
            processCampaignSuccess(data, btnShowAll, tvFooter, isShowQuote);
            CommonAdapter commonAdapter = new CommonAdapter(data
                    , mParamSettingObjectQuote, context, EModule.Quote.name(), mTypeModule, isShowQuote, true);
            commonAdapter.setHasStableIds(true);
            rcvBody.setAdapter(commonAdapter);
            commonAdapter.setItemBaseClickListener(this);
            commonAdapter.setiClickItemCommonl(this);
            commonAdapter.setOnLongClickRelate(this, itemCommonAdapter);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * map các dữ liệu lên adapter của lịch sử chia doanh thu
     */
    private void mapDataAdapterRevenueRecognition(RelatedListItem itemCommonAdapter, RecyclerView rcvBody, RelativeLayout btnShowAll, TextView tvFooter) {
        try {
            // Entries are not trimmed to three, and btnShowAll and tvFooter are not touched, so
            // the button stays hidden from the reset at the start of the bind. A tap on an entry
            // goes to onAvatarRevenueRecognitionClick of onClickItemViewRelated.
            RevenueRecognitionAdapter adapter = new RevenueRecognitionAdapter(RevenueRecognition -> {
                onClickItemViewRelated.onAvatarRevenueRecognitionClick(RevenueRecognition);
            });
            adapter.setHasStableIds(true);
            adapter.addList(revenueRecognitions);
            rcvBody.setAdapter(adapter);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * map các dữ liệu lên adapter của lịch sử phân luồng
     */
    private void mapDataAdapterRoutingHistory(RelatedListItem itemCommonAdapter, RecyclerView rcvBody, RelativeLayout btnShowAll, TextView tvFooter) {
        try {
            // The whole routingHistoryEntities list is shown without a three-item limit, and a
            // selected entry goes to onRoutingHistorySelected of onClickItemViewRelated.
            RoutingRelatedAdapter adapter = new RoutingRelatedAdapter(RoutingHistoryEntity -> {
                onClickItemViewRelated.onRoutingHistorySelected(RoutingHistoryEntity);
            });
            adapter.setHasStableIds(true);
            adapter.addList(routingHistoryEntities);
            rcvBody.setAdapter(adapter);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    /**
     * map các dữ liệu lên adapter của đơn hàng
     */
    private void mapDataAdapterSaleOrder(List<ItemCommonObject> data, RelatedListItem itemCommonAdapter, RecyclerView rcvBody, RelativeLayout btnShowAll, TextView tvFooter) {
        try {
            // Same footer reset as the opportunity section, followed by processSaleOrderSuccess
            // with isShowAllSaleOrder.
            tvFooter.setText(context.getString(R.string.show_all_related));
            processSaleOrderSuccess(data, btnShowAll, tvFooter, isShowAllSaleOrder);
            CommonAdapter commonAdapter = new CommonAdapter(data
                    , mParamSettingObjectSaleOrder, context, EModule.SaleOrder.name(), mTypeModule, isShowAllSaleOrder, true);
            commonAdapter.setHasStableIds(true);
            commonAdapter.setItemBaseClickListener(this);
            commonAdapter.setOnLongClickRelate(this, itemCommonAdapter);
            commonAdapter.setiClickItemCommonl(this);
            rcvBody.setAdapter(commonAdapter);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * map các dữ liệu lên adapter của công việc
     */
    private void mapDataAdapterTask(List<ItemCommonObject> data, RelatedListItem simpleRelatedItem, RecyclerView rcvBody, RelativeLayout btnShowAll, TextView tvFooter) {
        try {
            // isShowComplete is the show-all flag. The new adapter replaces taskRelatedAdapter, so
            // when there are several Mission rows only the last one bound is kept for
            // updateStatusMission.
            processMissionSuccess(data, btnShowAll, tvFooter, isShowComplete);
            taskRelatedAdapter = new TaskRelatedAdapter(context, data);
            taskRelatedAdapter.setHasStableIds(true);
            taskRelatedAdapter.setiClickTaskRelate(this);
            taskRelatedAdapter.setOnLongClickRelate(this, simpleRelatedItem);
            rcvBody.setAdapter(taskRelatedAdapter);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * map các dữ liệu lên adapter của yêu cầu cần hỗ trợ
     */
    private void mapDataAdapterTicket(List<ItemCommonObject> data, RelatedListItem itemCommonAdapter, RecyclerView rcvBody, RelativeLayout btnShowAll, TextView tvFooter) {
        try {
            // Tickets follow the common three-item rule with isShowAllTicket.
            processCampaignSuccess(data, btnShowAll, tvFooter, isShowAllTicket);
            CommonAdapter commonAdapter = new CommonAdapter(data
                    , mParamSettingObjectTicket, context, EModule.Ticket.name(), mTypeModule, isShowAllTicket, true);
            commonAdapter.setHasStableIds(true);
            rcvBody.setAdapter(commonAdapter);
            commonAdapter.setItemBaseClickListener(this);
            commonAdapter.setiClickItemCommonl(this);
            commonAdapter.setOnLongClickRelate(this, itemCommonAdapter);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * xử lý hiên thị dữ liệu của tệp đính kèm
     */
    private void processAttachementSuccess(List<AttachmentItem> data, RelativeLayout
            btnShowAll, TextView tvFooter, boolean isShowAll) {
        try {
            // countShow numbers every item and countNotShow counts those past the third. Example
            // with five attachments and isShowAll false: items 1 to 3 are shown, items 4 and 5 are
            // hidden, countNotShow is 2, the button appears and the footer carries 2.
            int countShow = 0;
            int countNotShow = 0;
            if (isShowAll) {
                for (AttachmentItem item : data) {
                    item.setShowInRelate(true);
                }
                btnShowAll.setVisibility(View.GONE);
            } else {
                for (Iterator<AttachmentItem> it = data.iterator(); it.hasNext(); ) {
                    AttachmentItem item = it.next();
                    countShow++;
                    if (countShow > 3) {
                        item.setShowInRelate(false);
                        countNotShow++;
                    } else {
                        item.setShowInRelate(true);
                    }
                }
                // With three or fewer items the button is not touched here, so it stays hidden as
                // onBindViewHolder left it.
                if (countShow > 3) {
                    btnShowAll.setVisibility(View.VISIBLE);
                    tvFooter.setText(context.getString(R.string.tv_relate_count_attachment_more, countNotShow));
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * xử lý hiên thị dữ liệu của gọi điện
     */
    private void processCallSuccess(List<ItemCommonObject> data, RelativeLayout btnShowAll, TextView tvFooter, boolean isShowAll) {
        try {
            // countShow numbers the calls still in play, countNotDoneCall counts those hidden past
            // the third, and countDoneCall counts calls whose CallDone field reads true.
            int countShow = 0;
            int countNotDoneCall = 0;
            int countDoneCall = 0;
            if (isShowAll) {
                // In show-all mode every call is flagged shown and the button is not touched, so
                // it stays hidden from the bind reset.
                for (ItemCommonObject object : data) {
                    object.setShowInRelate(true);
                }
            } else {
                for (Iterator<ItemCommonObject> it = data.iterator(); it.hasNext(); ) {
                    ItemCommonObject object = it.next();
                    // Calls with CallDone true are hidden and skipped before numbering, so they
                    // never take one of the three slots.
                    if (StringUtils.getBooleanValue(object.getDataObject(), EFieldName.CallDone.name())) {
                        countDoneCall++;
                        object.setShowInRelate(false);
                        continue;
                    }
                    countShow++;
                    if (countShow > 3) {
                        object.setShowInRelate(false);
                        countNotDoneCall++;
                    }
                }
                // The footer is chosen by the two counts. Example: six calls, two with CallDone
                // true and four without. The fourth of those four is hidden, so countNotDoneCall
                // is 1 and countDoneCall is 2. The combined text then gets 1 and 2 and the button
                // shows. With neither count above zero the button is hidden.
                if (countDoneCall > 0 && countNotDoneCall > 0) {
                    tvFooter.setText(context.getString(R.string.tv_relate_count_call_done_and_not_done, countNotDoneCall
                            , countDoneCall));
                    btnShowAll.setVisibility(View.VISIBLE);
                } else if (countDoneCall > 0 && countNotDoneCall == 0) {
                    tvFooter.setText(context.getString(R.string.tv_relate_count_call_done, countDoneCall));
                    btnShowAll.setVisibility(View.VISIBLE);
                } else if (countDoneCall == 0 && countNotDoneCall > 0) {
                    tvFooter.setText(context.getString(R.string.tv_relate_count_call_not_done, countNotDoneCall));
                    btnShowAll.setVisibility(View.VISIBLE);
                } else {
                    btnShowAll.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * xử lý hiên thị dữ liệu của chiến dịch
     */
    private void processCampaignSuccess(List<ItemCommonObject> data, RelativeLayout btnShowAll,
                                        TextView tvFooter, boolean isShowAll) {
        try {
            // The plain three-item rule used by most CommonAdapter sections, with no item treated
            // specially. Example with four items: items 1 to 3 are flagged shown, item 4 is
            // hidden, and the button appears with the show-all text. With exactly three items all
            // are shown and the button stays hidden.
            int countShow = 0;
            // Hidden first so that a recycled holder keeps no stale button. Only more than three
            // items turn it on again.
            btnShowAll.setVisibility(View.GONE);
            if (isShowAll) {
                for (ItemCommonObject object : data) {
                    object.setShowInRelate(true);
                }
                btnShowAll.setVisibility(View.GONE);
            } else {
                for (Iterator<ItemCommonObject> it = data.iterator(); it.hasNext(); ) {
                    ItemCommonObject object = it.next();
                    countShow++;
                    if (countShow > 3) {
                        object.setShowInRelate(false);
                    } else {
                        object.setShowInRelate(true);
                    }
                }
                if (countShow > 3) {
                    btnShowAll.setVisibility(View.VISIBLE);
                    tvFooter.setText(context.getString(R.string.show_all_related));
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * xử lý hiên thị dữ liệu của event
     */
    private void processEventSuccess(List<ItemCommonObject> data, RelativeLayout btnShowAll, TextView
            tvFooter, boolean isShowAll) {
        try {
            int countShow = 0;
            int countNotDoneCall = 0;
            int countDoneCall = 0;
            if (isShowAll) {
                for (ItemCommonObject object : data) {
                    object.setShowInRelate(true);
                }
            } else {
                for (Iterator<ItemCommonObject> it = data.iterator(); it.hasNext(); ) {
                    ItemCommonObject object = it.next();
                    // An event is counted in countDoneCall and hidden when
                    // StringUtils.checkNullOrEmptyString returns true for EventCheckinTime and
                    // both Lat and Long read as non-null. All other events go through the
                    // three-slot rule.
                    String eventCheckInTime = StringUtils.getStringValue(object.getDataObject(), EFieldName.EventCheckinTime.name());
                    Long latitude = StringUtils.getLongValue(object.getDataObject(), EFieldName.Lat.name());
                    Long longtitude = StringUtils.getLongValue(object.getDataObject(), EFieldName.Long.name());
                    if (StringUtils.checkNullOrEmptyString(eventCheckInTime) && latitude != null && longtitude != null) {
                        countDoneCall++;
                        object.setShowInRelate(false);
                        continue;
                    }
                    countShow++;
                    if (countShow > 3) {
                        object.setShowInRelate(false);
                        countNotDoneCall++;
                    }
                }

                // The footer is chosen in the same four ways as for calls, using the event
                // strings. The hidden count beyond three comes first, then countDoneCall.
                if (countDoneCall > 0 && countNotDoneCall > 0) {
                    tvFooter.setText(context.getString(R.string.tv_relate_count_event_done_and_not_done, countNotDoneCall
                            , countDoneCall));
                    btnShowAll.setVisibility(View.VISIBLE);
                } else if (countDoneCall > 0 && countNotDoneCall == 0) {
                    tvFooter.setText(context.getString(R.string.tv_relate_count_event_done, countDoneCall));
                    btnShowAll.setVisibility(View.VISIBLE);
                } else if (countDoneCall == 0 && countNotDoneCall > 0) {
                    tvFooter.setText(context.getString(R.string.tv_relate_count_event_not_done, countNotDoneCall));
                    btnShowAll.setVisibility(View.VISIBLE);
                } else {
                    btnShowAll.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * xử lý hiên thị dữ liệu của công việc
     */
    private void processMissionSuccess(List<ItemCommonObject> data, RelativeLayout btnShowAll, TextView
            tvFooter, boolean isShowAll) {
        try {
            int countShow = 0;
            int countNotDoneCall = 0;
            int countDoneCall = 0;
            if (isShowAll) {
                for (ItemCommonObject object : data) {
                    object.setShowInRelate(true);
                }
            } else {
                for (Iterator<ItemCommonObject> it = data.iterator(); it.hasNext(); ) {
                    ItemCommonObject object = it.next();
                    // Tasks whose StatusID reads 4 are counted in countDoneCall and hidden,
                    // outside the three slots. Example: five tasks, one with StatusID 4. The other
                    // four take slots 1 to 4 and the fourth is hidden, so both counts are 1 and
                    // the combined mission text is used.
                    if (StringUtils.getIntValue(object.getDataObject(), EFieldName.StatusID.name()) == 4) {
                        countDoneCall++;
                        object.setShowInRelate(false);
                        continue;
                    }
                    countShow++;
                    if (countShow > 3) {
                        object.setShowInRelate(false);
                        countNotDoneCall++;
                    }
                }
                if (countDoneCall > 0 && countNotDoneCall > 0) {
                    tvFooter.setText(context.getString(R.string.tv_relate_count_mission_done_and_not_done, countNotDoneCall
                            , countDoneCall));
                    btnShowAll.setVisibility(View.VISIBLE);
                } else if (countDoneCall > 0 && countNotDoneCall == 0) {
                    tvFooter.setText(context.getString(R.string.tv_relate_count_mission_done, countDoneCall));
                    btnShowAll.setVisibility(View.VISIBLE);
                } else if (countDoneCall == 0 && countNotDoneCall > 0) {
                    tvFooter.setText(context.getString(R.string.tv_relate_count_mission_not_done, countNotDoneCall));
                    btnShowAll.setVisibility(View.VISIBLE);
                } else {
                    btnShowAll.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * xử lý hiên thị dữ liệu của ghi chú
     */
    private void processNoteSuccess(List<NoteItem> data, RelativeLayout btnShowAll, TextView tvFooter, boolean isShowAll) {
        try {
            // The same three-item rule as processCampaignSuccess, applied to noteItems. Example:
            // five notes give three shown, two hidden and a visible button.
            int countShow = 0;
            btnShowAll.setVisibility(View.GONE);
            if (isShowAll) {
                for (NoteItem item : data) {
                    item.setShowInRelate(true);
                }
                btnShowAll.setVisibility(View.GONE);
            } else {
                for (Iterator<NoteItem> it = data.iterator(); it.hasNext(); ) {
                    NoteItem item = it.next();
                    countShow++;
                    if (countShow > 3) {
                        item.setShowInRelate(false);
                    } else {
                        item.setShowInRelate(true);
                    }
                }
                if (countShow > 3) {
                    btnShowAll.setVisibility(View.VISIBLE);
                    tvFooter.setText(context.getString(R.string.show_all_related));
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * xử lý hiên thị dữ liệu của cơ hội
     */
    private void processOpportunitySuccess(List<ItemCommonObject> data, RelativeLayout
            btnShowAll, TextView tvFooter, boolean isShowAll) {
        try {
            int countShow = 0;
            int countNotDoneOpp = 0;
            int countDoneOpp = 0;
            if (isShowAll) {
                for (ItemCommonObject object : data) {
                    object.setShowInRelate(true);
                }
            } else {
                for (Iterator<ItemCommonObject> it = data.iterator(); it.hasNext(); ) {
                    ItemCommonObject object = it.next();
                    // A ForecastType of 2 or 3 puts an opportunity in countDoneOpp and hides it.
                    // The else branch has the same effect as the continue in the sibling methods.
                    // Example: five opportunities, one with ForecastType 3. The other four take
                    // slots 1 to 4, the fourth is hidden, and the combined text gets 1 and 1.
                    if (StringUtils.getIntValue(object.getDataObject(), EFieldName.ForecastType.name()) == 3 ||
                            StringUtils.getIntValue(object.getDataObject(), EFieldName.ForecastType.name()) == 2) {
                        countDoneOpp++;
                        object.setShowInRelate(false);
                    } else {
                        countShow++;
                        if (countShow > 3) {
                            object.setShowInRelate(false);
                            countNotDoneOpp++;
                        }
                    }
                }
                if (countDoneOpp > 0 && countNotDoneOpp > 0) {
                    tvFooter.setText(context.getString(R.string.tv_relate_count_opp_done_and_not_done, countNotDoneOpp
                            , countDoneOpp));
                    btnShowAll.setVisibility(View.VISIBLE);
                } else if (countDoneOpp > 0 && countNotDoneOpp == 0) {
                    tvFooter.setText(context.getString(R.string.tv_relate_count_opp_done, countDoneOpp));
                    btnShowAll.setVisibility(View.VISIBLE);
                } else if (countDoneOpp == 0 && countNotDoneOpp > 0) {
                    tvFooter.setText(context.getString(R.string.tv_relate_count_not_opp_done, countNotDoneOpp));
                    btnShowAll.setVisibility(View.VISIBLE);
                } else {
                    btnShowAll.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * xử lý hiên thị dữ liệu của đơn hàng
     */
    private void processSaleOrderSuccess(List<ItemCommonObject> data, RelativeLayout
            btnShowAll, TextView tvFooter, boolean isShowAll) {
        try {
            int countShow = 0;
            int countNotDoneOpp = 0;
            int countDoneOpp = 0;
            if (isShowAll) {
                for (ItemCommonObject object : data) {
                    object.setShowInRelate(true);
                }
            } else {
                for (Iterator<ItemCommonObject> it = data.iterator(); it.hasNext(); ) {
                    ItemCommonObject object = it.next();
                    // A StatusID of 3 moves an order into countDoneOpp and hides it. The counter
                    // names are shared with the opportunity method.
                    if (StringUtils.getIntValue(object.getDataObject(), EFieldName.StatusID.name()) == 3) {
                        countDoneOpp++;
                        object.setShowInRelate(false);
                        continue;
                    }
                    countShow++;
                    if (countShow > 3) {
                        object.setShowInRelate(false);
                        countNotDoneOpp++;
                    }
                }

                if (countDoneOpp > 0 && countNotDoneOpp > 0) {
                    tvFooter.setText(context.getString(R.string.tv_relate_count_saleorder_done_and_not_done, countNotDoneOpp
                            , countDoneOpp));
                    btnShowAll.setVisibility(View.VISIBLE);
                } else if (countDoneOpp > 0 && countNotDoneOpp == 0) {
                    tvFooter.setText(context.getString(R.string.tv_relate_count_saleorder_done, countDoneOpp));
                    btnShowAll.setVisibility(View.VISIBLE);
                } else if (countDoneOpp == 0 && countNotDoneOpp > 0) {
                    tvFooter.setText(context.getString(R.string.tv_relate_count_saleorder_not_done, countNotDoneOpp));
                    btnShowAll.setVisibility(View.VISIBLE);
                } else {
                    btnShowAll.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * thực hiện callback khi ấn vào avatar
     **/
    @Override
    public void onClickAvatar() {
        try {
            // Reached from the Note section's BodyRelatedAdapter. Nothing happens when no outer
            // listener is set.
            if (onClickAvatar != null) {
                onClickAvatar.onClickAvatar();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * thực hiện callback khi chọn text span
     **/
    @Override
    public void onClickItemCommon(View v, ContentCommon commonItem, String paramName, int subSectionId, ItemCommonObject itemCommonObject) {
        // Forwards taps on linked text from the CommonAdapter sections, which register this class
        // through setiClickItemCommonl. Unlike its siblings it has no try block, so an exception
        // from the listener reaches the caller.
        if (onClickSpannel != null) {
            onClickSpannel.onClickSpannelText(v, commonItem, paramName, subSectionId, itemCommonObject);
        }
    }

    /**
     * thực hiện nếu ấn vào cơ hội
     **/
    @Override
    public void onClickItemRecord(View v, int position, ItemCommonObject itemCommonObject, String paramName) {
        try {
            // Forwards to onClickTypeControl20And21 of onClickOpportunityRelate with the same
            // arguments. Nothing happens when it is null.
            if (onClickOpportunityRelate != null) {
                onClickOpportunityRelate.onClickTypeControl20And21(v, position, itemCommonObject, paramName);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * thực hiện nếu ấn vào item
     **/
    @Override
    public void onClickItemViewRelated(View v, int position, String mTypeModuleRelate, List<ItemCommonObject> list) {
        try {
            // Reached from the Call and Event sections, which register this class. The event goes
            // on unchanged to the outer listener.
            if (onClickItemViewRelated != null) {
                onClickItemViewRelated.onClickItemViewRelated(v, position, mTypeModuleRelate, list);
            }
        } catch (Exception e) {
            try {
                MISACommon.handleException(e);
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }
    }

    /**
     * thực hiện nếu ấn vào công việc
     **/
    @Override
    public void onClickTaskRelate(View v, int position, ItemCommonObject data, SpinKitView progressBar) {
        try {
            // The Mission adapter reports here. With no outer listener set, nothing is logged or
            // forwarded. The outer callback gets the same arguments, including the spinner view of
            // the tapped task.
            if (iClickTaskRelate != null) {
                // position belongs to the task list, so it may be outside the related list
                if (position >= 0 && position < list.size()) {
                    Log.e("===vvv===", String.valueOf(list.get(position).getAlias()));
                }
                iClickTaskRelate.onClickTaskRelate(v, position, data, progressBar);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * thực hiện khi ấn giữ item
     **/
    @Override
    public void onLongClick(View view, int position, List<ItemCommonObject> list, String type, int index) {
        try {
            // Inner adapters that were given setOnLongClickRelate(this, item) deliver long presses
            // here. The arguments go through unchanged.
            if (onLongClickListener != null) {
                onLongClickListener.onLongClick(view, position, list, type, index);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * set list dữ liệu
     **/
    public void setListData(List<RelatedListItem> list, boolean isClear) {
        // Appends whenever the current list exists. If this.list is null, the call changes nothing
        // and sends no notify. isClear empties the list before the new items are added.
        if (this.list != null) {
            if (isClear) {
                this.list.clear();
            }
            // If list is the same object as this.list and isClear is true, clear empties it first
            // and nothing is added back. A null list makes addAll throw a NullPointerException,
            // which this method does not catch.
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * cập nhật status công việc
     **/
    public void updateStatusMission(int pos) {
        try {
            // Redraws the whole task list of the most recent Mission section. If no Mission row
            // has been bound yet, taskRelatedAdapter is null and the resulting
            // NullPointerException goes to handleException.
            taskRelatedAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onBindViewHolder(HeaderHolder holder, int position) {
        try {
            // Holders are recycled across sections and the process methods only ever switch this
            // button on, so it is hidden first. Otherwise a button from a previous row could stay
            // visible.
            holder.btnShowAll.setVisibility(View.GONE);
            RelatedListItem item = list.get(position);
            // Rows whose module checkContainModule rejects only hide rlHeader. The rest of the
            // holder keeps whatever it showed before.
            if (EnumRelated.checkContainModule(item.getModule())) {
                holder.rlHeader.setVisibility(View.VISIBLE);
                // Theme index read from settings, defaulting to 0. It is used only at the end, to
                // pick the show-all button background.
                int value = CacheSetting.getInstance().getInt("CHANGE THEME APP SETTING ", 0);
                holder.tvHeader.setText(item.getRelatedName().toUpperCase());
                // Only SaleOrder rows that ask for a summary show it. Every other row hides it, so
                // a recycled holder drops an old summary.
                if (item.getModule().equalsIgnoreCase(EModule.SaleOrder.name())) {
                    if (item.isShowSummary()) {
                        holder.tvSummary.setVisibility(View.VISIBLE);
                        holder.tvSummary.setText(item.getSummary());
                    } else {
                        holder.tvSummary.setVisibility(View.GONE);
                    }
                } else {
                    holder.tvSummary.setVisibility(View.GONE);
                }
                // rlFirst is hidden when this detail screen belongs to Offer or Campaign, for
                // product-bought rows, and for SaleOrderRecordSale rows. rlView is shown only for
                // product-bought rows.
                if (mTypeModule.equalsIgnoreCase(EModule.Offer.name()) || mTypeModule.equalsIgnoreCase(EModule.Campaign.name())
                        || item.isProductBuyed() || item.getModule().equalsIgnoreCase(EnumRelated.SaleOrderRecordSale.name())) {
                    holder.rlFirst.setVisibility(View.GONE);
                } else {
                    holder.rlFirst.setVisibility(View.VISIBLE);
                }
                if (item.isProductBuyed()) {
                    holder.rlView.setVisibility(View.VISIBLE);
                } else {
                    holder.rlView.setVisibility(View.GONE);
                }
                // Shown by default. The Route and SaleOrderRecordSale branches hide it again
                // below.
                holder.lnControl.setVisibility(View.VISIBLE);
                holder.rcvBody.setHasFixedSize(true);
                holder.rcvBody.setItemViewCacheSize(100);
                // A new DisableLinearLayoutManager is set on every bind, replacing the one from
                // any earlier row.
                holder.rcvBody.setLayoutManager(new DisableLinearLayoutManager(context
                        , LinearLayoutManager.VERTICAL, false));
                List<ItemCommonObject> data;
                // valueOf needs the exact constant name and throws IllegalArgumentException for
                // any other name. The outer catch takes that exception, leaving the row half
                // bound.
                EnumRelated typeRelated = EnumRelated.valueOf(item.getModule());
                // When neither map has an entry for the row, only Note, Attachment and Route can
                // show a body, because they read their own list fields. Every other module leaves
                // the body hidden.
                if (!dataOfModuleByIdRelate.containsKey(item.getiD()) && !dataOfModuleByModuleName.containsKey(item.getModule())) {
                    holder.rcvBody.setVisibility(View.GONE);
                    if (typeRelated.name().equalsIgnoreCase(EnumRelated.Note.name())) {
                        holder.rcvBody.setVisibility(View.VISIBLE);
                        mapDataAdapterNote(holder.rcvBody, holder.btnShowAll, position, holder.tvFooter);
                    }
                    if (typeRelated.name().equalsIgnoreCase(EnumRelated.Attachment.name())) {
                        holder.rcvBody.setVisibility(View.VISIBLE);
                        mapDataAdapterAttachment(holder.rcvBody, holder.btnShowAll, holder.tvFooter);
                    }
                    if (typeRelated.name().equalsIgnoreCase(EnumRelated.Route.name())) {
                        holder.rcvBody.setVisibility(View.VISIBLE);
                        holder.lnControl.setVisibility(View.GONE);
                        mapDataAdapterRoutingHistory(item, holder.rcvBody, holder.btnShowAll, holder.tvFooter);
                    }
                } else {
                    // An id of 0 means the data is keyed by module name. Example: an item with id
                    // 0 and module Call reads dataOfModuleByModuleName.get("Call"), while one with
                    // id 12 reads dataOfModuleByIdRelate.get(12).
                    if (item.getiD() == 0) {
                        data = dataOfModuleByModuleName.get(item.getModule());
                    } else {
                        data = dataOfModuleByIdRelate.get(item.getiD());
                    }
                    holder.rcvBody.setVisibility(View.VISIBLE);
                    // Each case hands the data to its section's map method. Customer falls through
                    // to the Account case.
                    switch (typeRelated) {
                        case Lead:
                            mapDataAdapterLead(data, item, holder.rcvBody, holder.btnShowAll, holder.tvFooter);
                            break;
                        case Call:
                            mapDataAdapterCall(data, item, holder.rcvBody, holder.btnShowAll, holder.tvFooter);
                            break;
                        case Event:
                            mapDataAdapterEvent(data, item, holder.rcvBody, holder.btnShowAll, holder.tvFooter);
                            break;
                        case Mission:
                            mapDataAdapterTask(data, item, holder.rcvBody, holder.btnShowAll, holder.tvFooter);
                            break;
                        case Product:
                            mapDataAdapterProduct(data, item, holder.rcvBody, holder.btnShowAll, holder.tvFooter);
                            break;
                        case Contact:
                            mapDataAdapterContact(data, item, holder.rcvBody, holder.btnShowAll, holder.tvFooter);
                            break;
                        case Customer:
                        case Account:
                            mapDataAdapterAccount(item.getModule(), data, item, holder.rcvBody, holder.btnShowAll, holder.tvFooter);
                            break;
                        case Opportunity:
                            mapDataAdapterOpportunity(data, item, holder.rcvBody, holder.btnShowAll, holder.tvFooter);
                            break;
                        case SaleOrder:
                            mapDataAdapterSaleOrder(data, item, holder.rcvBody, holder.btnShowAll, holder.tvFooter);
                            break;
                        case Campaign:
                            mapDataAdapterCampaign(data, item, holder.rcvBody, holder.btnShowAll, holder.tvFooter);
                            break;
                        case Quote:
                            mapDataAdapterQuote(data, item, holder.rcvBody, holder.btnShowAll, holder.tvFooter);
                            break;
                        case InvoiceRequest:
                            mapDataAdapterInvoiceRequest(data, item, holder.rcvBody, holder.btnShowAll, holder.tvFooter);
                            break;
                        case Ticket:
                            mapDataAdapterTicket(data, item, holder.rcvBody, holder.btnShowAll, holder.tvFooter);
                            break;
                        case SaleOrderRecordSale:
                            holder.rcvBody.setVisibility(View.VISIBLE);
                            holder.lnControl.setVisibility(View.GONE);
                            mapDataAdapterRevenueRecognition(item, holder.rcvBody, holder.btnShowAll, holder.tvFooter);
                            break;
                        case Routing:
                            // Routing rows use SelectDataAdapter in related mode. A short tap only
                            // shows a toast, while a long press goes to onRoutingSelected.
                            SelectDataAdapter dataAdapter = new SelectDataAdapter(data, context, EModule.Routing.name(), null, null);
                            dataAdapter.setAdapterFromRelated(true);
                            // data is assigned in two branches, so it is not effectively final.
                            // The anonymous class below needs this copy to capture it.
                            List<ItemCommonObject> finalData2 = data;
                            dataAdapter.setItemClickInterface(new ItemClickInterface() {
                                @Override
                                public void onClick(View view, int posision) {
                                    ToastUtils.showToastTop(context.getString(R.string.toast_the_skill_are_improving));
                                }

                                @Override
                                public void onClickBatch(View view, int position) {
                                    // The remaining callbacks just run the interface's default
                                    // behaviour.
                                    ItemClickInterface.super.onClickBatch(view, position);
                                }

                                @Override
                                public void onLongClick(View view, int position) {
                                    // Passes the inner position, the outer row's layout position
                                    // at the moment of the press, and the pressed record from the
                                    // captured list.
                                    onClickItemViewRelated.onRoutingSelected(view, position, holder.getLayoutPosition(), finalData2.get(position));
                                }

                                @Override
                                public void onCheckBox(boolean value, String alias, String aliasName) {
                                    ItemClickInterface.super.onCheckBox(value, alias, aliasName);
                                }

                                @Override
                                public void onCheckSwitch(View view, boolean isCheck, int positon) {
                                    ItemClickInterface.super.onCheckSwitch(view, isCheck, positon);
                                }

                                @Override
                                public void changeText(String text) {
                                    ItemClickInterface.super.changeText(text);
                                }
                            });
                            dataAdapter.setsIsTabRelate(true);
                            holder.rcvBody.setAdapter(dataAdapter);
                            break;
                        default:
                            // Modules without a case here get no body and no button. This includes
                            // Note, Attachment and Route when a map does hold data for them.
                            holder.rcvBody.setVisibility(View.GONE);
                            holder.btnShowAll.setVisibility(View.GONE);
                            break;
                    }
                }

                // A reloading row shows the spinner for 3000 ms, then hides it and clears the
                // item's reload flag. The no-argument Handler posts to the looper of the binding
                // thread. Until the delay ends the flag is still set, so a rebind during that time
                // starts another spinner cycle.
                if (item.isReload()) {
                    holder.progressbar.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(() -> {
                        holder.progressbar.setVisibility(View.GONE);
                        item.setReload(false);
                    }, 3000);
                } else {
                    holder.progressbar.setVisibility(View.GONE);
                }

                // Only the last row shows lnFooter.
                if (position == list.size() - 1) {
                    holder.lnFooter.setVisibility(View.VISIBLE);
                } else {
                    holder.lnFooter.setVisibility(View.GONE);
                }
                // The button background follows the theme index read at the start of the bind.
                holder.btnShowAll.setBackgroundResource(ThemeColorEvent.hoverItem(value));
            } else {
                holder.rlHeader.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Any exception ends the bind here. Views set before it keep their new state.
            MISACommon.handleException(e);
        }
    }

    @Override
    public HeaderHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every row inflates item_header_related, whatever the view type.
        View view = LayoutInflater.from(context).inflate(R.layout.item_header_related, viewGroup, false);
        return new HeaderHolder(view);
    }

    @Override
    public int getItemCount() {
        // Counts the row items only. The data inside each section adds no rows.
        return list.size();
    }

    public List<RelatedListItem> getList() {
        // Returns the live list, not a copy.
        return list;
    }

    public List<RoutingHistoryEntity> getRoutingHistoryEntities() {
        return routingHistoryEntities;
    }

    public boolean isClickCompleteEventButton() {
        return isClickCompleteEventButton;
    }

    public boolean isShowAccount() {
        return isShowAccount;
    }

    public boolean isShowComplete() {
        return isShowComplete;
    }

    public void setClickCompleteEventButton(boolean clickCompleteEventButton) {
        // Read as the Event section's show-all flag on the next bind.
        isClickCompleteEventButton = clickCompleteEventButton;
    }

    public void setClickNoteInterface(ClickNoteInterface clickNoteInterface) {
        this.clickNoteInterface = clickNoteInterface;
    }

    public void setItemClickInterface(ItemClickInterface itemClickInterface) {
        this.itemClickInterface = itemClickInterface;
    }

    public void setListCompleteMission(List<ItemCommonObject> completeMission) {
        this.completeMission = completeMission;
    }

    public void setListRevenueRecognition(List<RevenueRecognition> list) {
        this.revenueRecognitions = list;
    }

    public void setOnClickAvatar(OnClickAvatar onClickAvatar) {
        this.onClickAvatar = onClickAvatar;
    }

    public void setOnClickItemViewRelated(OnClickItemViewRelated onClickItemViewRelated) {
        this.onClickItemViewRelated = onClickItemViewRelated;
    }

    public void setOnClickOpportunityRelate(OnClickOpportunityRelate onClickOpportunityRelate) {
        this.onClickOpportunityRelate = onClickOpportunityRelate;
    }

    public void setOnClickSpannel(OnClickSpannel onClickSpannel) {
        this.onClickSpannel = onClickSpannel;
    }

    public void setOnLongClickListener(OnLongClickRelate onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
    }

    public void setRoutingHistoryEntities(List<RoutingHistoryEntity> routingHistoryEntities) {
        this.routingHistoryEntities = routingHistoryEntities;
    }

    public void setShowAccount(boolean showAccount) {
        isShowAccount = showAccount;
    }

    /**
     * The show-all setters change only the flag. The section reflects the change once its row is
     * bound again, for example after a notify call.
     */
    public void setShowAllAttachment(boolean showAllAttachment) {
        isShowAllAttachment = showAllAttachment;
    }

    /**
     * Sets isShowCall, the Call section's flag.
     */
    public void setShowAllCall(boolean showAllCall) {
        isShowCall = showAllCall;
    }

    public void setShowAllInvoiceRequest(boolean showAllInvoiceRequest) {
        isShowInvoiceRequest = showAllInvoiceRequest;
    }

    public void setShowAllNote(boolean showAllNote) {
        isShowAllNote = showAllNote;
    }

    public void setShowAllOp(boolean showAllOp) {
        isShowAllOp = showAllOp;
    }

    public void setShowAllQuote(boolean showQuote) {
        isShowQuote = showQuote;
    }

    public void setShowAllSaleOrder(boolean showAllContact) {
        isShowAllSaleOrder = showAllContact;
    }

    public void setShowAllTicket(boolean showAllTicket) {
        isShowAllTicket = showAllTicket;
    }

    public void setShowCampaign(boolean showCampaign) {
        isShowCampaign = showCampaign;
    }

    /**
     * isShowComplete is the Mission section's show-all flag.
     */
    public void setShowComplete(boolean showComplete) {
        isShowComplete = showComplete;
    }

    public void setShowContact(boolean showContact) {
        isShowContact = showContact;
    }

    public void setShowLead(boolean showLead) {
        isShowLead = showLead;
    }

    public void setShowProduct(boolean showProduct) {
        isShowProduct = showProduct;
    }

    public void setiClickTaskRelate(IClickTaskRelate iClickTaskRelate) {
        this.iClickTaskRelate = iClickTaskRelate;
    }

    /**
     * Outer avatar listener, reached through onClickAvatar from the Note section.
     */
    public interface OnClickAvatar {
        void onClickAvatar();
    }

    public interface OnClickSpannel {
        void onClickSpannelText(View v, ContentCommon commonItem, String paramName, int subSectionId, ItemCommonObject itemCommonObject);
    }

    /**
     * Outer listener for item taps and for the Routing, routing-history and revenue sections.
     * onRoutingSelected gets both the inner position and the outer row's layout position.
     */
    public interface OnClickItemViewRelated {
        void onClickItemViewRelated(View v, int position, String mTypeModuleRelate, List<ItemCommonObject> list);

        void onRoutingSelected(View v, int position, int recycleViewPos, ItemCommonObject itemCommonObject);

        void onAvatarRevenueRecognitionClick(RevenueRecognition revenueRecognition);

        void onRoutingHistorySelected(RoutingHistoryEntity routingHistoryEntity);
    }

    public interface OnClickOpportunityRelate {
        void onClickTypeControl20And21(View view, int position, ItemCommonObject object, String nameParam);
    }

    /**
     * Passed unchanged to each BodyRelatedAdapter of the Note section.
     */
    public interface ClickNoteInterface {
        void clickNoteEvent(NoteItem note, int type);
    }

    /**
     * One outer row. Its four tappable areas share onClick, so the listener tells them apart by
     * the view it receives.
     */
    public class HeaderHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        @BindView(R.id.tv_header)
        BaseSubHeaderTextView tvHeader;
        @BindView(R.id.ln_footer)
        LinearLayout lnFooter;
        @BindView(R.id.iv_first)
        ImageView ivFirst;
        @BindView(R.id.rcv_title)
        RecyclerView rcvBody;
        @BindView(R.id.rl_first)
        RelativeLayout rlFirst;
        @BindView(R.id.layout_title)
        RelativeLayout layoutHeader;
        @BindView(R.id.btn_show_all)
        RelativeLayout btnShowAll;
        @BindView(R.id.tv_footer)
        TextView tvFooter;
        @BindView(R.id.progressBar)
        SpinKitView progressbar;
        @BindView(R.id.rl_header)
        RelativeLayout rlHeader;
        @BindView(R.id.tv_summary)
        TextView tvSummary;
        @BindView(R.id.control)
        LinearLayout lnControl;
        @BindView(R.id.rlView)
        RelativeLayout rlView;

        public HeaderHolder(View itemView) {
            super(itemView);
            // Binding must come first, because the listener calls below use the bound fields.
            ButterKnife.bind(this, itemView);
            layoutHeader.setOnClickListener(this);
            rlFirst.setOnClickListener(this);
            rlView.setOnClickListener(this);
            btnShowAll.setOnClickListener(this);
            lnControl.setVisibility(View.VISIBLE);
        }

        @Override
        public void onClick(View v) {
            if (itemClickInterface != null) {
                // getLayoutPosition is the row's position as currently laid out, which can differ
                // from its adapter position while an update is pending.
                itemClickInterface.onClick(v, getLayoutPosition());
            }
        }

        @Override
        public boolean onLongClick(View view) {
            return true;
        }
    }

}
