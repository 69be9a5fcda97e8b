/*
 * Builds two Retrofit clients on the same base URL, each with its own OkHttp client and Gson
 * instance, both set up the same way: HeaderInterceptor adds headers, Stetho sees the traffic, and
 * dates parse with the pattern yyyy-MM-dd HH:mm:ss Z. createService uses the plain client, so
 * methods called through it must return Call. createRxService adds the RxJava adapter, so its
 * methods may also return Observable. uploadZone picks the photo upload host on its own.
 */
package io.talvilia.client.api;

import okhttp3.OkHttpClient;

import com.facebook.stetho.okhttp3.StethoInterceptor;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import io.talvilia.client.util.HeaderInterceptor;

public class ApiClient {

    /** The backend's base URL; the system property talvilia.api.url points it elsewhere. */
    public static final String BASE_URL = System.getProperty("talvilia.api.url", "https://api.workspace.example/api/v1/");

    /**
     * The application interceptor runs once per call. The network interceptor sees each request
     * that actually goes out on the network.
     */
    private static OkHttpClient httpClient = new OkHttpClient.Builder()
            .addInterceptor(new HeaderInterceptor())
            .addNetworkInterceptor(new StethoInterceptor()).build();

    private static Gson gson = new GsonBuilder()
            .setDateFormat("yyyy-MM-dd HH:mm:ss Z")
            .create();


    private static Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build();

    private static OkHttpClient rxHttpClient = new OkHttpClient.Builder()
            .addInterceptor(new HeaderInterceptor())
            .addNetworkInterceptor(new StethoInterceptor()).build();

    private static Gson rxGson = new GsonBuilder()
            .setDateFormat("yyyy-MM-dd HH:mm:ss Z")
            .create();


    private static Retrofit rxRetrofit = new Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .client(rxHttpClient)
            .addConverterFactory(GsonConverterFactory.create(rxGson))
            .build();

    /** Where photos are uploaded: Qiniu's zone 1, or the host that the system property talvilia.upload.url names. */
    public static com.qiniu.android.common.Zone uploadZone() {
        String host = System.getProperty("talvilia.upload.url");
        return host == null ? com.qiniu.android.common.FixedZone.zone1 : new com.qiniu.android.common.FixedZone(new String[]{host});
    }

    /**
     * Only Retrofit's built-in Call adapter is registered here, so calling an Observable-returning
     * method on this proxy fails.
     */
    public static <S> S createService(Class<S> serviceClass) {
        return retrofit.create(serviceClass);
    }

    /**
     * Call-returning methods still work here, because Retrofit keeps its default adapter after the
     * RxJava one.
     */
    public static <S> S createRxService(Class<S> serviceClass) {
        return rxRetrofit.create(serviceClass);
    }

}
