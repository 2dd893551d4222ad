/*
 * Builds and caches the Retrofit service with Gson bodies and RxJava 2 return types.
 */
package com.elsania.eyehealth.base.net;

import com.elsania.eyehealth.base.DataCenter;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class Api {
    private static ApiService apiService;
    private static String baseUrl;

    /**
     * The service for the server URL setting, made anew when that setting changes.
     */
    public static synchronized ApiService getApiService() {
        String url = DataCenter.getInstance().getServerUrl();
        // Checked on every call: the first call, or a server URL that differs from the cached one,
        // rebuilds the service. Retrofit rejects a base URL that does not end in a slash.
        if (apiService == null || !url.equals(baseUrl)) {
            apiService = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
            baseUrl = url;
        }
        return apiService;
    }
}
