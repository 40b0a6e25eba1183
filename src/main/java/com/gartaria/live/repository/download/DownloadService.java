/*
 * Retrofit interface with one call that fetches a file from an absolute URL. @Streaming hands the
 * response body over as a stream instead of reading it fully into memory first.
 */
package com.gartaria.live.repository.download;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * @description: 下载服务
 */
public interface DownloadService {
    @Streaming
    @GET
    Call<ResponseBody> download(@Url String fileUrl);
}
