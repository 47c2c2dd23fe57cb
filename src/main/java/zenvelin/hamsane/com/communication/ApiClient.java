/*
 * Keeps one lazily built Retrofit instance for the app, set up from static settings. configure
 * must be called before the first createService: getRetrofit builds the OkHttp client, Gson
 * converter and Retrofit once and caches them, so later configure calls change the fields but not
 * the cached instance.
 */
package zenvelin.hamsane.com.communication;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.GsonBuilder;

import java.lang.reflect.Modifier;
import java.security.InvalidParameterException;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    private static Retrofit retrofit;
    private static OkHttpClient httpClient;
    private static boolean loggingEnabled;
    private static String baseUrl;
    private static int timeoutSeconds;
    private static String dateFormat;

    /**
     * Every service proxy shares the one cached Retrofit and OkHttp client.
     */
    public static <T> T createService(Class<T> serviceClass) {
        return getRetrofit().create(serviceClass);
    }

    private static Retrofit getRetrofit() {
        if (retrofit == null) {
            // configure ignores empty URLs, so this fails only if none was ever given.
            if (TextUtils.isEmpty(baseUrl)) {
                throw new InvalidParameterException("URL is not valid");
            }

            // One value bounds connect, read and write; OkHttp reads 0 as no timeout, which is
            // also what an unconfigured ApiClient passes.
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                    .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
                    .connectTimeout(timeoutSeconds, TimeUnit.SECONDS);
            if (loggingEnabled) {
                HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
                loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                builder = builder.addInterceptor(loggingInterceptor);
            }
            httpClient = builder.build();
            // Raises OkHttp's per-host limit on concurrent requests from its default of 5 to 10.
            httpClient.dispatcher().setMaxRequestsPerHost(10);

            Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(httpClient)
                    // listeners touch views: answer on the main thread on any host, not only Dalvik
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post);

            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT,
                    Modifier.STATIC);
            // Only fields marked @Expose, as in Category, are read or written; final, transient
            // and static ones are skipped too.
            gsonBuilder.excludeFieldsWithoutExposeAnnotation();
            gsonBuilder.setLenient();

            // Without a format, Date fields keep Gson's default handling.
            if (!TextUtils.isEmpty(dateFormat)) {
                gsonBuilder.registerTypeAdapter(Date.class, new GsonUTCDateAdapter(dateFormat));
            }

            retrofit = retrofitBuilder
                    .addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()))
                    .build();
        }
        return retrofit;
    }

    public static void configure(String baseUrl, int timeoutSeconds, boolean loggingEnabled, String dateFormat) {
        if (!TextUtils.isEmpty(baseUrl)) {
            ApiClient.baseUrl = baseUrl;
        }
        ApiClient.timeoutSeconds = timeoutSeconds;
        ApiClient.loggingEnabled = loggingEnabled;
        ApiClient.dateFormat = dateFormat;
    }

}
