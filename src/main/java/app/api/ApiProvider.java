package app.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Reflection;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import kotlin.jvm.internal.Intrinsics;

import de.brivoza.app.R;
import de.brivoza.app.ui.CCApp;

public final class ApiProvider {

    public static final ApiProvider INSTANCE = new ApiProvider();
    public static final ApiService api;

    static {
        // The service class must be an interface with no type parameters anywhere in its interface
        // hierarchy. Both are checked further down, and either failure throws while this class
        // initialises.
        final Class<ApiService> service = (Class<ApiService>) JvmClassMappingKt.getJavaClass(Reflection.getOrCreateKotlinClass(ApiService.class));
        Intrinsics.checkNotNullParameter(service, "classType");
        AuthInterceptor interceptor = new AuthInterceptor();
        TimeUnit unit = TimeUnit.SECONDS;
        Intrinsics.checkNotNullParameter(unit, "unit");
        // Timeouts: 30 s to connect, 30 s to write, 60 s to read.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .connectTimeout(30L, unit)
                .writeTimeout(30L, unit)
                .readTimeout(60L, unit)
                .build();
        // Gson defaults (identity field naming, HTML-safe, no null serialisation), but lenient.
        Gson gson = new GsonBuilder().setLenient().create();
        // The base URL is a setting (res/values/settings.xml).
        String fullUrl = CCApp.getInstance().getString(R.string.api_base_url);
        // A base URL ending in "/" parses to an empty last path segment. Any other ending throws
        // before the client is built. Retrofit adds its built-in call adapters and converters
        // around the JSON converter.
        Retrofit coreRetrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(fullUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        // Every call on api goes through Retrofit's proxy, bound to the client built above. The
        // service must be a non-generic interface, or create throws.
        api = coreRetrofit.create(service);
    }

}
