/*
 * Hands out Retrofit service implementations from one lazily built Retrofit instance that parses
 * JSON with Gson.
 */
package com.evbelor.scales.model.remote

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {

    private const val BASE_URL = "http://10.10.45.2:7971/"
    private var mRetrofit: Retrofit? = null

    fun <S> getService(serviceClass: Class<S>, okHttpClient: OkHttpClient): S {
        // Built only on the first call, so the okHttpClient of later calls is not used.
        if (mRetrofit == null) {
            mRetrofit = Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(BASE_URL)
                .build()
        }
        return mRetrofit!!.create(serviceClass)
    }
}
