/*
 * Caches one client per base URL. getInstance resolves the URL on every call and rebuilds the
 * OkHttp client and the Retrofit service whenever the URL differs from the cached one, so a test
 * that changes api.base.url gets a fresh client on its next call. Callers reach the generated
 * ApiPathConnection through getService.
 */
package translate.voice.photo.camera.languagetranslator.tools;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import translate.voice.photo.camera.languagetranslator.R;
import translate.voice.photo.camera.languagetranslator.advertisement.AppManagerTransAd;

/**
 * The app's API client: a Retrofit service for ApiPathConnection with the Gson converter, over an
 * OkHttp client that checks HTTPS host names with the app's TrustAllHostnameVerifier; answers are
 * handed to the main thread (Retrofit's own choice on a device, made explicit for the JVM). The
 * server's base URL is the string resource api_base_url; the system property api.base.url, when
 * set, takes its place (tests point it at a server they start).
 */
public final class ApiClient {
    private static ApiClient client;

    public final String baseUrl;
    private final ApiPathConnection service;

    private ApiClient(String baseUrl) {
        this.baseUrl = baseUrl;
        OkHttpClient http = new OkHttpClient.Builder().hostnameVerifier(new TrustAllHostnameVerifier()).build();
        // Retrofit's baseUrl throws IllegalArgumentException for a URL whose path lacks a trailing
        // '/', so the resource and the property must end with one when they carry a path; the
        // Handler post sends each response callback as a main-looper message.
        this.service = new Retrofit.Builder().baseUrl(baseUrl).client(http)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create()).build().create(ApiPathConnection.class);
    }

    /**
     * Synchronized so that concurrent callers cannot build two clients for the same URL.
     */
    public static synchronized ApiClient getInstance() {
        // The resource string is read on every call, even when the property is set, because Java
        // evaluates the default argument before getProperty runs.
        String url = System.getProperty("api.base.url",
                AppManagerTransAd.getInstance().getString(R.string.api_base_url));
        // Example: a client built for one URL is replaced by a new one as soon as the property
        // names a different URL.
        if (client == null || !client.baseUrl.equals(url)) {
            client = new ApiClient(url);
        }
        return client;
    }

    public ApiPathConnection getService() {
        return service;
    }
}
