/*
 * Runs an element handler for an element that could not be delivered, and reports any exception it
 * throws through the coroutine context's exception handling. toUndeliveredHandler wraps
 * handleUndelivered in a callback that ignores the Throwable it receives. handleUndelivered calls
 * invokeHandler with no earlier exception. Only a failure from the handler itself is reported.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.handleCoroutineException

internal fun <E : Any> Function1<E, Unit>.toUndeliveredHandler(element: E, context: CoroutineContext): (Throwable) -> Unit
= { _: Throwable -> handleUndelivered(element, context) }

internal fun <E : Any> Function1<E, Unit>.handleUndelivered(element: E, context: CoroutineContext) {
    invokeHandler(element, null)?.let { handleCoroutineException(context, it) }
}

internal fun <E : Any> Function1<E, Unit>.invokeHandler(
    element: E,
    handlerException: UndeliveredElementException? = null
): UndeliveredElementException? =
    try {
        invoke(element)
        handlerException
    } catch (ex: Throwable) {
        // A new UndeliveredElementException is made when none was passed in, or when the one
        // passed in already wraps this same throwable. Otherwise the new throwable is added as
        // suppressed, so one exception collects several handler failures.
        if (handlerException == null || handlerException.cause == ex) {
            UndeliveredElementException("Exception in undelivered element handler for $element", ex)
        } else {
            handlerException.addSuppressed(ex)
            handlerException
        }
    }
