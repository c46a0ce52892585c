package app.network;

/**
 * Receives each log line from the logging interceptor that ApiFactory adds to the client.
 */
public final class TimberLogger implements j.p0.a.b {
    public static final TimberLogger INSTANCE = new TimberLogger();

    @Override
    public final void a(String stringMsg) {
        // Tag every planted tree with "API", then pass the message to each of them
        for (n.a.a.b tree : n.a.a.b) {
            tree.a_4.set("API");
        }

        // No format arguments are passed, only the message.
        Object[] args = new Object[0];
        for (n.a.a.b tree : n.a.a.b) {
            tree.a(stringMsg, args);
        }
    }
}
