/* Stand-in for the preferences library, which no registry serves (see README): runs a store's file writes in order, on one background thread per store. */
package f.c.a.o;

import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class c_2 {
    private final ExecutorService executor;

    public c_2(String name, f.c.a.h.b serializer, Map<String, ExecutorService> executors) {
        this.executor = executors.computeIfAbsent(name, key -> Executors.newSingleThreadExecutor(task -> {
            Thread thread = new Thread(task, "preferences-" + key);
            thread.setDaemon(true);
            return thread;
        }));
    }

    /** Queues the write; with sync, waits for it and tells whether it succeeded. */
    public boolean write(Runnable write, boolean sync) {
        Future<?> done = executor.submit(write);
        if (!sync) {
            return true;
        }
        try {
            done.get();
            return true;
        } catch (ExecutionException e) {
            return false;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
    }
}
