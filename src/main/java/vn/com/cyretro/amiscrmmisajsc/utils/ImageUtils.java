package vn.com.cyretro.amiscrmmisajsc.utils;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Display;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import vn.com.cyretro.amiscrmmisajsc.api.DevEnvironment;
import vn.com.cyretro.amiscrmmisajsc.app.MSApplication;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldParam;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheLogin;

/**
 * Chứa luôn các phương thức xủ lý link ảnh load từ server về <br>
 * Download ảnh, lấy đường dẫn url của ảnh, lấy kích thước ảnh, ... <br>
 */
public class ImageUtils {
	/**
	 * Image type codes. getLinkImage sends its type argument as the type query parameter.
	 */
	public static final int EMPLOYEE = 1;
	public static final int PRODUCT = 2;
	public static final int ATTACHMENT = 3;
	public static final int NOTE_ATTACHMENT = 4;
	public static final int EMAIL_TEMPLATE = 5;

	/**
	 * Load ảnh từ url
	 *
	 * @param urlPath
	 * @param imageView
	 */
	public static void onLoadImage(String urlPath, ImageView imageView) {
		try {
			// Glide is bound to the application context, so the load is not cancelled with an
			// activity's lifecycle.
			Glide.with(MSApplication.ApplicationHolder.application).load(urlPath).into(imageView);
		} catch (Exception e) {
			MISACommon.handleException(e);
		}
	}

	/**
	 * Load anh tu uri
	 *
	 * @param uri
	 * @param imageView
	 */
	public static void onLoadImage(Uri uri, ImageView imageView) {
		try {
			Glide.with(MSApplication.ApplicationHolder.application).load(uri).into(imageView);
		} catch (Exception e) {
			MISACommon.handleException(e);
		}
	}

