package vn.com.cyretro.amiscrmmisajsc.utils;

import android.util.Patterns;

import java.util.regex.Pattern;

public class URLUtils {
    /**
     * đổi đường dẫn chứa dấu cách sang %20
     *
     * @param sURL link URL
     * @return link URL sau khi đổi
     */
    public static String URLify(String sURL) {
        // Text without spaces comes back untouched and untrimmed; otherwise it is trimmed first,
        // so " a b " becomes "a%20b".
        if (!sURL.contains(" ")) {
            return sURL;
        }
        StringBuilder URLBuilder = new StringBuilder();
        for (char elem : sURL.trim().toCharArray()) {
            if (elem == ' ') {
                URLBuilder.append("%20");
            } else {
                URLBuilder.append(elem);
            }
        }
        return URLBuilder.toString();
    }

    public static String addHTTPS(String URL) {
        String result = URL;
        if (!URL.contains("google.com")) {
            result = URL.toLowerCase();
        }
        if (!result.startsWith("https://") && !result.startsWith("http://")) {
            result = "https://" + URL;
        }
        return result;
    }

    public static boolean isURL(String url) {
        url = URLUtils.addHTTPS(url.toLowerCase());
        Pattern urlMatcher = Patterns.WEB_URL;

        return urlMatcher.matcher(url).matches();
    }
}
