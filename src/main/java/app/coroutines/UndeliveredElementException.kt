/*
 * Runtime exception that wraps a cause under its own message.
 */
package app.coroutines

class UndeliveredElementException(message: String, cause: Throwable) : RuntimeException(message, cause)
