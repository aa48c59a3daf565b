package vn.com.cyretro.amiscrmmisajsc.common

import android.app.ProgressDialog
import android.content.Context
import android.os.AsyncTask
import android.os.Environment
import android.os.PowerManager
import android.util.Log
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.net.URL

/**
 * Class Async Download file
 */
class DownloadFileFromURL(var context: Context, var fileName: String, var delegate: AsyncResponse?) :
    AsyncTask<String, Int?, Boolean>() {
    /**
     * Both are created in onPreExecute and released or dismissed in onPostExecute.
     */
    private var mProgressDialog: ProgressDialog? = null
    private var mWakeLock: PowerManager.WakeLock? = null

    /**
     * Before starting background thread
     * Show Progress Bar Dialog
     */
    override fun onPreExecute() {
        super.onPreExecute()

        val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        // Partial wake lock keeps the CPU running with the screen off so the download can
        // continue.
        mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, DownloadFileFromURL::class.java.name)

        mWakeLock?.acquire()
        mProgressDialog = ProgressDialog(context)
        mProgressDialog!!.setMessage("Đang tải")
        mProgressDialog?.isIndeterminate = true
        mProgressDialog?.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
        mProgressDialog?.setCancelable(true)
        mProgressDialog?.show()
    }

    /**
     * Downloading file in background thread
     */
    override fun doInBackground(vararg f_url: String): Boolean {
        var count: Int
        var output: OutputStream? = null
        var input: BufferedInputStream? = null
        try {
            // Only the first URL argument is used; any others are ignored.
            val url = URL(f_url[0])

            Log.i("TAG", "doInBackground: $url")
            val connection = url.openConnection()
            connection.connect()
            // getting file length
            val lenghtOfFile = connection.contentLength

            // input stream to read file - with 8k buffer
            input = BufferedInputStream(url.openStream(), 8192)

            // Output stream to write file
            val mydir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "CRM2File_Not_Delete2")
            // mkdir creates only this last folder and its result is unchecked; if it fails,
            // opening the output stream throws and the task returns false.
            if (!mydir.exists()) {
                mydir.mkdir()
            }
            // An existing file with the same name is overwritten.
            val fileImage = File(mydir,fileName)
            output = FileOutputStream(fileImage)


            val data = ByteArray(1024)

            var total: Long = 0

            count = input.read(data)
            while (count != -1) {
                // Percentage example: 512 of 2048 bytes gives 512 * 100 / 2048 = 25. total is a
                // Long, so total * 100 does not overflow Int.
                total += count
                // publishing the progress....
                // When the length is known, onProgressUpdate will be called after this
                if (lenghtOfFile > 0) publishProgress((total * 100 / lenghtOfFile).toInt())

                // writing data to file
                output.write(data, 0, count)
                count = input.read(data)
            }

            // flushing output
            output.flush()
            // closing streams
            output.close()
            input.close()

            // True only after the whole stream was copied; any exception is logged and yields
            // false.
            return true

        } catch (e: Exception) {
            Log.e("Error: ", e.message ?: "")
            return false
        } finally {
            // On success the streams are already closed, so these close them a second time.
            output?.close()
            input?.close()
        }

    }

    /**
     * After completing background task
     * Dismiss the progress dialog
     **/
    override fun onPostExecute(isSuccess: Boolean) {
        // dismiss the dialog after the file was downloaded
        mProgressDialog?.cancel()
        // release the wake lock taken in onPreExecute
        if (mWakeLock?.isHeld == true) {
            mWakeLock?.release()
        }
        // After clearDelegate the result is dropped.
        delegate?.processFinish(isSuccess)
    }

    /**
     * Updating progress bar
     */
    override fun onProgressUpdate(vararg values: Int?) {
        // setting progress percentage
        mProgressDialog?.isIndeterminate = false
        mProgressDialog?.max = 100
        mProgressDialog?.progress = values[0] ?: 0
    }

    /**
     * Detaches the listener so onPostExecute skips the callback.
     */
    fun clearDelegate() {
        delegate = null
    }

    /**
     * Async Interface
     */
    interface AsyncResponse {
        fun processFinish(isSuccess: Boolean)
    }
}
