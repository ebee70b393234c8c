// Stand-in for Paper's scheduler: runTask queues work for the main thread (run between console lines),
// runTaskAsynchronously runs it on another thread.
package standin;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.List;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

public final class StandInScheduler implements BukkitScheduler {
    private final Queue<Task> mainThread = new ArrayDeque<>();
    private final List<Future<?>> async = new CopyOnWriteArrayList<>();
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "standin-async");
        thread.setDaemon(true);
        return thread;
    });

    @Override
    public synchronized BukkitTask runTask(Plugin plugin, Runnable runnable) {
        // The plug-in is ignored; Paper refuses tasks from a disabled plug-in by throwing.
        Task task = new Task(runnable);
        mainThread.add(task);
        return task;
    }

    @Override
    public BukkitTask runTaskAsynchronously(Plugin plugin, Runnable runnable) {
        async.add(pool.submit(runnable));
        return new Task(runnable);
    }

    /** Runs the queued main-thread tasks, on the calling thread. */
    public void runPending() {
        Task task;
        while ((task = poll()) != null) {
            task.runnable.run();
        }
    }

    private synchronized Task poll() {
        return mainThread.poll();
    }

    /** Waits for the async tasks started so far, then runs what they queued for the main thread. */
    public void awaitAsync() throws Exception {
        for (Future<?> future : async) {
            future.get();
            async.remove(future);
        }
        runPending();
    }

    private record Task(Runnable runnable) implements BukkitTask {
    }
}
