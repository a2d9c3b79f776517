/*
 * Routes messages to Android logcat behind one static switch: each level method drops null
 * messages, converts the rest to strings and passes them to log, which prefixes the calling thread
 * and source line. log2File can also append entries to a per-day file under external storage,
 * which needs init first.
 */
package com.zenrivo.blackpearl.util;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.zenrivo.blackpearl.MyApplication;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class LogUtils {

	/**
	 * Both stay null until init runs.
	 */
	private static String LOG_FILE_PATH;

	private static String LOG_FILE_NAME;

	private static final String LOG_TAG = "NovelMe";

	private static final char LOG_TYPE = 'v';

	private static final int LOG_SAVE_DAYS = 7;

	/**
	 * While false, nothing reaches logcat or the file.
	 */
	public static Boolean LOG_SWITCH = false;

	private static final Boolean LOG_TO_FILE = false;

	private static final SimpleDateFormat LOG_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	private static final SimpleDateFormat FILE_SUFFIX = new SimpleDateFormat("yyyy-MM-dd");


	public static void adD(Object str) {
		d("广告", str);
	}

	public static void adI(Object str) {
		i("广告", str);
	}

	private static String createMessage(String msg) {
		String functionName = getFunctionName();
		return (functionName == null ? msg : (functionName + " - " + msg));
	}

	public static void d(Object str) {
		d(LOG_TAG, str);
	}

	/**
	 * Removes the file for the day LOG_SAVE_DAYS back, named as LOG_FILE_NAME followed by
	 * the date. It needs init first, or the path is null.
	 */
	public static void delFile() {
		String fileName = FILE_SUFFIX.format(getDateBefore());
		File Files = new File(LOG_FILE_PATH, LOG_FILE_NAME + fileName);
		if (Files.exists()) {
			Files.delete();
		}
	}

	public static void e(Object str) {
		e(LOG_TAG, str);
	}

	private static Date getDateBefore() {
		Date d = new Date();
		Calendar now = Calendar.getInstance();
		now.setTime(d);
		// Subtracting from the day field relies on the lenient Calendar: on day 3 the field
		// becomes -4, which rolls back into the previous month, giving the 24th after a 28-day
		// month.
		now.set(Calendar.DATE, now.get(Calendar.DATE) - LOG_SAVE_DAYS);
		return now.getTime();
	}

	/**
	 * Skips native frames, frames of Thread itself such as getStackTrace, and all frames from
	 * LogUtils.java, so the first frame left is the logger's caller; the result reads like
	 * [main(1): Foo.java:42].
	 */
	private static String getFunctionName() {
		StackTraceElement[] sts = Thread.currentThread().getStackTrace();

		if (sts == null) {
			return null;
		}

		for (StackTraceElement st : sts) {
			if (st.isNativeMethod()) {
				continue;
			}

			if (st.getClassName().equals(Thread.class.getName())) {
				continue;
			}

			if (st.getFileName().equals("LogUtils.java")) {
				continue;
			}

			return "[" + Thread.currentThread().getName() + "(" + Thread.currentThread().getId()
					+ "): " + st.getFileName() + ":" + st.getLineNumber() + "]";
		}

		return null;
	}

	public static void i(Object str) {
		i(LOG_TAG, str);
	}

	/**
	 * The directory is the external storage root plus the package name from
	 * MyApplication.instance, which must already be set.
	 */
	public static void init(Context context) {
		LOG_FILE_PATH = Environment.getExternalStorageDirectory().getPath() + File.separator + MyApplication.instance.getPackageName();
		LOG_FILE_NAME = "Log";
	}

	private static void log(String tag, String msg, Throwable tr, char type) {
		if (null == tag && null == msg && null == tr) {
			return;
		}
		// Any type char other than e, w, d or i falls through to verbose, which is where v's
		// LOG_TYPE lands.
		if (LOG_SWITCH) {
			if ('e' == type) {
				Log.e(tag, createMessage(msg), tr);
			} else if ('w' == type) {
				Log.w(tag, createMessage(msg), tr);
			} else if ('d' == type) {
				Log.d(tag, createMessage(msg), tr);
			} else if ('i' == type) {
				Log.i(tag, createMessage(msg), tr);
			} else {
				Log.v(tag, createMessage(msg), tr);
			}

			if (LOG_TO_FILE) {
				// The file copy gets the raw message without the caller prefix, with any
				// throwable's stack trace on the following lines.
				log2File(String.valueOf(type), tag, msg + (tr == null ? "" : "\n" + Log.getStackTraceString(tr)));
			}
		}

	}

	/**
	 * Synchronized so concurrent calls append whole lines in turn; each call reopens the day's
	 * file in append mode, writes one time:type:tag:text line and closes it. I/O errors are
	 * printed, not rethrown.
	 */
	private static synchronized void log2File(String mylogtype, String tag, String text) {
		Date nowtime = new Date();
		String needWriteFiel = FILE_SUFFIX.format(nowtime);
		String needWriteMessage = LOG_FORMAT.format(nowtime) + ":" + mylogtype + ":" + tag + ":" + text;

		File destDir = new File(LOG_FILE_PATH);
		if (!destDir.exists()) {
			destDir.mkdirs();
		}
		// Prefix plus the day's date gives one file per day, the same name delFile builds.
		File file = new File(LOG_FILE_PATH, LOG_FILE_NAME + needWriteFiel);

		try {
			FileWriter filerWriter = new FileWriter(file, true);

			BufferedWriter bufWriter = new BufferedWriter(filerWriter);

			bufWriter.write(needWriteMessage);

			bufWriter.newLine();

			bufWriter.close();

			filerWriter.close();

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void v(Object str) {
		v(LOG_TAG, str);
	}

	public static void w(Object str) {
		w(LOG_TAG, str);
	}


	public static void d(String tag, Object str) {
		d(tag, str, null);
	}

	public static void e(String tag, Object str) {
		e(tag, str, null);
	}

	public static void i(String tag, Object str) {
		i(tag, str, null);
	}

	public static void v(String tag, Object str) {
		v(tag, str, null);
	}

	public static void w(String tag, Object str) {
		w(tag, str, null);
	}

	public static void d(String tag, Object str, Throwable tr) {
		// Null messages are dropped silently, so a throwable passed with a null message is not
		// logged either.
		if (null == str) {
			return;
		}
		log(tag, str.toString(), tr, 'd');
	}

	public static void e(String tag, Object str, Throwable tr) {
		if (null == str) {
			return;
		}
		log(tag, str.toString(), tr, 'e');
	}

	public static void i(String tag, Object str, Throwable tr) {
		if (null == str) {
			return;
		}
		log(tag, str.toString(), tr, 'i');
	}

	public static void v(String tag, Object str, Throwable tr) {
		if (null == str) {
			return;
		}
		log(tag, str.toString(), tr, LOG_TYPE);
	}

	public static void w(String tag, Object str, Throwable tr) {
		if (null == str) {
			return;
		}
		log(tag, str.toString(), tr, 'w');
	}

}
