/*
 * Static logger that mirrors each message to logcat. When saveToFile is set, it also appends the
 * message as one line to a per-day file under the app's external files directory. The logcat call
 * runs on the caller's thread, while file writes are queued on one background thread. As a result,
 * lines reach the file in submission order, and the shared date formatters are used only from that
 * thread.
 */
package com.gartaria.live.utils;

import android.os.Environment;
import android.util.Log;

import com.mobile.auth.gatewayauth.utils.ReflectionUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * @description: 日志工具类
 */
public class FileLogger {
    public static Boolean enabled = true;
    public static Boolean saveToFile = true;
    /**
     * Level filter checked in log: with 'v', each type goes to its own logcat method.
     */
    private static char level = 'v';
    private static String logDir = "/sdcard/kantu/log";
    private static int sequence = 0;
    private static String logFileName = "Log.txt";
    private static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * A single worker thread, so appends never overlap and run in the order they were submitted.
     */
    private static final ExecutorService writeExecutor = Executors.newSingleThreadExecutor();

    public static void logError(final String tag, final String msg) {
        log(tag, msg, 'e');
    }

    public static void logInfo(final String tag, final String msg) {
        log(tag, msg, 'i');
    }

    private static void log(final String tag, final String msg, final char type) {
        if (FileLogger.enabled) {
            // No message is dropped by level. A type that fails its check falls through to Log.v;
            // for example, with level 'e' an info message is written with Log.v. Info reaches
            // Log.i only when level is 'd' or 'v'.
            if ('e' == type && ('e' == level || 'v' == level)) {
                Log.e(tag, msg);
            } else if ('w' == type && ('w' == level || 'v' == level)) {
                Log.w(tag, msg);
            } else if ('d' == type && ('d' == level || 'v' == level)) {
                Log.d(tag, msg);
            } else if ('i' == type && ('d' == level || 'v' == level)) {
                Log.i(tag, msg);
            } else {
                Log.v(tag, msg);
            }

            // The write runs later on writeExecutor, using the captured final arguments; the
            // caller does not wait for it.
            if (saveToFile) {
                writeExecutor.submit(new Runnable() {
                    @Override
                    public void run() {
                        writeToFile(String.valueOf(type), tag, msg);
                    }
                });
            }
        }

    }

    private static void writeToFile(String type, String tag, String msg) {
        Date date = new Date();
        // The yyyy-MM-dd prefix joined with logFileName gives one file per calendar day.
        String fileName = dateFormat.format(date);
        String dateTimeString = dateTimeFormat.format(date);
        StringBuilder logBuilder = new StringBuilder();
        // Line layout: timestamp, type letter, tag and message, separated by four spaces each.
        logBuilder.append(dateTimeString).append("    ").append(type).append("    ").append(tag).append("    ").append(msg);
        Environment.getExternalStorageDirectory();
        // getExternalFilesDir can return null when shared storage is unavailable; the entry is
        // then dropped.
        File logBaseDir = ReflectionUtils.getApplication().getExternalFilesDir("Device====" + File.separator + "log");
        if (logBaseDir == null) {
            return;
        }
        if (!logBaseDir.exists()) {
            logBaseDir.mkdirs();
        }
        File logFile = new File(logBaseDir.toString(), fileName + logFileName);
        // A failed create is ignored. The FileWriter below creates a missing file itself or throws
        // an IOException that is printed.
        if (!logFile.exists()) {
            try {

                logFile.createNewFile();
            } catch (Exception e) {

            }
        }
        FileWriter fileWriter = null;
        try {
            // Append mode keeps the earlier lines of the same day.
            fileWriter = new FileWriter(logFile, true);
            BufferedWriter writer = new BufferedWriter(fileWriter);
            writer.write(logBuilder.toString());
            writer.newLine();
            writer.close();
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing again here also covers the path where write throws before the explicit
            // close.
            if (fileWriter != null) {
                try {
                    fileWriter.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
