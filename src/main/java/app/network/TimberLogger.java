package app.network;

import okhttp3.logging.HttpLoggingInterceptor;

import timber.log.Timber;

/**
 * Receives each log line from the logging interceptor that ApiFactory adds to the client.
 */
public final class TimberLogger implements HttpLoggingInterceptor.Logger {
    public static final TimberLogger INSTANCE = new TimberLogger();

    @Override
    public final void log(String stringMsg) {
        // Tag every planted tree with "API", then pass the message to each of them
        Timber.tag("API");

        // No format arguments are passed, only the message.
        Object[] args = new Object[0];
        Timber.d(stringMsg, args);
    }
}
