/*
 * Koin module that builds the app's HTTP stack: interceptors are registered as factories, combined
 * into one shared OkHttpClient singleton, and that client backs the singleton ApiService made by
 * RetrofitClient. Resolving ApiService therefore resolves the client first, which creates a new
 * instance of each interceptor.
 */
package com.evbelor.scales.di

import com.evbelor.scales.app.AppConstant
import com.evbelor.scales.model.remote.RetrofitClient
import com.evbelor.scales.model.remote.interceptor.ApiLogInterceptor
import com.evbelor.scales.model.remote.interceptor.HeaderInterceptor
import com.evbelor.scales.model.remote.interceptor.NetCheckInterceptor
import com.evbelor.scales.model.remote.interceptor.TokenCheckInterceptor
import com.evbelor.scales.model.remote.service.ApiService
import me.jessyan.progressmanager.ProgressManager
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.dsl.module
import java.net.Proxy
import java.util.concurrent.TimeUnit

val networkModule = module {

    factory {
        HeaderInterceptor()
    }

    factory { NetCheckInterceptor() }

    factory { TokenCheckInterceptor() }

    factory { ApiLogInterceptor() }

    factory {
        HttpLoggingInterceptor().apply {
            // Level NONE keeps this interceptor in the chain, but it logs nothing.
            level = HttpLoggingInterceptor.Level.NONE
        }
    }

    single {
        // The builder is wrapped by ProgressManager and RetrofitUrlManager before the app
        // interceptors are added, and OkHttp runs interceptors in the order they are added, so the
        // network check comes first and the token check comes last.
        RetrofitUrlManager.getInstance()
            .with(ProgressManager.getInstance().with(OkHttpClient.Builder()))
            .addInterceptor(get<NetCheckInterceptor>())
            .addInterceptor(get<HeaderInterceptor>())
            .addInterceptor(get<ApiLogInterceptor>())
            .addInterceptor(get<HttpLoggingInterceptor>())
            .addInterceptor(get<TokenCheckInterceptor>())
            .connectTimeout(AppConstant.CONNECT_TIME_OUT, TimeUnit.SECONDS)
            .writeTimeout(AppConstant.WRITE_TIME_OUT, TimeUnit.SECONDS)
            .readTimeout(AppConstant.READ_TIME_OUT, TimeUnit.SECONDS)
            .apply {
                // NO_PROXY sends connections directly, ignoring any system proxy.
                proxy(Proxy.NO_PROXY)
            }
            .build()
    }

    single {
        // Uses the singleton client above, so all service calls share its interceptors and
        // timeouts.
        RetrofitClient.getService(
            ApiService::class.java,
            get<OkHttpClient>()
        )
    }
}
