/*
 * Shows a server-generated PDF report inside a fragment. initData sends a JSON request with the
 * single record id and the module's display name, and the presenter answers through viewPdf with a
 * server path. viewPdf prefixes that path with the Report base URL and downloads it on the io
 * scheduler, then on the main thread loadPDF opens the saved copy in the PDFView. On API 29 and up
 * the copy goes through MediaStore to Documents/CRM2File under a timestamped name; below that it
 * is always overwritten at CRM2File/file.pdf on external storage. The share button rebuilds that
 * path from the filePath field, and the download button opens the stored link in another app.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Single;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import unnamed.PDFExportViewDefaults;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.api.DevEnvironment;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.CustomProgress;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.model.detail.PDFTemplateEntity;
import vn.com.cyretro.amiscrmmisajsc.utils.KeyboardUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.ToastUtils;

public class PDFViewFragment extends BaseFragment implements PDFExportContract.View {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.ivShare)
    ImageView ivShare;
    @BindView(R.id.ivDownload)
    ImageView ivDownload;
    @BindView(R.id.tvTitle)
    TextView tvTitle;


    /**
     * Name of an EModule constant. initData passes it to EModule.valueOf, so null or an unknown
     * name throws there and ends up in MISACommon.handleException.
     */
    private String layoutCode;
    private String id;
    /**
     * Supplies the template ID for the presenter call in initData; it must be non-null by then.
     */
    private PDFTemplateEntity templateEntity;
    /**
     * Created in initView and used by initData, so initView has to run first.
     */
    private PDFExportPresenter presenter;
    /**
     * Created and shown in initData, then dismissed in the viewPdf callback and again by the
     * PDFView load and error listeners.
     */
    private CustomProgress progressHUD;

    /**
     * Rebuilds the file location with the same rules as loadPDF. On API 29 and up it uses
     * filePath, which stays "" until a download succeeds, so before that the path ends at the
     * CRM2File folder itself.
     */
    private View.OnClickListener shareListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            try {
                MISACommon.disableView(view);
                File file = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    File filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
                    file = new File(filePath, "/CRM2File/" + PDFViewFragment.this.filePath);
                } else {
                    file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/CRM2File/file.pdf");
                }
                // The MIME type is fixed to PDF whichever branch built the file.
                PDFViewFragment.this.ShareFile(PDFViewFragment.this.requireContext(), file, "application/pdf");
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    };

    /**
     * Hands the full report URL to any app that handles ACTION_VIEW. A link that is still unset,
     * or no matching app, raises an exception that goes to handleException.
     */
    private View.OnClickListener downloadListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            try {
                MISACommon.disableView(view);
                Intent viewIntent =
                        new Intent(Intent.ACTION_VIEW,
                                Uri.parse(link));
                startActivity(viewIntent);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    };


    /**
     * Back button: hides the soft keyboard, then pops the fragment back stack.
     */
    private View.OnClickListener cancelListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            try {
                MISACommon.disableView(view);
                KeyboardUtils.hideKeyBoard(getActivity());
                getFragmentManager().popBackStack();
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    };

    /**
     * Turns the file into a content URI through the FileProvider registered as
     * "<package>.provider" and opens an ACTION_SEND chooser with the given MIME type. FileProvider
     * throws IllegalArgumentException for a file outside its configured paths, and a null file
     * does nothing.
     */
    private void ShareFile(Context context, File file, String mime) {

        if (file != null) {
            Uri fileURI = FileProvider.getUriForFile(context,
                    context.getApplicationContext().getPackageName() + ".provider", file);
            Intent intentShareFile = new Intent(Intent.ACTION_SEND);
            intentShareFile.putExtra(Intent.EXTRA_SUBJECT,
                    "Chia sẻ file...");
            intentShareFile.putExtra(Intent.EXTRA_STREAM, fileURI);
            intentShareFile.setType(mime);
            context.startActivity(Intent.createChooser(intentShareFile, "Chia sẻ File"));
        }
    }

    private void initListener() {
        try {
            ivBack.setOnClickListener(cancelListener);
            ivShare.setOnClickListener(shareListener);
            ivDownload.setOnClickListener(downloadListener);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Resolves the same place downloadPDFStream wrote to. On API 29 and up that is
     * Documents/CRM2File/fileName; below that it is always CRM2File/file.pdf and fileName is
     * ignored. A missing file leaves the view empty.
     */
    private void loadPDF(String fileName) {
        File file = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            File filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
            file = new File(filePath, "/CRM2File/" + fileName);
        } else {
            file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/CRM2File/file.pdf");
        }
        if (file.exists()) {
            pdfView.fromFile(file)
                    .defaultPage(0) //set default pdf page
                    .enableSwipe(true) //set enable pdf page scroll
                    .swipeHorizontal(false) //set scroll horizontal or vertical
                    .onLoad(new OnLoadCompleteListener() {
                        @Override
                        public void loadComplete(int nbPages) {
                            progressHUD.dismiss();
                        }
                    }) .onError(new OnErrorListener() {
                @Override
                public void onError(Throwable t) {
                    progressHUD.dismiss();
                    // Appending "" turns a null message into the text "null" before logging.
                    Log.e("PDF", t.getMessage() + "");
                }
            })//set listener
                    .load();
        }
    }


    /**
     * Sets the inputs straight on the new instance. layoutCode and entity must be non-null for
     * initData, while a null id is just added to the MasterIDs list.
     */
    public static PDFViewFragment newInstance(String layoutCode, String id, PDFTemplateEntity entity) {

        PDFViewFragment fragment = new PDFViewFragment();
        fragment.layoutCode = layoutCode;
        fragment.id = id;
        fragment.templateEntity = entity;
        return fragment;
    }

    /**
     * Inserts a MediaStore row under Documents/subFolderName, copies inputStream into it, then
     * clears IS_PENDING. Errors while copying are printed and rethrown as IOException. An
     * IOException deletes the row and is rethrown.
     */
    @NonNull
    @RequiresApi(api = Build.VERSION_CODES.Q)
    private Uri savePDFFile(@NonNull Context context, @NonNull InputStream inputStream, @NonNull String mimeType,
                            @NonNull String displayName, @Nullable String subFolderName) throws IOException {
        // Creates the folder through the File API before the MediaStore insert. mkdir builds only
        // the last level, and its result is not checked.
        File filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
        File subFolder = new File(filePath, "/" + subFolderName);
        if (!subFolder.exists()) {
            subFolder.mkdir();
        }
        // With subFolderName "CRM2File" this gives "Documents/CRM2File"; a null or empty name
        // leaves just "Documents".
        String relativeLocation = Environment.DIRECTORY_DOCUMENTS;
        if (!TextUtils.isEmpty(subFolderName)) {
            relativeLocation += File.separator + subFolderName;
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.Files.FileColumns.DISPLAY_NAME, displayName);
        contentValues.put(MediaStore.Files.FileColumns.MIME_TYPE, mimeType);
        contentValues.put(MediaStore.Files.FileColumns.RELATIVE_PATH, relativeLocation);
        contentValues.put(MediaStore.Files.FileColumns.TITLE, "SomeName");
        // MediaStore keeps DATE_ADDED in seconds and DATE_TAKEN in milliseconds, which is why only
        // the first is divided by 1000.
        contentValues.put(MediaStore.Files.FileColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
        contentValues.put(MediaStore.Files.FileColumns.DATE_TAKEN, System.currentTimeMillis());


        ContentResolver contentResolver = context.getContentResolver();

        OutputStream stream = null;
        Uri uri = null;
        try {
            uri = contentResolver.insert(MediaStore.Files.getContentUri("external"), contentValues);
            // try-with-resources closes the output stream, the descriptor and the input in reverse
            // order even when the copy fails.
            try (InputStream in = inputStream;
                 ParcelFileDescriptor parcelFileDescriptor =
                        context.getContentResolver().openFileDescriptor(uri, "w");
                 FileOutputStream fileOutputStream = new FileOutputStream(parcelFileDescriptor.getFileDescriptor())) {

                byte[] buffer = new byte[4096];
                int bytesRead;
                // Copies in 4096-byte chunks until read returns -1 at end of stream.
                while ((bytesRead = inputStream.read(buffer)) > 0){
                    fileOutputStream.write(buffer, 0, bytesRead);
                }
                fileOutputStream.close();
                inputStream.close();
                parcelFileDescriptor.close();
            } catch (Exception e) {
                e.printStackTrace();
                throw new IOException(e);
            }

            // IS_PENDING 0 is written only after the bytes are in place, marking the item as
            // complete.
            contentValues.clear();
            contentValues.put(MediaStore.Images.Media.IS_PENDING, 0);
            context.getContentResolver().update(uri, contentValues, null, null);
            // Opens an append stream only to confirm the URI is writable. The finally block closes
            // it.
            stream = contentResolver.openOutputStream(uri, "wa");
            if (stream == null) {
                throw new IOException("Failed to get output stream.");
            }
            return uri;
        } catch (IOException e) {
            contentResolver.delete(uri,null,null);
            throw e;
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
    }

    /**
     * IOException is printed here and passed on to the caller as an unchecked exception.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    private void savePdf(InputStream inputStream, String displayName) {

        try {
            Uri uri = savePDFFile(requireContext(), inputStream, "application/pdf", displayName, "CRM2File");

        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    /**
     * Request body is {"MasterIDs":[id],"LayoutName":<module display name>}. The progress dialog
     * is shown before the presenter call so the viewPdf callback can dismiss it.
     */
    @Override
    public void initData() {
        try {
            JsonObject jsonParam = new JsonObject();
            ArrayList<String> list = new ArrayList<>();
            list.add(id);
            JsonElement element = new Gson().toJsonTree(list);
            jsonParam.add("MasterIDs", element);
            jsonParam.addProperty("LayoutName", EModule.valueOf(layoutCode).getNameDisplayModule());
            progressHUD = ContextCommon.createProgressDialog(getContext());
            progressHUD.show();
            presenter.viewPdf(layoutCode, templateEntity.getID(), jsonParam);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    /**
     * Name of the last successful download in the form "millis#segment", set in viewPdf and read
     * by the share listener.
     */
    String filePath = "";

    @Override
    public void initView(View view) {
        try {
            // Permits every operation on the calling thread, so the disk checks in loadPDF and the
            // share listener run on the main thread without StrictMode flagging them.
            android.os.StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            android.os.StrictMode.setThreadPolicy(policy);
            presenter = new PDFExportPresenter(getActivity(), mCompositeDisposable, layoutCode, this);
            initListener();
        } catch (Exception e){
            MISACommon.handleException(e);
        }
    }

    /**
     * Reads 4 KB chunks into memory until read returns -1, then returns all bytes. The stream is
     * closed on every path, and if both the read and the close fail, the close error is added as
     * suppressed to the read error.
     */
    public byte[] readAllBytes(InputStream inputStream) throws IOException {
        final int bufLen = 4 * 0x400; // 4KB
        byte[] buf = new byte[bufLen];
        int readLen;
        IOException exception = null;

        try {
            try {
                try (ByteArrayOutputStream outputStream = new ByteArrayOutputStream()) {
                    while ((readLen = inputStream.read(buf, 0, bufLen)) != -1)
                        outputStream.write(buf, 0, readLen);

                    return outputStream.toByteArray();
                }
            } catch (IOException e) {
                exception = e;
                throw e;
            }
        } finally {
            if (exception == null) inputStream.close();
            else try {
                inputStream.close();
            } catch (IOException e) {
                exception.addSuppressed(e);
            }
        }
    }

    /**
     * Full report URL from the last viewPdf call, used by the download button.
     */
    private String link;

    @Override
    public void viewPdf(String url) {
        try {
            // Strips every "~" and prefixes the Report base URL, so "~/Export/a.pdf" becomes base
            // + "/Export/a.pdf".
            url = url.replaceAll("~", "");
            url = DevEnvironment.getInstance().getBaseURLSubAddress(EModule.Report.name()) + url;
            link = url;
            mCompositeDisposable.add(downloadPDFStream(url)
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(
                            (result, throwable) -> {
                                progressHUD.dismiss();
                                // result is null when the download failed with an error
                                if (result != null && result.success) {
                                    ivShare.setVisibility(View.VISIBLE);
                                    // Shows the part after "#", so "1234#report.pdf" gives the
                                    // title "report.pdf".
                                    tvTitle.setText(DownloadResult.getFileName(result).split("#")[1]);
                                    loadPDF(result.getFileName(result));
                                    // Stored only on success, so the share listener always points
                                    // at the last file that loaded.
                                    PDFViewFragment.this.filePath = result.getFileName(result);
                                } else {
                                    ivShare.setVisibility(View.GONE);
                                    // The same error string is shown for a non-200 response, a
                                    // failed save and a thrown error alike.
                                    ToastUtils.showToastTop(getString(R.string.error_login));
                                }
                            }));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Runs on the io scheduler. The file name is the current millis + "#" + the last URL path
     * segment; for example, ".../Export/report.pdf" at 1234 ms gives "1234#report.pdf". A non-200
     * response emits a result with success false. A Single delivers only its first onSuccess or
     * onError, and later calls are dropped.
     */
    private Single<DownloadResult> downloadPDFStream(String url) {
        return Single.create(emitter -> {
            try {
                DownloadResult downloadResult = new DownloadResult();
                String filename = "";
                // The name is built before connecting, so even a failed result carries a fileName.
                filename = System.currentTimeMillis()
                        + "#" + url.trim().split("/")[url.split("/").length-1];
                DownloadResult.setFileName(downloadResult, filename);
                URL u = null;
                InputStream inputStream = null;
                HttpURLConnection urlConnection = null;
                int responseCode;
                try {
                    u = new URL(url);
                    urlConnection = (HttpURLConnection) u.openConnection();
                    // getResponseCode sends the request. An IOException from it or from opening
                    // the connection is the only case passed to onError.
                    responseCode = urlConnection.getResponseCode();
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        inputStream = new BufferedInputStream(urlConnection.getInputStream());
                    } else {
                        emitter.onSuccess(downloadResult);
                        return;
                    }
                } catch (IOException e) {
                    emitter.onError(e);
                    return;
                }
                InputStream finalInputStream = inputStream;
                // On API 29 and up each download gets its own timestamped MediaStore entry. Below
                // that the fixed file is deleted and rewritten, so only the latest download
                // remains.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    try {
                        savePdf(finalInputStream, filename);
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                        // A save failure is still delivered through onSuccess, with success false,
                        // so the subscriber shows the error message instead of receiving a
                        // throwable.
                        downloadResult.success = false;
                        emitter.onSuccess(downloadResult);
                        return;
                    }
                } else {
                    try {
                        File pdfFile = null;
                        File docsFolder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/CRM2File");
                        if (!docsFolder.exists()) {
                            docsFolder.mkdir();
                        }
                        pdfFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/CRM2File/file.pdf");
                        if (pdfFile.exists()) {
                            pdfFile.delete();
                        }
                        // createNewFile runs after the delete so the stream writes to a new empty
                        // file.
                        pdfFile.createNewFile();
                        try (FileOutputStream myOutput = new FileOutputStream(pdfFile)) {
                            // The whole response is read into memory first, then written in one
                            // call.
                            myOutput.write(readAllBytes(finalInputStream));
                            myOutput.flush();
                            myOutput.close();
                        }
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                        downloadResult.success = false;
                        emitter.onSuccess(downloadResult);
                        return;
                    }
                }
                downloadResult.success = true;
                emitter.onSuccess(downloadResult);
            } catch (Exception ex) {
                // Any other exception also goes out as a success with a fresh result: success
                // false and fileName null.
                emitter.onSuccess(new DownloadResult());
                MISACommon.handleException(ex);
            }
        });
    }

    /**
     * success starts false, so every path that doesn't set it to true counts as a failure.
     */
    public class DownloadResult {
        public boolean success = false;
        public String fileName;

        public static String getFileName(DownloadResult downloadResult) {
            return downloadResult.fileName;
        }

        /**
         * Stores the name on the given result and returns that same name.
         */
        public static String setFileName(DownloadResult downloadResult, String fileName) {
            downloadResult.fileName = fileName;
            return fileName;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pdf_view;
    }

    @Override
    public void getPdfTemplateSuccess(ArrayList<PDFTemplateEntity> data) {
        PDFExportViewDefaults.getPdfTemplateSuccess(this, data);
    }
}
