/*
 * Downloads a file over HTTP with Retrofit and copies the response body to a local file, reporting
 * start, progress, finish and failure to a DownloadListener. download stores the listener and the
 * pending Call in static fields and enqueues the request. On a response, saveResponse checks the
 * status and body before writeStream copies the bytes in fixed-size chunks. cancelDownload reads
 * the same static fields, so only the most recent download is tracked, and starting another
 * replaces both. getDownloadPath builds a target path inside a per-type folder, creating the
 * folder and an empty file if they are absent.
 */
package com.gartaria.live.utils;

import com.getui.gtc.base.util.CommonUtil;
import com.gartaria.live.repository.download.DownloadService;
import com.gartaria.live.ui.BaseApplication;
import com.whoyx.health.app.device.R;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Executors;

import com.gartaria.live.repository.download.DownloadListener;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class FileDownloader {

    /**
     * Size in bytes of each read from the response stream and of the copy buffer.
     */
    private static int bufferSize = 8192;

    /**
     * Call of the latest download, shared by download, cancelDownload and writeStream's failure
     * branch; each call to download overwrites it.
     */
    private static Call<ResponseBody> call;
    /**
     * Listener of the latest download; onResponse reads it from this field, while onFailure uses
     * the argument passed to download.
     */
    private static DownloadListener listener;

    /**
     * 取消下载
     */
    public static void cancelDownload() {
        // Cancelling only when the call is not already cancelled means a repeated cancelDownload
        // does nothing and the listener gets cancel at most once per call.
        if (call != null && !call.isCanceled()) {
            call.cancel();
            if (listener != null) {
                listener.cancel();
                listener = null;
            }
        }
    }

    /**
     * Returns the absolute path of name inside folder type. mkdir creates a single level, so the
     * base directory must already exist. Creation errors are only printed, and the path is still
     * returned.
     */
    public static String getDownloadPath(String type, String name) {
        File folder = new File(CommonUtil.getExternalFilesDir(null), type);
        if (!folder.exists()) {
            folder.mkdir();
        }
        File file = new File(folder.getAbsoluteFile(), name);
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file.getAbsolutePath();
    }

    /**
     * Runs asynchronously and returns immediately; results arrive through the listener.
     */
    public static void download(String url, String fileUrl, String path, DownloadListener listener) {
        FileDownloader.listener = listener;
        // url is the Retrofit base URL and fileUrl the path handed to DownloadService. Callbacks run
        // on a new single-thread executor, not the main thread, so listener methods are invoked
        // off the UI thread.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .callbackExecutor(Executors.newSingleThreadExecutor())
                .build();
        DownloadService service = retrofit.create(DownloadService.class);
        call = service.download(fileUrl);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                saveResponse(path, response, FileDownloader.listener);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Cancelling a call makes Retrofit report it through onFailure, so returning here
                // keeps onFail from following the cancel callback.
                if (call.isCanceled()) {
                    return;
                }
                listener.onFail(BaseApplication.instance.getResources().getString(R.string.request_error_check));
            }
        });
    }

    /**
     * 从服务器返回的数据中解析出要下载的文件并保存到手机指定目录中
     */
    private static void writeStream(File file, InputStream inputStream, long fileSize, DownloadListener listener) {
        // onStart fires before any file handling. onComplete fires only when the copy ends without
        // an IOException; after an IOException onFail is called unless the download was cancelled.
        listener.onStart();

        // Creates the target file and its immediate parent if missing; a failed createNewFile is
        // only printed, and the FileOutputStream below then reports the problem as an IOException.
        if (!file.exists()){
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdir();
            }
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        OutputStream outputStream = null;
        try {
            long totalWriteBytes = 0; // 总共写入的字节
            byte[] fileReader = new byte[bufferSize];
            // FileOutputStream truncates an existing file, so an empty file pre-created by
            // getDownloadPath is written from the start.
            outputStream = new BufferedOutputStream(new FileOutputStream(file));
            while (true) {
                // 循环读取文件
                int read = inputStream.read(fileReader, 0, bufferSize);
                if (read == -1) {
                    break;
                }
                outputStream.write(fileReader, 0, read);
                totalWriteBytes += read;
                float finishKb = (float)totalWriteBytes / 1024;
                // ResponseBody.contentLength is -1 when the size is unknown; only the written KB
                // is then reported, with a percent of 0.
                if (fileSize < 0) {
                    listener.onProgress(String.format("%.2f KB", finishKb), 0);
                    continue;
                }
                float totalKb = (float)fileSize / 1024;
                String progressExplain;
                // Below 1024 KB both figures stay in KB, otherwise in MB. Example: fileSize
                // 3145728 gives totalKb 3072, so after 1048576 bytes the text is "1.00 MB / 3.00
                // MB".
                if (totalKb < 1024) {
                    progressExplain = String.format("%.2f KB / %.2f KB", finishKb, totalKb);
                } else {
                    float finishMb = finishKb / 1024;
                    float totalMb = totalKb / 1024;
                    progressExplain = String.format("%.2f MB / %.2f MB", finishMb, totalMb);
                }
                // The multiplication is done in long before dividing, and the percent truncates:
                // 1048576 * 100 / 3145728 = 33.
                listener.onProgress(progressExplain, (int) (totalWriteBytes * 100 / fileSize));
            }
            // Flushing before onFinish ensures all buffered bytes are in the file before the
            // listener receives its path.
            outputStream.flush();
            listener.onFinish(file.getAbsolutePath());

        } catch (IOException e) {
            e.printStackTrace();
            // A read interrupted by cancelDownload surfaces here as an IOException; checking the
            // call avoids reporting it as a failure.
            if (!call.isCanceled())
                listener.onFail(BaseApplication.instance.getResources().getString(R.string.request_error_check));
        } finally {
            // Both streams are closed whether the copy finished or failed; errors while closing
            // are only printed.
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private static void saveResponse(String path, Response<ResponseBody> response, DownloadListener listener) {
        // A non-2xx status or a missing body reports onFail without calling writeStream, so
        // onStart never fires in that case.
        if (!response.isSuccessful() || response.body() == null) {
            listener.onFail(BaseApplication.instance.getResources().getString(R.string.request_error_check));
            return;
        }
        writeStream(new File(path), response.body().byteStream(), response.body().contentLength(), listener);
    }

}
