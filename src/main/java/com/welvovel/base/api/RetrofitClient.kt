/*
 * Builds Retrofit proxies of ApiService over two shared OkHttp clients. One client is fixed to the
 * configured base URL and uses the version-header interceptor. The other takes a caller-supplied
 * URL and uses the token-header interceptor. Both clients bypass system proxies, cap each call at
 * ten seconds and log full bodies.
 */
package com.welvovel.base.api

import android.util.Base64

import app.network.Token2HeaderInterceptor
import app.network.VersionHeaderInterceptor

import com.welvovel.base.AppConfig
import com.welvovel.base.BaseApp
import com.wc.mycode.JniUtils

import java.net.Proxy
import java.util.UUID

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {
    /**
     * A new Retrofit is built on every call, but each one shares mainClient, so they also share
     * its connections and interceptors.
     */
    fun apiService(): ApiService {
        val retrofit = Retrofit.Builder()
            .client(mainClient)
            .baseUrl(AppConfig.baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        return retrofit.create(ApiService::class.java)
    }
    /**
     * Retrofit rejects a base URL whose path does not end in a slash, so url must end with one.
     */
    fun apiService2(url: String): ApiService {
        val retrofit = Retrofit.Builder()
            .client(secondaryClient)
            .baseUrl(url)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        return retrofit.create(ApiService::class.java)
    }
    /**
     * Being a getter, every access yields a fresh logger, so each client owns its own instance.
     */
    val loggingInterceptor: HttpLoggingInterceptor
        get() = HttpLoggingInterceptor().apply { this.level = HttpLoggingInterceptor.Level.BODY }
    val interceptorr: Interceptor
        get() = VersionHeaderInterceptor
    val interceptorr2: Interceptor
        get() = Token2HeaderInterceptor
    /**
     * Interceptors run in the order they are added, so the logger sees the request as the version
     * interceptor passed it on.
     */
    val mainClient: OkHttpClient =
        OkHttpClient.Builder()
            .callTimeout(10, java.util.concurrent.TimeUnit.SECONDS)
            .proxy(Proxy.NO_PROXY).addInterceptor(interceptorr).
            addInterceptor(loggingInterceptor)
            .build()
    val secondaryClient: OkHttpClient =
        OkHttpClient.Builder()
            .callTimeout(10, java.util.concurrent.TimeUnit.SECONDS)
            .proxy(Proxy.NO_PROXY)
            .addInterceptor(interceptorr2)
            .addInterceptor(loggingInterceptor)
            .build()
    init {
        mainClient.connectionPool.also { it.evictAll() }
    }
    fun getReqToken(request:Request):String{
        // The time is in seconds, not milliseconds, and the random nonce gives each call a
        // distinct input even within the same second.
        val unixTimestamp = System.currentTimeMillis() / 1000
        val nonce= UUID.randomUUID().toString();
        return JniUtils.encryptToken(BaseApp.getInstance(), Base64.decode(AppConfig.baseToken,2), unixTimestamp.toString(), nonce, request.url.toString());
    }
    fun getReqToken2(request:Request):String{
        val unixTimestamp = System.currentTimeMillis() / 1000
        val nonce= UUID.randomUUID().toString();
        return JniUtils.encryptToken(BaseApp.getInstance(), Base64.decode(AppConfig.baseToken2,2), unixTimestamp.toString(), nonce, request.url.toString());
    }
    class PersistenceCookieJar : CookieJar {
        val cache = ArrayList<Cookie>()
        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
            // Cookies are appended without replacing earlier ones, so a cookie saved twice is held
            // twice.
            this.cache.addAll(cookies)
        }
        override fun loadForRequest(url: HttpUrl): List<Cookie> {
            val invalidCookies = ArrayList<Cookie>()
            val validCookies = ArrayList<Cookie>()
            for (cookie in cache) {
                // An expired cookie is dropped even if it matches url; for example, expiresAt 1000
                // with the clock at 2000 removes it.
                if (cookie.expiresAt < System.currentTimeMillis()) {
                    invalidCookies.add(cookie)
                } else if (cookie.matches(url)) {
                    validCookies.add(cookie)
                }
            }
            // Removal waits until after the loop because removing from cache while iterating it
            // would throw ConcurrentModificationException.
            cache.removeAll(invalidCookies)
            return validCookies
        }

    }
}
