/*
 * Shows the full body of one notification in a WebView. initView binds the views, lowers the
 * stored unread count by one, then calls initData, which reads the title, header color and detail
 * URI from the intent extras. If stored HTML exists, it is wrapped in a page and rendered at once.
 * Otherwise, when the network is available, onLoadData fetches the detail on a background thread,
 * saves it to the notification XML file and posts NotifyDataAfterLoad to the UI thread to render
 * it. Both paths count href attributes to decide whether the more bar shows, and tvMore opens the
 * first link found.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.notification;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseActivity;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.ismaclibrary.ISMAC;
import vn.com.cyretro.ismaclibrary.MISAISMACCommon;
import vn.com.cyretro.ismaclibrary.notification.NotificationEntity;
import vn.com.cyretro.ismaclibrary.notification.XMLHelper;
import vn.com.cyretro.ismaclibrary.service.ISMACService;

public class ISMACDetailActivity extends BaseActivity {
    LinearLayout lnBack, lnHead, lnMore;
    /**
     * link keeps the first href found and is only set while empty, so later scans leave it
     * unchanged.
     */
    String contentDetail, title, link;
    WebView wvContentDetail;
    /**
     * Read from the intent and passed through to the saved NotificationEntity.
     */
    boolean IsForceRead;
    TextView tvMore, txtNoNetWork;

    /**
     * Runs on the UI thread after onLoadData has stored the fetched HTML in contentDetail. It
     * prepends the escaped title, loads the HTML without the page wrapper used in initData, then
     * rescans for links.
     */
    private Runnable NotifyDataAfterLoad = new Runnable() {
        @Override
        public void run() {
            try {
                if (title != null) {
                    // htmlEncode escapes the title so characters such as < or & show as text
                    // instead of markup.
                    String material = "<br>" + "<center><b>" + TextUtils.htmlEncode(title) + "</b></center>" + "</br>";
                    contentDetail = material + contentDetail;
                }
                // render html
                wvContentDetail.loadDataWithBaseURL(null, contentDetail, "text/html", "UTF-8", null);

                // Matches href values in double quotes, single quotes or bare; group 1 holds the
                // value with its quotes, which is why tvMore strips double quotes before parsing
                // it.
                Pattern p = Pattern.compile("\\s*(?i)href\\s*=\\s*(\"([^\"]*\")|'[^']*'|([^'\">\\s]+))");
                Matcher m = p.matcher(contentDetail);
                int linksFound = 0;
                while (m.find()) {
                    linksFound++;
                    if (MISAISMACCommon.isNullOrEmpty(link)) {
                        link = m.group(1);
                    }
                }

                // The bar shows only for exactly one link; for example, 0 or 2 matches hide it.
                if (linksFound == 0 || linksFound > 1) {
                    lnMore.setVisibility(View.GONE);
                } else {
                    lnMore.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    View.OnClickListener onBack_Press = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                onBackPressed();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void initView() {
        try {
            lnBack = (LinearLayout) findViewById(R.id.lnBack);
            lnHead = (LinearLayout) findViewById(R.id.lnHead);
            lnMore = (LinearLayout) findViewById(R.id.lnMore);
            tvMore = findViewById(R.id.tvMore);
            txtNoNetWork = findViewById(R.id.txtNoNetWork);
            wvContentDetail = findViewById(R.id.wvContentDetail);
            wvContentDetail.getSettings();

            lnBack.setOnClickListener(onBack_Press);

            // Opening a detail counts as reading one notification; a zero total is left as is,
            // otherwise it drops by one and a local broadcast reports the new count.
            int countNoti = ISMAC.GetTotalNotification(this);
            if (countNoti != 0) {
                countNoti--;
                ISMAC.SetTotalNotification(this, countNoti);
                MISAISMACCommon.raiseLocalBroadcast_CountNotifycation(this);
            }
            // initData uses lnMore, lnHead, tvMore and wvContentDetail, so it runs after they are
            // looked up.
            initData();

            tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // link holds the quoted value from the regex; removing double quotes leaves
                    // the bare address for the ACTION_VIEW intent.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link.replaceAll("\"", "")));
                    startActivity(intent);
                }
            });
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onCreateBaseActivity(Bundle savedInstanceState) {

    }

    private void initData() {
        try {
            // Without extras nothing is loaded and the page stays blank.
            if (getIntent().getExtras() != null) {
                String detailUri;
                // -1 means no color was passed; any other int tints the header and the more
                // button.
                int colorHeader = getIntent().getIntExtra("COLOR", -1);
                if (colorHeader != -1) {
                    tvMore.setBackgroundColor(colorHeader);
                    lnHead.setBackgroundColor(colorHeader);
                }

                title = getIntent().getExtras().getString("TITLE");
                contentDetail = ISMAC.GetContentDetail(this);
                // The stored body is cleared after reading, so the next detail screen finds it
                // empty unless new content is stored.
                ISMAC.SetContentDetail(this, "");
                detailUri = getIntent().getExtras().getString("DETAILURI");
                IsForceRead = getIntent().getExtras().getBoolean("ISFORCEREAD");

                // Stored content is rendered locally; otherwise the detail is fetched from the
                // network.
                if (contentDetail != null && contentDetail.length() > 0) {
                    Pattern p = Pattern.compile("\\s*(?i)href\\s*=\\s*(\"([^\"]*\")|'[^']*'|([^'\">\\s]+))");
                    Matcher m = p.matcher(contentDetail);
                    int linksFound = 0;
                    while (m.find()) {
                        linksFound++;
                        if (MISAISMACCommon.isNullOrEmpty(link)) {
                            link = m.group(1);
                        }
                    }

                    if (linksFound == 0 || linksFound > 1) {
                        lnMore.setVisibility(View.GONE);
                    } else {
                        lnMore.setVisibility(View.VISIBLE);
                    }

                    if (title != null) {
                        String material = "<br>" + "<center><b>" + TextUtils.htmlEncode(title) + "</b></center>" + "</br>";
                        contentDetail = material + contentDetail;
                    }

                    //Bo height co dinh va dat width 100% de noi dung vua man hinh
                    String content = contentDetail.replaceAll("height=\"\\d{1,}\"", "");
                    // Example: width="640" height="480" becomes width="100%" with the height
                    // removed; the img rule in the style below also forces full width.
                    content = content.replaceAll("width=\"\\d{1,}\"", "width=\"100%\"");


                    // Wraps the content in a page with a device-width viewport, 16px body text and
                    // full-width images.
                    String source = "<!DOCTYPE html> "
                            + "<html lang=\"en\" xmlns=\"http://www.w3.org/1999/xhtml\">"
                            + "    <head>"
                            + "        <meta charset=\"utf-8\" />"
                            + "        <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">"
                            + "            <style>" +
                            "                body {" +
                            "                    font-size: 16px;" +
                            "                    font-family: '-apple-system','HelveticaNeue';" +
                            "                    padding: 0px 5px;" +
                            "                }" +
                            "                img{" +
                            "                    width:100%;" +
                            "                }" +
                            "            </style>" +
                            "            </head>" +
                            "    <body>"
                            + "        <!--Begin Content-->"
                            + content
                            + "        <!--end Content-->"
                            + "    </body>"
                            + "</html>";
                    // With a null base URL the page loads as about:blank, so relative links in the
                    // content have no site to resolve against.
                    wvContentDetail.loadDataWithBaseURL(null, source, "text/html", "UTF-8", null);
                } else {
                    //Neu co ket noi mang moi thuc hien lay du lieu
                    if (MISAISMACCommon.checkNetwork(this)) {
                        wvContentDetail.setVisibility(View.VISIBLE);
                        txtNoNetWork.setVisibility(View.GONE);
                        // The data arrives asynchronously; NotifyDataAfterLoad renders it when
                        // done.
                        onLoadData(this, detailUri);
                    } else {
                        wvContentDetail.setVisibility(View.GONE);
                        txtNoNetWork.setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (Exception exx) {
            // Failures are only logged, leaving the views as they were.
            Log.w("Exception", exx.toString());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.notification_detail;
    }

    public void onLoadData(Context context, String detailUri) {
        // The request runs on a new thread, so the handler below hands rendering back through
        // runOnUiThread.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    ISMACService.getNotificationDetail(detailUri, new ISMACService.OnResponse() {
                        @Override
                        public <T> void onResponse(T response) {
                            try {
                                // The response is read as an OkHttp ResponseBody holding a JSON
                                // object with ContentDetail, PushDate, NotificationID, SubContent
                                // and Title keys; a missing key throws and is only printed.
                                JSONObject jsonObject = new JSONObject(((ResponseBody) response).string());
                                if (jsonObject.length() > 0) {
                                    NotificationEntity notificationEntity = new NotificationEntity();
                                    // contentDetail is written from this thread and later read by
                                    // NotifyDataAfterLoad on the UI thread.
                                    contentDetail = jsonObject.getString("ContentDetail");
                                    notificationEntity.setContentDetail(contentDetail);
                                    notificationEntity.setCreateDate(jsonObject.getString("PushDate"));
                                    notificationEntity.setDetailUri(detailUri);
                                    notificationEntity.setForceRead(IsForceRead);
                                    notificationEntity.setNotificationID(jsonObject.getInt("NotificationID"));
                                    notificationEntity.setRead(true);
                                    notificationEntity.setSubContent(jsonObject.getString("SubContent"));
                                    notificationEntity.setTitle(jsonObject.getString("Title"));
                                    //Luu thong bao vao file XML
                                    XMLHelper xmlHelper = new XMLHelper();
                                    // An entry already stored under this ID gets its read flag,
                                    // sub content and body updated; otherwise the full entity is
                                    // added.
                                    if (xmlHelper.checkExistNote(context, Integer.toString(notificationEntity.getNotificationID()))) {
                                        xmlHelper.updateNoteXMLFileNotification(context, Integer.toString(notificationEntity.getNotificationID()), true, notificationEntity.getSubContent(), notificationEntity.getContentDetail());
                                    } else {
                                        xmlHelper.addNoteXMLFileNotificaiton(context, notificationEntity);
                                    }
                                    // Posted only after the XML write, so rendering follows the
                                    // save.
                                    runOnUiThread(NotifyDataAfterLoad);

                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                        }

                        // Errors and reload requests do nothing here, so the web view shows no
                        // content.
                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onCallReload() {

                        }
                    });
                } catch (Exception ex) {
                    //do nothing
                }
            }
        });
        thread.start();
    }


    /**
     * Builds an http URI with the collectData.aspx path and the ID as the NotificationID query
     * parameter; on failure it prints the error and returns null.
     */
    public String builderUri(Context context, String notiID) {
        try {
            Uri.Builder builder = new Uri.Builder();
            builder.scheme("http")
                    .authority("notifications.example")
                    .appendPath("collectData.aspx")
                    .appendQueryParameter("NotificationID", notiID);
            return builder.build().toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


}
