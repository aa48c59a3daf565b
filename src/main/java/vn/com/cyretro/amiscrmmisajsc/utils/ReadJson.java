package vn.com.cyretro.amiscrmmisajsc.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;

/**
 * Reads a text file bundled in the app's assets, e.g. "cache/lead/setting.json".
 */
public class ReadJson {

    /**
     * Returns the file's UTF-8 text, or null when it cannot be read.
     */
    public String getJson(Context context, String assetPath) {
        try (InputStream inputStream = context.getAssets().open(assetPath)) {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            return new String(outputStream.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            MISACommon.handleException(e);
            return null;
        }
    }
}
