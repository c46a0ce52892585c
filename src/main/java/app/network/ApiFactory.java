package app.network;

import android.app.Application;
import android.content.Context;

import app.cartographer.core.config.CoroutineUtils;
import app.prefs.PreferenceStore;

import com.google.gson.Gson;

import j.c0;
import j.j_2;
import j.y;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import m.d0;
import m.h0;
import m.i0;
import m.i_2;
import m.l_2;
import m.m_2;
import m.z;

public final class ApiFactory {
    public final Application app;

    public final PickupPointApi createApi() {
        PreferenceStore prefs = new PreferenceStore(app);
        // String.valueOf turns a missing value into the text "null", not null. Whether that text
        // counts as valid is left to isValidUrl.
        String clientUrl = String.valueOf(prefs.store.getString("clientUrl", null));
        String baseUrl = CoroutineUtils.isValidUrl(clientUrl)
                ? clientUrl
                : "http://none";

        d0 platform = d0.b;
        ArrayList converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        Objects.requireNonNull(baseUrl, "baseUrl == null");
        y.a urlBuilder = new y.a();
        urlBuilder.d(null, baseUrl);
        y httpUrl = urlBuilder.a();
        Objects.requireNonNull(httpUrl, "baseUrl == null");
        List<String> pathSegments = httpUrl.f_4;
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + httpUrl);
        }
        Gson gson = new Gson();
        converterFactories.add((l_2.a) Objects.requireNonNull(new m.n0.a.a(gson), "factory == null"));

        Context applicationContext = app.getApplicationContext();
        c0 client = provideSslClient(new PreferenceStore(applicationContext));
        j_2.a callFactory = Objects.requireNonNull((j_2.a) Objects.requireNonNull(client, "client == null"), "factory == null");
        if (callFactory == null) {
            c0.b defaultBuilder = new c0.b();
            callFactory = new c0(defaultBuilder);
        }

        Executor callbackExecutor = platform.a();
        ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
        m_2 executorAdapterFactory = new m_2(callbackExecutor);
        adapterFactories.addAll(platform.a
                ? Arrays.asList(new m.e_2.a[]{i_2.a, executorAdapterFactory})
                : Collections.singletonList(executorAdapterFactory));
        // Sized exactly: one built-in converter, one Gson factory, plus one more when platform.a
        // holds, giving 2 or 3.
        int converterCount = converterFactories.size() + 1 + (platform.a ? 1 : 0);
        ArrayList allConverters = new ArrayList<>(converterCount);
        // The built-in converter goes first, before Gson and the platform converter.
        allConverters.add(new m.c_2());
        allConverters.addAll(converterFactories);
        allConverters.addAll(platform.a ? Collections.singletonList(z.a) : Collections.emptyList());
        List converters = Collections.unmodifiableList(allConverters);
        List adapters = Collections.unmodifiableList(adapterFactories);
        i0 retrofit = new i0(callFactory, httpUrl, converters, adapters, callbackExecutor, false);

        // Validate the API declaration before creating the proxy
        if (!PickupPointApi.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // Walks the interface and all its superinterfaces; a generic one at any depth throws.
        ArrayDeque<Class<?>> deque = new ArrayDeque<>(1);
        deque.add(PickupPointApi.class);
        while (!deque.isEmpty()) {
            Class<?> candidate = deque.removeFirst();
            if (candidate.getTypeParameters().length != 0) {
                StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
                builder.append(candidate.getName());
                if (candidate != PickupPointApi.class) {
                    builder.append(" which is an interface of ");
                    builder.append(PickupPointApi.class.getName());
                }
                throw new IllegalArgumentException(builder.toString());
            }
            Collections.addAll(deque, candidate.getInterfaces());
        }
        if (retrofit.f) {
            d0 validationPlatform = d0.b;
            for (Method method : PickupPointApi.class.getDeclaredMethods()) {
                // Static methods are always skipped. Default methods are skipped only when
                // validationPlatform.a holds.
                if (!(validationPlatform.a && method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
                    retrofit.b(method);
                }
            }
        }
        Object proxy = Proxy.newProxyInstance(PickupPointApi.class.getClassLoader(),
                new Class[]{PickupPointApi.class}, new h0(retrofit, PickupPointApi.class));
        return (PickupPointApi) proxy;
    }

    private c0 provideSslClient(PreferenceStore prefs) {
        c0.b builder = new c0.b();
        j.d0 http11 = j.d0.HTTP_1_1;
        // The list holds HTTP/1.1 alone. The checks below reject lists without HTTP/1.1 or h2
        // prior knowledge, h2 prior knowledge mixed with other protocols, HTTP/1.0, and null.
        List protocols = Collections.singletonList(http11);
        j.d0 h2PriorKnowledge = j.d0.H2_PRIOR_KNOWLEDGE;
        ArrayList protocolsCopy = new ArrayList<>(protocols);
        if (!protocolsCopy.contains(h2PriorKnowledge) && !protocolsCopy.contains(http11)) {
            throw new IllegalArgumentException("protocols must contain h2_prior_knowledge or http/1.1: " + protocolsCopy);
        }
        if (protocolsCopy.contains(h2PriorKnowledge) && protocolsCopy.size() > 1) {
            throw new IllegalArgumentException("protocols containing h2_prior_knowledge cannot use other protocols: " + protocolsCopy);
        }
        if (protocolsCopy.contains(j.d0.HTTP_1_0)) {
            throw new IllegalArgumentException("protocols must not contain http/1.0: " + protocolsCopy);
        }
        if (protocolsCopy.contains(null)) {
            throw new IllegalArgumentException("protocols must not contain null");
        }
        protocolsCopy.remove(j.d0.SPDY_3);
        builder.b = Collections.unmodifiableList(protocolsCopy);
        builder.l = AllowAllHostnameVerifier.INSTANCE;

        // Interceptors run in the order added, so the HMAC one is added before the logging one.
        HmacAuthInterceptor requestInterceptor = new HmacAuthInterceptor(prefs);
        builder.d.add(requestInterceptor);

        // OkHttp log
        j.p0.a logginInterceptor = new j.p0.a(TimberLogger.INSTANCE);
        logginInterceptor.b = j.p0.a.a_2.NONE;
        builder.d.add(logginInterceptor);

        SSLContext sslContext;
        TrustAllManager certManager;
        try {
            sslContext = SSLContext.getInstance("TLS");
            certManager = new TrustAllManager();
            sslContext.init(null, new X509TrustManager[]{certManager}, new SecureRandom());
        } catch (GeneralSecurityException e) {
            // Rethrows the checked GeneralSecurityException unchanged.
            throw rethrow(e);
        }
        SSLSocketFactory socketFactory = sslContext.getSocketFactory();
        if (socketFactory == null) {
            throw new NullPointerException("sslSocketFactory == null");
        }
        builder.j_3 = socketFactory;
        // Built from certManager, the same trust manager given to the SSL context, so the two stay
        // consistent.
        builder.k = j.o0.k.e_2.a_4.c(certManager);

        return new c0(builder);
    }

    public ApiFactory(Application application) {
        app = application;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
