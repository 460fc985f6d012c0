package app.coroutine

import eb.x1_2
import eb.z_2
import app.coroutines.d0_2
import app.coroutines.l0_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.h_2

@Suppress("UNCHECKED_CAST")
fun <R, T> runSuspendBlock(block: suspend R.() -> T, receiver: R, completion: Continuation<T>) {
    val actualCompletion = h_2.a(completion)
    val result =
        try {
            val parentJob = completion.context
            val previousJob = l0_2.c(parentJob, null)
            try {
                block.startCoroutineUninterceptedOrReturn(receiver, actualCompletion)
            } finally {
                // Runs even when starting the block throws, so the value from l0_2.c is always
                // handed back.
                l0_2.a(parentJob, previousJob)
            }
        } catch (e: Throwable) {
            actualCompletion.resumeWith(Result.failure(e))
            return
        }
    if (result === COROUTINE_SUSPENDED) return
    actualCompletion.resumeWith(Result.success(result as T))
}


fun <T, R> callAndAwait(
    job: d0_2<T>,
    receiver: R,
    suspendFn: suspend R.() -> T,
): Any? {
    val suspendedValue =
        try {
            suspendFn.startCoroutineUninterceptedOrReturn(receiver, job)
        } catch (e: Throwable) {
            // A synchronous throw is wrapped and passed to the job like an ordinary result.
            z_2(e)
        }

    if (suspendedValue === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED

    // Complete the job with the block's result and unwrap the job's final state
    val stateInJob = job.r0(suspendedValue)
    if (stateInJob === x1_2.b) {
        return COROUTINE_SUSPENDED
    }

    if (stateInJob is z_2) {
        // A failed final state is thrown to the caller instead of being returned.
        throw stateInJob.a
    }

    return x1_2.h(stateInJob)
}