	/**
	 * Lấy chiều cao ảnh để tính toán
	 *
	 * @param activity
	 * @param imageUri
	 * @return
	 */
	public static int getHeightImage(Activity activity, Uri imageUri) {
		int scaledHeight = 0;
		Bitmap bitmap;
		try {
			// Decodes the full image into memory just to read its dimensions.
			bitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), imageUri);
			Display display = activity.getWindowManager().getDefaultDisplay();
			Point size = new Point();
			display.getSize(size);
			int width = size.x;
			// Height scaled to the screen width with the aspect ratio kept. For example, a
			// 1000x500 image on a 1080 px wide screen gives 500*1080/1000 = 540. The arithmetic is
			// integer, so the result is truncated. A zero-width bitmap throws and the method
			// returns 0.
			scaledHeight = Math.round(bitmap.getHeight() * width / bitmap.getWidth());
		} catch (Exception e) {
			MISACommon.handleException(e);
		}
		return scaledHeight;
	}

	/**
	 * Lấy chiều cao ảnh để tính toán
	 *
	 * @param activity
	 * @param bitmap
	 * @return
	 */
	public static int getHeightImage(Activity activity, Bitmap bitmap) {
		int scaledHeight = 0;
		try {
			Display display = activity.getWindowManager().getDefaultDisplay();
			Point size = new Point();
			display.getSize(size);
			int width = size.x;
			// Same scaling as above. A null bitmap or zero width ends in handleException and a
			// result of 0.
			scaledHeight = Math.round(bitmap.getHeight() * width / bitmap.getWidth());
		} catch (Exception e) {
			MISACommon.handleException(e);
		}
		return scaledHeight;
	}

	/**
	 * lấy uri của ảnh sau khi lưu ra file
	 *
	 * @param bitmap
	 * @param context
	 * @return
	 */
	public static Uri getLocalBitmapUri(Bitmap bitmap, Context context) {
		Uri bmpUri = null;
		try {
			// The current millis in the name keeps repeated shares from overwriting each other.
			// The file goes under the app's own external Pictures folder.
			File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".png");
			FileOutputStream out = new FileOutputStream(file);
			// PNG is lossless, so Bitmap.compress ignores the quality value of 90.
			bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
			out.close();
			bmpUri = MISACommon.getUriFileProvider(context, file);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bmpUri;
	}

	/**
	 * Get ten file tu uri
	 *
	 * @param context
	 * @param uri
	 * @return
	 */
	public static String getNameFromUri(Context context, Uri uri) {
		String path = null;

		// The query runs before the try, and the finally closes the cursor whenever one is
		// returned.
		Cursor cursor = context.getContentResolver().query(uri, null, null, null, null, null);
		try {

			// Returns null when the provider gives no row.
			if (cursor != null && cursor.moveToFirst()) {
				int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME);
				path = cursor.getString(columnIndex);
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return path;
	}

	/**
	 * Get ten file tu duong dan
	 * @param path
	 * @return
	 */
	public static String getNameFormPath(String path){
		// Returns everything after the last '/', so a/b/c.jpg gives c.jpg. A path with no slash
		// comes back whole.
		return path.substring(path.lastIndexOf("/")+1);
	}

	/**
	 * Lấy kích thước file
	 *
	 * @param characterPath
	 * @return
	 */
	public static long getFileSize(String characterPath) {
		File f = new File(characterPath);
		// A directory or a missing path throws IllegalArgumentException instead of returning 0.
		if (f.isFile()) {
			return f.length();
		} else {
			throw new IllegalArgumentException("Expected a uriTakePhoto");
		}
	}

	/**
	 * Chiều rộng ảnh
	 *
	 * @param mActivity
	 * @param uri
	 * @return
	 */
	public static int getWidthImage(Activity mActivity, Uri uri) {
		int scaledWidth = 0;
		try {
			Bitmap bitmap = MediaStore.Images.Media.getBitmap(mActivity.getContentResolver(), uri);
			Display display = mActivity.getWindowManager().getDefaultDisplay();
			Point size = new Point();
			display.getSize(size);
			// Width for a fixed height of 300 with the aspect ratio kept. For example, a 600x400
			// image gives 600*300/400 = 450.
			scaledWidth = Math.round(bitmap.getWidth() * 300 / bitmap.getHeight());
		} catch (IOException e) {
			e.printStackTrace();
		}
		return scaledWidth;
	}

	public static String getExtensionFile(String path) {
		String extension = "";
		int i = path.lastIndexOf(".");
		// The index must be above 0, so a name that starts with its only dot counts as having no
		// extension. The result keeps the dot, so photo.jpg gives .jpg.
		if (i > 0) {
			extension = path.substring(i);
		}
		return extension;
	}

	/**
	 * Tạo 1 file output
	 */
	public static File getOutputMediaFile() {
		// To be safe, you should check that the SDCard is mounted
		// using Environment.getExternalStorageState() before doing this.
		File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Camera");
		// This location works best if you want the created images to be shared
		// between applications and persist after your app has been uninstalled.

		// Create the storage directory if it does not exist
		if (!mediaStorageDir.exists()) {
			// Returns null when the folder cannot be created.
			if (!mediaStorageDir.mkdirs()) {
				return null;
			}
		}
		// Create a media file name
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmssSSS").format(new Date());
		File mediaFile = new File(mediaStorageDir.getPath() + File.separator +
				"IMG+" + "_" + timeStamp + ".jpg");
		return mediaFile;
	}

	/*
	 * Lay link hinh anh nhan vien
	 */
	public static String getImageUser(String idEmployeeAvata) {
		// This overload always uses the CRM2 path, whatever the login flag is.
		return DevEnvironment.getInstance().getBaseURL() + "/CRM2ApiMobile/ImagesAmis?companycode=" + CacheLogin.getInstance().getString(EFieldParam.CompanyCode.name(), "") + "" + "&id=" + idEmployeeAvata + ".jpg";
	}

	public static String getImageUser(int idEmployeeAvata) {
		boolean isLoginMisaAmis = CacheLogin.getInstance().getBoolean(EKeyCache.isLoginMisaAmis.name(), false);
		// The API path depends on the isLoginMisaAmis flag stored in CacheLogin.
		String url = isLoginMisaAmis ? "/CRMApiMobile/ImagesAmis?companycode=" : "/CRM2ApiMobile/ImagesAmis?companycode=";// phần nối thêm đường dẫn đằng sau
		return DevEnvironment.getInstance().getBaseURL() + url + CacheLogin.getInstance().getString(EFieldParam.CompanyCode.name(), "") + "" + "&id=" + idEmployeeAvata + ".jpg";
	}

	/**
	 * Tải avatar user từ server
	 *
	 * @param employeeId
	 * @param companyCode
	 * @param sesionId
	 * @return
	 */
	public static String loadUserImageFlatform(String employeeId, String companyCode, String sesionId) {

		// The size is fixed at 100x100. The arguments are appended exactly as given.
		return "https://crm-app.example/crm/api/business/employee/pic?employeeID=" + employeeId + "&width=100&height=100&isPlatform=true" + "&companyCode=" + companyCode + "&session=" + sesionId + "&version=5";
	}

	public static String getLinkDownloadFile(String loai, String pathFile) {
		StringBuilder url = new StringBuilder();
		try {
			// Builds <Report base>download/<companyCode>/<loai>/<pathFile>/false. If a step
			// throws, the part built so far is returned.
			url.append(DevEnvironment.getInstance().getBaseURLSubAddress("Report"));
			url.append("download/");
			url.append(CacheLogin.getInstance().getString(EFieldParam.CompanyCode.name(), ""));
			url.append("/");
			url.append(loai);
			url.append("/");
			url.append(pathFile);
			url.append("/");
			url.append("false");
		} catch (Exception e) {
			MISACommon.handleException(e);
		}
		return url.toString();
	}

	/**
	 * @param imageId
	 * @param type
	 * @return
	 */
	public static String getLinkImage(String imageId, int type) {
		String urlBase = DevEnvironment.getInstance().getBaseURL();
		String subUrl = CacheLogin.getInstance().getBoolean(EKeyCache.isLoginMisaAmis.name(), false) ? "/crm/api/business/images?companycode=" : "/v2/crm2/api/business/images?companycode=";
		String companyCode = CacheLogin.getInstance().getString(EFieldParam.CompanyCode.name(), "");
		int width = ContextCommon.getScreenWidth(MSApplication.ApplicationHolder.application.getApplicationContext());
		int height = ContextCommon.getScreenHeight(MSApplication.ApplicationHolder.application.getApplicationContext());
		// Width is capped at 800, and in that case height is set to 1600 whatever the real screen
		// height is. At 800 px or less, both real screen dimensions are sent.
		if (width > 800) {
			width = 800;
			height = 1600;
		}
		Log.d("abc", "" + new StringBuilder().append(urlBase).append(subUrl).append(companyCode).append("&id=").append(imageId).append("&isTemp=false&type=").append(type).append("&mode=pad&w=").append(width).append("&h=").append(height).toString());
		return "" + urlBase + (CacheLogin.getInstance().getBoolean(EKeyCache.isLoginMisaAmis.name(), false) ? "/crm/api/business/images?companycode=" : "/v2/crm2/api/business/images?companycode=") + companyCode + "&id=" + imageId + "&isTemp=false&type=" + type + "&mode=pad&w=" + width + "&h=" + height;
	}
}
