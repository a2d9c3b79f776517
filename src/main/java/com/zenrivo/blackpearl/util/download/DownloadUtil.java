/*
 * Downloads a URL synchronously through an OkHttp client, with the call wrapped by Firebase
 * Performance monitoring, and writes the response body to a local path. downloadSync first removes
 * any file at the path, runs the request, and on a successful status hands the response to
 * writeFile, which streams the body to disk in 1024-byte chunks and reports success only if a
 * non-empty file remains. On an empty URL, a failed status or an exception, the path is cleared
 * again and false is returned. getFileNameByUrl separately extracts the last path segment of a URL
 * without its query string.
 */
package com.zenrivo.blackpearl.util.download;

import android.text.TextUtils;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

public class DownloadUtil {

    /**
     * Uses execute rather than enqueue, so the calling thread blocks until the body is written or
     * the call fails.
     */
    public static boolean downloadSync(OkHttpClient client, String url, String localPath) {
        Request request;

        // 下载之前先删除已经存在的文件
        try {
            if (new File(localPath).exists())
                new File(localPath).delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The old file has already been removed by this point, so an empty or null URL leaves
        // nothing at the path and returns false.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        request = new Request.Builder().url(url).build();

        try {
            Response response = FirebasePerfOkHttpClient.execute(client.newCall(request));
            // A successful status returns straight from writeFile, so the cleanup below runs only
            // for failed statuses and exceptions.
            if (response.isSuccessful())
                return writeFile(response, localPath);
            response.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 下载失败之后再删除已经存在的文件
        try {
            if (new File(localPath).exists())
                new File(localPath).delete();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * For img/c.jpg?w=1 the text after the last slash is c.jpg?w=1, and cutting at the ? gives
     * c.jpg; with no slash, lastIndexOf returns -1, so the whole string is kept, and a null url
     * throws.
     */
    public static String getFileNameByUrl(String url) {
        String temp = url.substring(url.lastIndexOf("/") + 1);
        int index = temp.contains("?") ? temp.indexOf("?") : temp.length();
        return temp.substring(0, index);
    }

    private static boolean writeFile(Response response, String localPath) {
        boolean success = false;
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;

        File file = new File(localPath);
        // 下载之前先删除已经存在的文件
        try {
            if (new File(localPath).exists()) {
                new File(localPath).delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A copy error deletes what was written, so the size check below fails for a cut-off download.
        try {
            inputStream = Objects.requireNonNull(response.body()).byteStream();
            fileOutputStream = new FileOutputStream(file);
            byte[] buffer = new byte[1024];
            int length = 0;
            while ((length = inputStream.read(buffer)) != -1) {
                fileOutputStream.write(buffer, 0, length);
            }
        } catch (Exception e) {
            e.printStackTrace();
            file.delete();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // a non-empty file counts as a successful download
        if (new File(localPath).exists() && (new File(localPath).length() > 0)) {
            success = true;
        }
        return success;
    }
}
