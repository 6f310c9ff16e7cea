package app.api;

import com.google.gson.internal.Excluder;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import app.certificates.HttpClient;
import app.certificates.WebUrl;

import app.retrofit.CallAdapter;
import app.retrofit.CoreConverterFactory;
import app.retrofit.ExecutorCallAdapterFactory;
import app.retrofit.FutureCallAdapterFactory;
import app.retrofit.OptionalConverterFactory;
import app.retrofit.RetrofitClient;
import app.retrofit.RuntimePlatform;
import app.retrofit.ServiceInvocationHandler;

import app.support.AppUtils;

import retrofit2.converter.gson.GsonConverterFactory;

import gson.AdapterFactory;
import gson.FieldNaming;
import gson.JsonMapper;
import gson.LongPolicy;
import gson.NumberPolicy;

import jvm.KotlinClasses;

import netutil.HttpUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ApiProvider {

    public static final ApiProvider INSTANCE = new ApiProvider();
    public static final ApiService api;

    static {
        // The service class must be an interface with no type parameters anywhere in its interface
        // hierarchy. Both are checked further down, and either failure throws while this class
        // initialises.
        final Class<ApiService> service = (Class<ApiService>) AppUtils.getJavaClass(KotlinClasses.fromJavaClass(ApiService.class));
        Intrinsics.checkNotNullParameter(service, "classType");
        HttpClient.Builder clientBuilder = new HttpClient.Builder();
        ApiInterceptor interceptor = new ApiInterceptor();
        clientBuilder.interceptors.add(interceptor);
        TimeUnit unit = TimeUnit.SECONDS;
        Intrinsics.checkNotNullParameter(unit, "unit");
        // Timeouts: 30 s to connect, 30 s to write, 60 s to read.
        clientBuilder.connectTimeout = HttpUtils.checkDuration("timeout", 30L, unit);
        clientBuilder.writeTimeout = HttpUtils.checkDuration("timeout", 30L, unit);
        clientBuilder.readTimeout = HttpUtils.checkDuration("timeout", 60L, unit);

        HttpClient okHttpClient = new HttpClient(clientBuilder);
        Excluder excluder = Excluder.q;
        LongPolicy longPolicy = LongPolicy.DEFAULT;
        FieldNaming fieldNaming = FieldNaming.IDENTITY;
        HashMap instanceCreators = new HashMap<>();
        ArrayList<AdapterFactory> factories = new ArrayList<>();
        ArrayList<AdapterFactory> hierarchyFactories = new ArrayList<>();
        NumberPolicy objectToNumberPolicy = NumberPolicy.DOUBLE;
        NumberPolicy numberToNumberPolicy = NumberPolicy.LAZILY_PARSED_NUMBER;
        int size = factories.size();
        // Both lists are empty here, so the capacity works out to 0 + 0 + 3 = 3.
        int capacity = hierarchyFactories.size() + size + 3;
        ArrayList<AdapterFactory> allFactories = new ArrayList<>(capacity);
        allFactories.addAll(factories);
        // Each list is reversed on its own, and the hierarchy factories are appended after the
        // plain ones.
        Collections.reverse(allFactories);
        ArrayList<AdapterFactory> reversedHierarchyFactories = new ArrayList<>(hierarchyFactories);
        Collections.reverse(reversedHierarchyFactories);
        allFactories.addAll(reversedHierarchyFactories);
        boolean sqlTypesSupported = com.google.gson.internal.sql.a_2.a;
        JsonMapper gson = new JsonMapper(excluder, fieldNaming, instanceCreators, false, false, false, true, false, true,
                false, longPolicy, null, 2, 2, factories, hierarchyFactories, allFactories, objectToNumberPolicy,
                numberToNumberPolicy);
        RuntimePlatform executor = RuntimePlatform.current;
        List adapters = new ArrayList();
        List converters = new ArrayList();
        converters.add(new GsonConverterFactory(gson));
        String fullUrl = "https://api.example/api/";
        WebUrl.Builder urlBuilder = new WebUrl.Builder();
        urlBuilder.parse(null, fullUrl);
        WebUrl retrofit = urlBuilder.build();
        // A base URL ending in "/" parses to an empty last path segment. Any other ending throws
        // before the client is built.
        if (!"".equals(retrofit.pathSegments.get(retrofit.pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + retrofit);
        } else {
            Executor callbackExecutor = executor.defaultCallbackExecutor();
            List retrofit1 = new ArrayList(adapters);
            ExecutorCallAdapterFactory executorFactory = new ExecutorCallAdapterFactory(callbackExecutor);
            // When Java 8 types are available, the future adapter goes ahead of the
            // executor-backed one. Otherwise the executor one is the only built-in adapter.
            retrofit1.addAll(executor.hasJava8Types ? Arrays.asList(new CallAdapter.Factory[]{FutureCallAdapterFactory.INSTANCE, executorFactory}) : Collections.singletonList(executorFactory));
            // Capacity is 1 core + 1 JSON + 1 Optional when Java 8 types exist, which gives 3
            // here. The order is core converter, then the JSON converter, then Optional last.
            ArrayList converters1 = new ArrayList(1 + converters.size() + (executor.hasJava8Types ? 1 : 0));
            converters1.add(new CoreConverterFactory());
            converters1.addAll(converters);
            converters1.addAll(executor.hasJava8Types ? Collections.singletonList(OptionalConverterFactory.INSTANCE) : Collections.emptyList());
            List callAdapters = Collections.unmodifiableList(converters1);
            List delegatedAdapters = Collections.unmodifiableList(retrofit1);
            RetrofitClient coreRetrofit = new RetrofitClient(okHttpClient, retrofit, callAdapters, delegatedAdapters, callbackExecutor, false);
            if (!service.isInterface()) {
                throw new IllegalArgumentException("API declarations must be interfaces.");
            }

            ArrayDeque candidateClasses = new ArrayDeque(1);
            candidateClasses.add(service);

            // Breadth-first walk over the service and every interface it extends, rejecting any
            // generic one.
            while (!candidateClasses.isEmpty()) {
                Class candidateClass = (Class) candidateClasses.removeFirst();
                if (candidateClass.getTypeParameters().length != 0) {
                    StringBuilder message = new StringBuilder();
                    message.append("Type parameters are unsupported on ");
                    message.append(candidateClass.getName());
                    // The extra text names the service only when the offending type is one of its
                    // superinterfaces.
                    if (candidateClass != service) {
                        message.append(" which is an interface of ");
                        message.append(service.getName());
                    }

                    throw new IllegalArgumentException(message.toString());
                }
                Collections.addAll(candidateClasses, candidateClass.getInterfaces());
            }

            if (coreRetrofit.validateEagerly) {
                executor = RuntimePlatform.current;
                // Eager validation loads each declared method once. Static methods are skipped,
                // and so are default methods when Java 8 types exist.
                for (Method method : service.getDeclaredMethods()) {
                    boolean isDefaultMethod = executor.hasJava8Types && method.isDefault();
                    if (!isDefaultMethod && !Modifier.isStatic(method.getModifiers())) {
                        coreRetrofit.loadServiceMethod(method);
                    }
                }
            }

            // Every call on api goes through ServiceInvocationHandler, bound to the client built
            // above.
            Object proxyInstance = Proxy.newProxyInstance(service.getClassLoader(),
                    new Class[]{service},
                    new ServiceInvocationHandler(coreRetrofit, service));
            api = (ApiService)proxyInstance;
        }
    }

}
