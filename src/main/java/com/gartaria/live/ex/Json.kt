/*
 * Turns any object into an OkHttp JSON request body through Gson, logging the object's toString
 * first.
 */
package com.gartaria.live.ex

import android.util.Log

import com.google.gson.Gson

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

/**
 * JSON扩展
 */
object Json {
    fun <T> toRequestBody(request: T): RequestBody {
        Log.i("jsonlog", "toRequestBody: $request")
        return RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), Gson().toJson(request))
    }
}
