/*
 * Appends timestamped text entries to a log file, either in shared storage through log or in the
 * app's private files directory through logFileInInternalStorage. Each entry starts with the time
 * formatted as dd/MM/yyyy HH-mm-ss. The shared-storage entries also end with a separator line.
 * Exceptions are caught and either printed or passed to MISACommon.handleException, never rethrown
 * to the caller.
 */
package vn.com.cyretro.amiscrmmisajsc.utils;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;

public class MISALogger {
    /**
     * Evaluated once when the class loads, and used only below Android Q.
     */
    private static final String ROOT_PATH = Environment.getExternalStorageDirectory().getAbsolutePath()+"/MISAJSC/";
    public final static String mFolderName = "CRM2LOGGER";
    public final static String mFileName = "Android_Crm2_fileLog.txt";
    /**
     * Opens the file in append mode for each entry, so earlier entries are kept, and closes the
     * writer once the entry, separator line and newline are written.
     */
    private static void appendLog(File logFile, String text) {
        try {
            BufferedWriter buf = new BufferedWriter(new FileWriter(logFile, true));
            // The date and time go into the entry, because the file name carries no date. The text
            // follows the time with no separator.
            buf.append(convertDateToString(getCurrentDate(), "dd/MM/yyyy HH-mm-ss"));
            buf.append(text);
            buf.append("\n\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500");
            buf.newLine();
            buf.close();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private static String convertDateToString(Date date, String format) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());
        return dateFormat.format(date);
    }

    /**
     * The calendar's GMT zone does not change the returned Date, which is only an instant;
     * convertDateToString formats it in the device's default time zone.
     */
    private static Date getCurrentDate() {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.getDefault());
        return calendar.getTime();
    }

    /**
     * Ghi log trên folder CRM2LOGGER
     *
     * @param message - nội dung cần ghi log
     */
    public static void log(String message) {
        try {
            File folderPath;
            // From Android Q on, the folder is CRM2LOGGER under the public Documents directory;
            // below Q, it is CRM2LOGGER under ROOT_PATH.
            if(android.os.Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q){
               folderPath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
              ,"/"+mFolderName);
            }else{
                folderPath = new File(ROOT_PATH + mFolderName);
            }
            // Create folder if not exists
            if (!folderPath.exists()) {
                try {
                    folderPath.mkdirs();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            File logFile = new File(folderPath, getCurrentFileName(false));
            // The file is created ahead of time only below Q; on Q and later, the FileWriter in
            // appendLog creates it when it is missing.
            if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                if (!logFile.exists()) {
                    try {
                        logFile.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            try {
                appendLog(logFile, message);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Ghi log trên bộ nhớ trong thiết bị
     *
     * @param message - thông điệp cần ghi log
     */
    public static void logFileInInternalStorage(Context context, String message) {
        try {
            writeFileOnInternalStorage(context, mFileName, message);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Writes the same timestamp prefix as appendLog but no separator or newline, so entries run
     * together unless sBody ends with a line break. mkdir creates only one level, which is enough
     * because the files directory already exists.
     */
    private static void writeFileOnInternalStorage(Context context, String sFileName, String sBody) {
        try {
            File dir = new File(context.getFilesDir(), mFolderName);
            if (!dir.exists()) {
                dir.mkdir();
            }
            try {
                File gpxfile = new File(dir, sFileName);
                FileWriter writer = new FileWriter(gpxfile, true);
                writer.append(convertDateToString(getCurrentDate(), "dd/MM/yyyy HH-mm-ss"));
                writer.append(sBody);
                writer.flush();
                writer.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Ghi nội dung trong phân ngoại lệ
     *
     * @param ex - ngoại lệ cần xử lý
     */
    public static void log(Exception ex) {
        try {
            // A null message is passed on, and the Writer in appendLog writes it as the text null.
            log(ex.getMessage());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * @param includeDate true nếu tên file bao gồm ngày, false nếu ngược lại
     * @return tên file log
     */
    public static String getCurrentFileName(boolean includeDate) {
        // With includeDate the name is the current date as yyyyMMdd plus .txt. log always passes
        // false, so every shared-storage entry goes to the one fixed file.
        if (includeDate)
            return convertDateToString(getCurrentDate(), "yyyyMMdd") + ".txt";
        return mFileName;
    }
}
