/*
 * Suspends a coroutine until a Play services Task finishes, then returns its result or rethrows
 * its failure.
 */
package app.tasks

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.CancellationException
import com.google.android.gms.tasks.CancellationTokenSource

abstract class TaskAwaiter {
    companion object {
        suspend fun <T> await(task: Task<T>) : T {
            return awaitSuspend(task, null)
        }

        // A finished task is answered at once; otherwise the coroutine suspends until the task completes.
        private suspend fun <T> awaitSuspend(task: Task<T>, cancellationToken: CancellationTokenSource?) : T {
            if (task.isComplete) {
                // The exception is checked before the cancelled flag, so a failed task always
                // throws its own error.
                val error = task.exception
                if (error != null) {
                    throw error
                }
                if (task.isCanceled) {
                    throw CancellationException("Task $task was cancelled normally.")
                }
                return task.result
            }

            // The continuation is cancellable, so cancelling the waiting coroutine ends the wait
            // without cancelling the task itself.
            return suspendCancellableCoroutine { cont ->
                task.addOnCompleteListener(CompletionExecutor, OnCompleteListener {
                    val exc = it.exception
                    if (exc == null) {
                        // A cancelled task cancels the continuation, so the caller sees a
                        // CancellationException instead of a result.
                        if (it.isCanceled) {
                            cont.cancel()
                        } else {
                            cont.resume(it.result)
                        }
                    } else {
                        cont.resumeWithException(exc)
                    }
                })
            }
        }
    }
}
