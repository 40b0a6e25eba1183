/*
 * Downloads a file with Retrofit and streams it to disk while reporting progress to a
 * DownloadListener. download builds a client whose callbacks run on a single-thread executor,
 * stores the call and listener in static fields, and enqueues the request. The response is written
 * on that executor thread by writeResponseToDisk and writeFileFromIS. cancelDownload reads the
 * same static fields, so only the most recent download can be cancelled.
 */
package com.gartaria.live.utils;

import com.getui.gtc.base.util.CommonUtil;
import com.gartaria.live.R;
import com.gartaria.live.repository.download.DownloadListener;
import com.gartaria.live.repository.download.DownloadService;
import com.gartaria.live.ui.BaseApplication;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Executors;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class DownloadUtil {
    /**
     * Shared by download, writeFileFromIS and cancelDownload; each download call replaces both the
     * call and the listener.
     */
    private static Call<ResponseBody> call;
    private static DownloadListener mListener;
    private static int sBufferSize = 8192;

    /**
     *
     * @param baseUrl 服务器地址
     * @param url 下载地址
     * @param path 文件保存路径
     */
    public static void download(String baseUrl, String url, final String path,
                                final DownloadListener downloadListener) {
        mListener = downloadListener;
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .callbackExecutor(Executors.newSingleThreadExecutor())
                .build();
        DownloadService service = retrofit.create(DownloadService.class);
        call = service.download(url);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                writeResponseToDisk( path,response,mListener);

            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A cancelled call stays silent here because cancelDownload has already told the
                // listener.
                if (call.isCanceled()) {
                    return;
                }
                downloadListener.onFail(BaseApplication.instance.getResources().getString(R.string.request_error_check));
            }
        });
    }

    private static void writeResponseToDisk(String path, Response<ResponseBody> response,
                                            DownloadListener downloadListener) {
        // A non-2xx status or missing body is reported as a failure before the file is touched.
        if (!response.isSuccessful() || response.body() == null) {
            downloadListener.onFail(BaseApplication.instance.getResources().getString(R.string.request_error_check));
            return;
        }
        //从response获取输入流以及总大小
        writeFileFromIS(new File(path), response.body().byteStream(),
                response.body().contentLength(), downloadListener);
    }

    private static void writeFileFromIS(File file, InputStream is, long totalLength,
                                        DownloadListener downloadListener) {
        downloadListener.onStart();
        if (!file.exists()) {
            // mkdir creates only one level, so the grandparent must already exist; if
            // createNewFile fails it is only logged, and the FileOutputStream below either opens
            // the file or throws into the failure path.
            if (!file.getParentFile().exists())
                file.getParentFile().mkdir();

            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        OutputStream os = null;
        long currentLength = 0;
        try {
            os = new BufferedOutputStream(new FileOutputStream(file));
            byte data[] = new byte[sBufferSize];
            int len;
            while ((len = is.read(data, 0, sBufferSize)) != -1) {
                os.write(data, 0, len);
                currentLength += len;
                // Example: 512000 of 2097152 bytes is 500 KB of 2048 KB, total is at least 1024
                // KB, so the text is "0.49 MB / 2.00 MB" and the percentage 24; an unknown length
                // (contentLength at most 0) shows only the KB count and 0 percent.
                float size=currentLength/1024f;
                float total=totalLength/1024f;
                String sSize;
                if (totalLength<=0){
                    sSize= String.format("%.2f KB",size);
                }else if (total>=1024){
                    sSize= String.format("%.2f MB / %.2f MB",size/1024,total/1024);
                }else {
                    sSize= String.format("%.2f KB / %.2f KB",size,total);
                }
                int pro= totalLength>0 ? (int) (currentLength*100/totalLength) : 0;
                downloadListener.onProgress(sSize,pro);
            }
            os.flush();
            downloadListener.onFinish(file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
            // The partial file is deleted; cancelling can make the stream read throw, and the
            // isCanceled check keeps that from also reporting onFail.
            file.delete();
            if (!call.isCanceled())
                downloadListener.onFail(BaseApplication.instance.getResources().getString(R.string.request_error_check));
        } finally {
            // Both streams are closed on every path, each in its own try so a failing close
            // doesn't skip the other.
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (os != null) {
                    os.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static void cancelDownload() {
        // The listener's cancel runs once and the listener is then dropped; a second call finds
        // the call already cancelled and does nothing.
        if (call != null && !call.isCanceled()) {
            call.cancel();
            if (mListener != null) {
                mListener.cancel();
                mListener = null;
            }
        }
    }

    public static String createFile(String filePathName, String fileName) {
        // The folder is made with mkdir (one level) and an empty file is created if absent; the
        // absolute path is returned even when creation failed.
        File dir = CommonUtil.getExternalFilesDir(null);
        File updateFileDir = new File(dir, filePathName);
        if (!updateFileDir.exists()) {
            updateFileDir.mkdir();
        }
        File updateFile = new File(updateFileDir.getAbsoluteFile(), fileName);
        try {
            if (!updateFile.exists()) {
                updateFile.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return updateFile.getAbsolutePath();
    }
}
