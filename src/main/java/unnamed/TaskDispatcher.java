/*
 * One Runnable class covering six unrelated tasks: each constructor stores a kind number and a
 * target, and run switches on kind, casts the target back and does that kind's work. Kinds 0, 2
 * and 4 pass the target to a static method of its own class, kind 3 hands a Throwable to
 * AsyncQueue.f, and kind 5 counts down a latch. Kind 1 trims a directory of files to size and
 * count limits, taking the target's lock e before and after the work.
 */
package unnamed;

import androidx.room.QueryInterceptorDatabase;

import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.util.AsyncQueue;
import com.google.firebase.installations.FirebaseInstallations;
import com.ironsource.environment.thread.IronSourceThreadManager;

import java.io.File;
import java.util.Objects;
import java.util.PriorityQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.locks.Lock;

public final class TaskDispatcher implements Runnable {
    /**
     * Set only by the constructors, from 0 to 5; the target's runtime type always matches the cast
     * in the branch its kind selects.
     */
    public final int kind;
    public final Object target;

    public void run() {
        switch (kind) {
            case 0: {
                final QueryInterceptorDatabase database = (QueryInterceptorDatabase) target;
                QueryInterceptorDatabase.n(database);
                return;
            }
            case 1: {
                final com.facebook.internal.c cache = (com.facebook.internal.c) target;
                final com.facebook.internal.c instance = com.facebook.internal.c.h;
                Intrinsics.checkNotNullParameter(cache, "this$0");
                // d is cleared under lock e, and the lock is released before any file work, so
                // listing and deletion run without it.
                Lock lock = cache.e;
                lock.lock();
                try {
                    cache.d = false;
                } finally {
                    lock.unlock();
                }
                try {
                    AppLogger.Companion.log(LoggingBehavior.CACHE, "c", "trim started");
                    final PriorityQueue<com.facebook.internal.c.e> priorityQueue = new PriorityQueue<com.facebook.internal.c.e>();
                    long totalSize = 0L;
                    long fileCount = 0L;

                    final File directory = cache.c_3;
                    final com.facebook.internal.c.a companion = com.facebook.internal.c.a.a;
                    // listFiles returns null if the directory is missing or cannot be read; both
                    // totals then stay 0 and the loop below returns at once.
                    final File[] listFiles = directory.listFiles(CacheFileFilter.INSTANCE);
                    if (listFiles != null) {
                        long length;
                        File file;
                        // The update clause adds the length read in the body and counts the file,
                        // so every queued file is in both totals.
                        for (int length2 = listFiles.length, i = 0; i < length2; totalSize += length, ++fileCount, ++i) {
                            file = listFiles[i];
                            Intrinsics.checkNotNullExpressionValue(file, "file");
                            final com.facebook.internal.c.e entry = new com.facebook.internal.c.e(file);
                            priorityQueue.add(entry);
                            LoggingBehavior behavior = LoggingBehavior.CACHE;
                            final StringBuilder sb = new StringBuilder();
                            sb.append("  trim considering time=");
                            sb.append(entry.d);
                            sb.append(" name=");
                            length = file.length();
                            sb.append(entry.c.getName());
                            AppLogger.Companion.log(behavior, "c", sb.toString());
                        }
                    }
                    // Remove the oldest files until at most 1 MiB and 1024 files remain
                    while (true) {
                        Objects.requireNonNull(cache.b);
                        // Example: three files of 614400 bytes total 1843200; removals leave
                        // 1228800, then 614400, which meets both limits, so two files are deleted
                        // and the method returns.
                        if (totalSize <= 1048576) {
                            Objects.requireNonNull(cache.b);
                            if (fileCount <= 1024) {
                                return;
                            }
                        }
                        // The head of the queue is taken, so the entries' ordering decides which
                        // file goes first; remove throws if the queue runs dry before the limits
                        // are met.
                        final File oldest = priorityQueue.remove().c;
                        AppLogger.Companion.log(LoggingBehavior.CACHE, "c", Intrinsics.stringPlus("  trim removing ", oldest.getName()));
                        totalSize -= oldest.length();
                        fileCount -= 1L;
                        oldest.delete();
                    }
                } finally {
                    // Runs on every exit from the trim, return or exception, calling signalAll on
                    // f with lock e held.
                    final Lock signalLock = cache.e;
                    signalLock.lock();
                    try {
                        cache.f.signalAll();
                    } finally {
                        signalLock.unlock();
                    }
                }
            }
            // Kind 1 never falls through to here: its loop leaves only by return or exception.
            case 2: {
                final FirestoreClient firestoreClient = (FirestoreClient) target;
                FirestoreClient.d(firestoreClient);
                return;
            }
            case 3: {
                final Throwable t = (Throwable) target;
                AsyncQueue.f(t);
                return;
            }
            case 4: {
                final FirebaseInstallations firebaseInstallations = (FirebaseInstallations) target;
                FirebaseInstallations.b(firebaseInstallations);
                return;
            }
            // Any kind other than 0 to 4 reaches this branch; only the latch constructor sets such
            // a kind (5).
            default: {
                final CountDownLatch countDownLatch = (CountDownLatch) target;
                final IronSourceThreadManager manager = IronSourceThreadManager.INSTANCE;
                Intrinsics.checkNotNullParameter(countDownLatch, "$latch");
                countDownLatch.countDown();
                return;
            }
        }
    }

    public TaskDispatcher(QueryInterceptorDatabase database) {
        this.kind = 0;
        this.target = database;
    }

    public TaskDispatcher(com.facebook.internal.c cache) {
        this.kind = 1;
        this.target = cache;
    }

    public TaskDispatcher(FirestoreClient firestoreClient) {
        this.kind = 2;
        this.target = firestoreClient;
    }

    public TaskDispatcher(Throwable t) {
        this.kind = 3;
        this.target = t;
    }

    public TaskDispatcher(FirebaseInstallations firebaseInstallations) {
        this.kind = 4;
        this.target = firebaseInstallations;
    }

    public TaskDispatcher(CountDownLatch countDownLatch) {
        this.kind = 5;
        this.target = countDownLatch;
    }
}
