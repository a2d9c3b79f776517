/*
 * Packs a file or directory tree into a zip archive beside it, extracts a zip archive into a
 * sibling folder named after it, and deletes files or directory trees recursively. zip opens the
 * output streams and hands them to the recursive addEntry, which writes one entry per regular
 * file. Every stream is closed through closeQuietly, which delegates to close. unzip copies each
 * file entry to disk under the output folder and skips entries that resolve outside it. A zip
 * failure surfaces as a RuntimeException, while an unzip failure is printed and yields null.
 */
package com.zenrivo.blackpearl.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * 對檔案進行壓縮和解壓
 */
public final class ZipUtil {

    /**
     * 將給出的路徑下面的檔案進行壓縮，生成的壓縮檔案放在其上級目錄下面
     *
     * @param srcPathName 原始檔案路徑
     * @return 壓縮後的檔案，原始檔案不存在時返回 null
     */
    public static File zip(final String srcPathName) {
        File srcDir = new File(srcPathName);
        if (!srcDir.exists()) {
            return null;
        }
        // The archive is named after the source and placed in its parent, so "/tmp/data" becomes
        // "/tmp/data.zip".
        String fileName = srcDir.getName() + ".zip";
        File targetFile = new File(srcDir.getParent(), fileName);
        if (targetFile.exists()) {
            targetFile.delete();
        }
        FileOutputStream out = null;
        ZipOutputStream zos = null;

        try {
            out = new FileOutputStream(targetFile);
            zos = new ZipOutputStream(new BufferedOutputStream(out));
            // Starting from base "/" makes every entry name begin with a slash and the source's
            // own name, so the file a.txt inside "/tmp/data" is stored as "/data/a.txt".
            addEntry("/", srcDir, zos);
        } catch (IOException e) {
            throw new RuntimeException(e);
        } finally {
            // zos is passed first so that closing it finishes the archive through the buffer into
            // out before out itself is closed.
            closeQuietly(zos, out);
        }
        return targetFile;
    }

    /**
     * 遞迴地新增檔案進行壓縮
     *
     * @param base 路徑
     * @param s    檔案
     * @param zos  zip輸出流
     */
    private static void addEntry(final String base, final File s, final ZipOutputStream zos) throws IOException {
        String entryName = base + s.getName();
        // A directory only recurses and never gets an entry of its own, so an empty directory
        // leaves no trace in the archive.
        if (s.isDirectory()) {
            for (File file : s.listFiles()) {
                addEntry(entryName + "/", file, zos);
            }
        } else {
            FileInputStream in = null;
            BufferedInputStream bis = null;
            try {
                int count;
                byte data[] = new byte[10240];
                in = new FileInputStream(s);
                bis = new BufferedInputStream(in, 10240);
                ZipEntry entry = new ZipEntry(entryName);
                // Each file needs its own entry opened before its bytes are written and closed
                // afterwards, before recursion can start the next entry.
                zos.putNextEntry(entry);
                while ((count = bis.read(data, 0, 10240)) != -1) {
                    zos.write(data, 0, count);
                }
                zos.closeEntry();
            } finally {
                closeQuietly(bis, in);
            }
        }
    }

    /**
     * Closes the arguments in order and skips nulls. The first IOException stops the loop, so
     * later arguments stay open.
     */
    public static void close(Closeable... closeables) throws IOException {
        if (closeables != null) {
            for (Closeable element : closeables) {
                if (element != null) {
                    element.close();
                }
            }
        }
    }

    /**
     * Discards the IOException from close, so a failure also leaves the remaining arguments
     * unclosed without any signal.
     */
    public static void closeQuietly(Closeable... closeables) {
        try {
            close(closeables);
        } catch (IOException e) {
        }
    }

    /**
     * 刪除檔案
     *
     * @param filePathName 檔名
     * @return 是否刪除成功，檔案不存在時返回 false
     */
    public static boolean deleteFile(final String filePathName) {
        File file = new File(filePathName); // 將檔案字串轉換為檔案
        if (!file.exists()) {
            return false;
        }
        if (file.isFile()) { // 判斷檔案型別為檔案型別
            return file.delete();
        } else { // 判斷檔案型別為資料夾型別
            // A directory's children are removed first, because File.delete does not remove a
            // non-empty directory. The first failure returns false and leaves a partly deleted
            // tree.
            for (File f : file.listFiles()) {
                if (f.isFile()) { // 刪除檔案
                    if (!f.delete()) {
                        return false;
                    }
                } else {
                    if (!deleteFile(f.getAbsolutePath())) { // 遞迴刪除子資料夾
                        return false;
                    }
                }
            }
        }
        return file.delete();
    }

    private static String getPrefix(final String fileName) {
        // Strips the extension and the leading path, for example "/tmp/test/test.zip" becomes
        // "/tmp/test/test" and then "test".
        String tempName = fileName.substring(0, fileName.lastIndexOf('.'));
        tempName = tempName.substring(tempName.lastIndexOf('/') + 1);
        return tempName;
    }

    public static void main(String[] srgs) {
        unzip("/tmp/test/test.zip");
    }

    /**
     * zip解壓功能 將zip檔案解壓到其所在目錄下與檔名同名的資料夾中
     *
     * @param srcFileName 待解壓的原始檔案路徑
     * @return 解壓後檔案的路徑，失敗時返回 null
     */
    public static String unzip(final String srcFileName) {

        File file = new File(srcFileName);
        if (!file.exists()) {
            return null;
        }
        ZipInputStream zis = null;
        BufferedOutputStream bos = null;
        String outPutPath = null;
        try {
            zis = new ZipInputStream(new FileInputStream(file));
            ZipEntry entry = null;
            scanEntry: {
                /*解壓路徑*/
                outPutPath = file.getParent() + "/" + getPrefix(srcFileName);
                // The trailing separator keeps a sibling such as "/tmp/test/test2" from passing
                // the prefix check below.
                String outDirPath = new File(outPutPath).getCanonicalPath() + File.separator;
                while ((entry = zis.getNextEntry()) != null) {
                    if (entry.isDirectory()) {
                        continue;
                    }
                    File tmp = new File(outPutPath, entry.getName());
                    // 略過會寫到解壓目錄之外的條目
                    if (!tmp.getCanonicalPath().startsWith(outDirPath)) {
                        continue;
                    }
                    // Directory entries are skipped above, so parent folders are created here as
                    // files need them.
                    if (!tmp.getParentFile().exists()) {
                        tmp.getParentFile().mkdirs();
                    }
                    bos = new BufferedOutputStream(new FileOutputStream(tmp));
                    byte[] buffer = new byte[10240];
                    int count = 0;
                    try {
                        while ((count = zis.read(buffer, 0, buffer.length)) != -1) {
                            bos.write(buffer, 0, count);
                        }
                        bos.flush();
                    } finally {
                        close(bos);
                        // Resetting bos to null keeps the outer finally from closing the same
                        // stream a second time.
                        bos = null;
                    }
                }
                zis.closeEntry();
            }
        } catch (IOException e) {
            // Files already extracted remain on disk, and the caller only sees null.
            e.printStackTrace();
            outPutPath = null;
        } finally {
            closeQuietly(zis, bos);
        }
        return outPutPath;
    }
}
