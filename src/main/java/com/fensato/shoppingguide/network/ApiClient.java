package com.fensato.shoppingguide.network;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit service of the API server, one per base URL. The callers name the host
 * "http://api.example/"; the system property api.base.url, when set, takes its place.
 */
public class ApiClient {

    private static final String HOST = "http://api.example/";
    private static final Map<String, ApiService> services = new HashMap<>();

    /**
     * Services are cached per base URL after the override is applied, so repeated calls share one
     * service. It is synchronized because the HashMap is shared.
     */
    public static synchronized ApiService create(String baseUrl) {
        String host = System.getProperty("api.base.url");
        if (host != null && baseUrl.startsWith(HOST)) {
            baseUrl = host + baseUrl.substring(HOST.length());
        }
        ApiService service = services.get(baseUrl);
        if (service == null) {
            service = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
            services.put(baseUrl, service);
        }
        return service;
    }
}
