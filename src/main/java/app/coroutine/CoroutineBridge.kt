/*
 * Starts suspend lambdas right away on the current thread and hands their outcome to a
 * continuation. runSuspendBlock sets up the completion's thread context around the start and
 * resumes the completion itself unless the block suspends. callAndAwait instead completes a
 * ScopeCoroutine job and returns the job's final state, or COROUTINE_SUSPENDED so that its caller
 * suspends. The file-level suppression lets the code reach internal kotlinx.coroutines members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine

import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated

@Suppress("UNCHECKED_CAST")
fun <R, T> runSuspendBlock(block: suspend R.() -> T, receiver: R, completion: Continuation<T>) {
    // Every later resume goes through this wrapper rather than the raw completion, so coroutine
    // debug probes can track it.
    val actualCompletion = probeCoroutineCreated(completion)
    val result =
        try {
            val context = completion.context
            val previousState = updateThreadContext(context, null)
            try {
                block.startCoroutineUninterceptedOrReturn(receiver, actualCompletion)
            } finally {
                // Runs even when starting the block throws, so the value from updateThreadContext is always
                // handed back.
                restoreThreadContext(context, previousState)
            }
        } catch (e: Throwable) {
            // An exception thrown while starting goes to the continuation instead of reaching the
            // caller.
            actualCompletion.resumeWith(Result.failure(e))
            return
        }
    // A suspended block resumes actualCompletion itself later.
    if (result === COROUTINE_SUSPENDED) return
    actualCompletion.resumeWith(Result.success(result as T))
}


internal fun <T, R> callAndAwait(
    job: ScopeCoroutine<T>,
    receiver: R,
    suspendFn: suspend R.() -> T,
): Any? {
    val result =
        try {
            suspendFn.startCoroutineUninterceptedOrReturn(receiver, job)
        } catch (e: Throwable) {
            // A synchronous throw becomes an exceptional state, so the job records the failure.
            CompletedExceptionally(e)
        }

    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED

    // Complete the job with the block's result and unwrap the job's final state
    val stateInJob = job.makeCompletingOnce(result)
    // The job still has active children and finishes only when they do, so the caller suspends.
    if (stateInJob === COMPLETING_WAITING_CHILDREN) {
        return COROUTINE_SUSPENDED
    }

    if (stateInJob is CompletedExceptionally) {
        throw stateInJob.cause
    }

    // This unwraps the job's internal state into the plain result value.
    return stateInJob.unboxState()
}
