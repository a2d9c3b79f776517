/*
 * Static helpers for the app's file work: recursive deletion and size totals, cache-directory
 * lookup, creating files with their parent folders, resolving slash-separated entry names under a
 * base directory, readable size strings, reading a json file and a shallow scan for .txt files.
 * getRealFileName checks every path it builds with requireInsideBase, which rejects anything whose
 * canonical path leaves the base. deleteFile and getFile are static synchronized, so they share
 * the class lock.
 */
package com.zenrivo.blackpearl.util;

import android.os.Environment;

import com.zenrivo.blackpearl.MyApplication;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class FileUtils {

    public static final String SUFFIX_TXT = ".txt";
    public static final String SUFFIX_EPUB = ".epub";
    public static final String SUFFIX_PDF = ".pdf";
    public static final String SUFFIX_NB = ".nb";


    /**
     * 删除文件
     *
     * @param filePath 文件路径
     */
    public static synchronized void deleteFile(String filePath) {
        File f = new File(filePath);
        if (!f.exists()) {
            return;
        }
        // Children go first, depth-first, because File.delete fails on a non-empty directory; an
        // unreadable directory (null listing) still gets a delete attempt, and failures are
        // ignored.
        if (f.isDirectory()) {
            File delFile[] = f.listFiles();
            if (delFile != null) {
                for (File file : delFile) {
                    deleteFile(file.getPath());
                }
            }
        }
        f.delete();
    }

    /**
     * 判断是否sdCard是否存在
     */
    public static boolean isSdCardExist() {
        // 检测sdcard是否可用
        boolean sdCardExist = Environment.MEDIA_MOUNTED
                .equals(Environment.getExternalStorageState());
        return sdCardExist;
    }

    /**
     * 获取APP的缓存路径
     */
    public static String getCachePath() {
        // The external cache is used only while storage reports MEDIA_MOUNTED; otherwise the
        // internal cache is returned.
        if (isSdCardExist()) {

            return MyApplication.instance.getExternalCacheDir().getAbsolutePath();
        } else {
            return MyApplication.instance.getCacheDir().getAbsolutePath();
        }

    }


    /**
     * Missing paths and unlistable directories count as 0; a folder with a 100-byte file and a
     * subfolder holding a 50-byte file gives 150.
     */
    public static long getDirSize(File dir) {
        if (dir.exists()) {
            long result = 0;
            if (dir.isDirectory()) {
                File[] fileList = dir.listFiles();
                if (fileList != null) {
                    for (File aFileList : fileList) {
                        // 递归计算子目录的大小
                        result += getDirSize(aFileList);
                    }
                }
            } else {
                result = dir.length();
            }
            return result;
        } else {
            return 0;
        }
    }

    public static synchronized File getFile(String filePath) {
        File file = new File(filePath);
        try {
            // Parent folders are made first since createNewFile needs them; on IOException the
            // trace is printed and the File is returned anyway.
            if (!file.exists()) {
                getFolder(file.getParent());
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    public static File getFolder(String dirPath) {
        File file = new File(dirPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public static String getNewCachePath() {
        if (isSdCardExist()) {

            try {
                return MyApplication.instance.getExternalCacheDir().getCanonicalPath();
            } catch (IOException e) {
                e.printStackTrace();
                return MyApplication.instance.getCacheDir().getAbsolutePath();
            }
        } else {
            return MyApplication.instance.getCacheDir().getAbsolutePath();
        }
    }

    public static File getRealFileName(String baseDir, String absFileName) {
        // String.split drops trailing empty segments, so "a/" is one segment and "/" yields none,
        // which returns the base directory unchanged.
        String[] dirs = absFileName.split("/");
        File ret = new File(baseDir);
        if (dirs.length == 1) {
            String substr = dirs[0];
            try {
                // The segment's characters are turned back into ISO-8859-1 bytes and decoded as
                // GB2312; if a charset is unsupported the segment stays as read.
                substr = new String(substr.getBytes("8859_1"), "GB2312");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            ret = new File(ret, substr);

            return requireInsideBase(new File(baseDir), ret);
        }
        if (dirs.length > 1) {
            // All segments but the last become nested directories: base /x with "a/b/c.txt" builds
            // /x/a/b and returns /x/a/b/c.txt without creating it.
            for (int i = 0; i < (dirs.length - 1); i++) {
                String substr = dirs[i];
                try {
                    substr = new String(substr.getBytes("8859_1"), "GB2312");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                ret = new File(ret, substr);
            }
            String substr = dirs[dirs.length - 1];
            try {
                substr = new String(substr.getBytes("8859_1"), "GB2312");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            File base = new File(baseDir);
            // Both checks run before mkdirs, so nothing is created when either path resolves
            // outside the base; a failed check throws IllegalArgumentException.
            requireInsideBase(base, ret);
            File target = requireInsideBase(base, new File(ret, substr));
            if (!ret.exists()) {
                ret.mkdirs();
            }
            ret = target;

        }
        return ret;
    }

    private static File requireInsideBase(File base, File target) {
        try {
            String basePath = base.getCanonicalPath();
            String targetPath = target.getCanonicalPath();
            // Canonical paths resolve '..' and symbolic links, and the trailing separator makes
            // the prefix test match whole components: with base /data/app, /data/app2/x fails
            // while /data/app/x passes.
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            if (!targetPath.equals(basePath) && !targetPath.startsWith(prefix)) {
                throw new IllegalArgumentException("Entry is outside of the target dir: " + target.getPath());
            }
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
        return target;
    }

    public static String getFileSize(long fileSize) {
        if (fileSize <= 0) {
            return "0";
        }

        final String[] units = new String[]{"b", "kb", "M", "G", "T"};
        // The unit index is the number of whole base-1024 powers: 1536 gives
        // log10(1536)/log10(1024) ≈ 1.06, index 1, and formats as "1.5 kb".
        int digitGroups = (int) (Math.log10(fileSize) / Math.log10(1024));
        return new DecimalFormat("#,##0.##").format(fileSize / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    public static String getJsonFileContent(File file) {

        String result = "";

        if (!file.isDirectory()) {
            if (file.getName().endsWith("json")) {
                try {
                    InputStream instream = new FileInputStream(file);
                    BufferedReader reader = new BufferedReader(new InputStreamReader(instream, "UTF-8"));
                    for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                        // Each line, the last included, gets a trailing newline; names only need
                        // to end in "json", and read errors are logged, returning what was
                        // gathered so far.
                        result += line + "\n";
                    }
                    instream.close();
                } catch (FileNotFoundException e) {
                    LogUtils.d("TestFile", "The File doesn't not exist.");
                } catch (IOException e) {
                    LogUtils.d("TestFile", e.getMessage());
                }
            }
        }
        return result;
    }

    public static Single<List<File>> getSDTxtFile() {
        //获取SD卡根目录
        String path = Environment.getExternalStorageDirectory().getPath();
        // The storage root is read when this is called, but the scan runs only on subscription, on
        // the subscribing thread unless a scheduler is applied.
        return Single.create(new SingleOnSubscribe<List<File>>() {
            @Override
            public void subscribe(SingleEmitter<List<File>> emitter) {
                emitter.onSuccess(getTxtFiles(path, 0));
            }
        });
    }

    // 最多向下查找三层目录
    public static List<File> getTxtFiles(String path, int depth) {
        List<File> list = new ArrayList<>();
        File file = new File(path);
        if (depth == 3) {
            return list;
        }
        // The filter adds each .txt entry to the list as a side effect and returns true only for
        // directories not starting with '.', so files holds just the subdirectories to recurse
        // into; depth 0 is the start, so three levels are scanned.
        File[] files = file.listFiles(pathname -> {
            if (pathname.isDirectory() && !pathname.getName().startsWith(".")) {
                return true;
            }
            if (pathname.getName().endsWith(".txt")) {
                list.add(pathname);
            }
            return false;
        });
        if (files == null) {
            return list;
        }
        for (File f : files) {
            //将递归调用的文件数据放在一个集合中
            list.addAll(getTxtFiles(f.getPath(), depth + 1));
        }
        return list;
    }

}
