/*
 * Loads a book stored as plain files in one folder: the fixed names chapterList, novelVo and paid
 * are read as text and parsed with Moshi into a chapter list, a NovelVo, or a list of paid ids
 * after decryption, while any other name yields a chapter's raw text. Every read goes through
 * getFromAssets(String), which opens the path on the file system; a missing or empty file, or JSON
 * that Moshi rejects with an IOException, gives null.
 */
package com.zenrivo.blackpearl.util;

import android.text.TextUtils;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import com.zenrivo.blackpearl.reader.exception.DecryptException;
import com.zenrivo.blackpearl.repo.UnknowRepo;
import com.zenrivo.blackpearl.ui.model.ChapterVoModel;
import com.zenrivo.blackpearl.ui.model.NovelVo;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.ParameterizedType;
import java.util.List;

public class LocalDataParseUtil {


    public static List<ChapterVoModel> getChapter(String listFile) {
        String fromAssets = getFromAssets(listFile, "chapterList");
        if (TextUtils.isEmpty(fromAssets)) {
            return null;
        }
        ParameterizedType type = Types.newParameterizedType(List.class, ChapterVoModel.class);
        JsonAdapter<List<ChapterVoModel>> adapter = new Moshi.Builder().build().adapter(type);
        try {
            return adapter.fromJson(fromAssets);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }


    public static String getChapterContent(String listFile, String fileName) {
        return getFromAssets(listFile, fileName);
    }

    public static String getFromAssets(String mFolder, String fileName) {
        return getFromAssets(mFolder + "/" + fileName);
    }

    public static List<Long> getLocalPaidList(String filePath, long novelId) throws DecryptException {
        String fromAssets = getChapterContent(filePath, "paid");
        if (TextUtils.isEmpty(fromAssets)) {
            return null;
        }
        ParameterizedType type = Types.newParameterizedType(List.class, Long.class);
        JsonAdapter<List<Long>> adapter = new Moshi.Builder().build().adapter(type);

        try {
            // The paid file is decrypted with the novel id as a decimal string before parsing; a
            // DecryptException propagates to the caller while a parse IOException yields null.
            return adapter.fromJson(new UnknowRepo().decryptNovel(fromAssets, "" + novelId));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }


    public static NovelVo getNovel(String filePath) {
        String fromAssets = getFromAssets(filePath, "novelVo");
        if (TextUtils.isEmpty(fromAssets)) {
            return null;
        }
        JsonAdapter<NovelVo> adapter = new Moshi.Builder().build().adapter(NovelVo.class);

        try {
            return adapter.fromJson(fromAssets);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }


    public static String getFromAssets(String fileName) {
        // Reads with the platform default charset; lines are joined with '\n' and no trailing
        // newline, so an empty file gives "", which the parsers treat like null via
        // TextUtils.isEmpty.
        try (InputStreamReader inputReader = new InputStreamReader(
                    new FileInputStream(fileName));
             BufferedReader bufReader = new BufferedReader(inputReader)) {

            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = bufReader.readLine()) != null) {
                if (sb.length() != 0) {
                    sb.append("\n");
                }
                sb.append(line);
            }
            return sb.toString();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
