/*
 * Stand-in for Anko's async helpers (org.jetbrains.anko: AnkoAsyncContext and doAsync), which no
 * registry here serves. doAsync runs its task on a background thread, off the main thread.
 */
package org.jetbrains.anko

import android.util.Log
import java.lang.ref.WeakReference
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * The receiver of a task given to [doAsync]: a weak reference to the object the task was started
 * from, so the task does not keep it alive.
 */
class AnkoAsyncContext<T>(val weakRef: WeakReference<T>)

private val backgroundExecutor = Executors.newCachedThreadPool { runnable ->
    Thread(runnable, "anko-async").apply { isDaemon = true }
}

/**
 * Runs [task] on a background thread. An exception from the task goes to [exceptionHandler], or is
 * logged when there is none; it never reaches the caller's thread.
 */
fun <T> T.doAsync(
    exceptionHandler: ((Throwable) -> Unit)? = null,
    task: AnkoAsyncContext<T>.() -> Unit
): Future<Unit> {
    val context = AnkoAsyncContext(WeakReference(this))
    return backgroundExecutor.submit<Unit> {
        try {
            context.task()
        } catch (t: Throwable) {
            if (exceptionHandler != null) exceptionHandler(t) else Log.e("doAsync", "task failed", t)
        }
    }
}
