/*
 * Callbacks for one download: start, progress per URL, finished file path, failure text, and
 * cancel.
 */
package com.gartaria.live.repository.download;

public interface DownloadListener {
    void onStart();

    void onProgress(String url, int progress);

    void onFinish(String filePath);

    void onFail(String errorInfo);

    void cancel();
}
