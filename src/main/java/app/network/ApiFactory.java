/*
 * Builds the Retrofit client for PickupPointApi: createApi reads the stored server URL, falls back
 * to a placeholder when that URL fails the check, and wires in Gson conversion and the OkHttp
 * client made by provideSslClient. That client speaks HTTP/1.1 only, passes requests through
 * HmacAuthInterceptor and a logging interceptor set to log nothing, and judges TLS certificates
 * with PlatformTrustManager. createApi constructs PreferenceStore twice, and that constructor
 * throws off the main thread, so createApi must be called on the main thread.
 */
package app.network;

import android.app.Application;
import android.content.Context;

import app.client.core.util.CoroutineUtils;
import app.prefs.PreferenceStore;

import com.google.gson.Gson;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiFactory {
    public final Application app;

    public final PickupPointApi createApi() {
        PreferenceStore prefs = new PreferenceStore(app);
        // String.valueOf turns a missing value into the text "null", so the URL check always
        // receives a non-null string.
        String clientUrl = String.valueOf(prefs.store.getString("clientUrl", null));
        // Retrofit's builder rejects a malformed base URL, so the placeholder keeps build() from
        // failing when no usable URL is stored.
        String baseUrl = CoroutineUtils.isValidUrl(clientUrl)
                ? clientUrl
                : "http://none";

        Gson gson = new Gson();
        Context applicationContext = app.getApplicationContext();
        OkHttpClient client = provideSslClient(new PreferenceStore(applicationContext));
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();
        return retrofit.create(PickupPointApi.class);
    }

    private OkHttpClient provideSslClient(PreferenceStore prefs) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        Protocol http11 = Protocol.HTTP_1_1;
        // With the one-item list [http/1.1]: the first check passes because http/1.1 is present,
        // the h2_prior_knowledge checks don't apply, no http/1.0 or null is present, and removing
        // SPDY_3 changes nothing, so the client negotiates HTTP/1.1 only.
        List protocols = Collections.singletonList(http11);
        Protocol h2PriorKnowledge = Protocol.H2_PRIOR_KNOWLEDGE;
        ArrayList protocolsCopy = new ArrayList<>(protocols);
        if (!protocolsCopy.contains(h2PriorKnowledge) && !protocolsCopy.contains(http11)) {
            throw new IllegalArgumentException("protocols must contain h2_prior_knowledge or http/1.1: " + protocolsCopy);
        }
        if (protocolsCopy.contains(h2PriorKnowledge) && protocolsCopy.size() > 1) {
            throw new IllegalArgumentException("protocols containing h2_prior_knowledge cannot use other protocols: " + protocolsCopy);
        }
        if (protocolsCopy.contains(Protocol.HTTP_1_0)) {
            throw new IllegalArgumentException("protocols must not contain http/1.0: " + protocolsCopy);
        }
        if (protocolsCopy.contains(null)) {
            throw new IllegalArgumentException("protocols must not contain null");
        }
        protocolsCopy.remove(Protocol.SPDY_3);
        builder.protocols(Collections.unmodifiableList(protocolsCopy));
        builder.hostnameVerifier(PlatformHostnameVerifier.INSTANCE);

        // OkHttp runs application interceptors in the order they are added, so the logging
        // interceptor sees each request after HmacAuthInterceptor has handled it.
        HmacAuthInterceptor requestInterceptor = new HmacAuthInterceptor(prefs);
        builder.addInterceptor(requestInterceptor);

        // OkHttp log
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(TimberLogger.INSTANCE);
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        builder.addInterceptor(loggingInterceptor);

        SSLContext sslContext;
        PlatformTrustManager certManager;
        try {
            sslContext = SSLContext.getInstance("TLS");
            certManager = new PlatformTrustManager();
            // Null key managers mean no client certificate is offered, and server certificates are
            // judged by certManager alone.
            sslContext.init(null, new X509TrustManager[]{certManager}, new SecureRandom());
        } catch (GeneralSecurityException e) {
            // rethrow never returns normally; the throw keyword lets the compiler treat sslContext
            // and certManager as assigned after the catch.
            throw rethrow(e);
        }
        SSLSocketFactory socketFactory = sslContext.getSocketFactory();
        if (socketFactory == null) {
            throw new NullPointerException("sslSocketFactory == null");
        }
        // certManager is the same trust manager given to the SSL context, so the two stay
        // consistent.
        builder.sslSocketFactory(socketFactory, certManager);

        return builder.build();
    }

    public ApiFactory(Application application) {
        app = application;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so it never fails and the original exception
        // propagates unchanged.
        throw (T) thrown;
    }
}
