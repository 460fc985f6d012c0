/*
 * Checks the app's coroutine, Tasks and serialization helpers: awaiting Play services Tasks,
 * running suspend blocks against a completion, wrapping failing undelivered-element handlers,
 * default Encoder methods and the order of StyleableAttrs arrays. The file-level suppression gives
 * access to internal kotlinx.coroutines types such as ScopeCoroutine.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app

import app.coroutine.callAndAwait
import app.coroutine.runSuspendBlock
import app.coroutines.UndeliveredElementException
import app.coroutines.invokeHandler
import app.coroutines.toUndeliveredHandler
import app.tasks.TaskAwaiter
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import encoding.Encoder
import kotlinx.coroutines.*
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.modules.EmptySerializersModule
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import serial.ValueSerializer
import ui.style.StyleableAttrs
import java.lang.reflect.Proxy
import kotlin.concurrent.thread
import kotlin.coroutines.*
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/** Library pieces; in the sandbox, as Kotlin's addSuppressed reads android.os.Build, which plain JUnit would break for later tests. */
@RunWith(RobolectricTestRunner::class)
class LibraryPiecesTest {
    @Test
    fun taskAwaiterAnswersFinishedFailedCancelledAndPendingTasks() = runBlocking {
        assertEquals(1, TaskAwaiter.await(Tasks.forResult(1)))
        val error = IllegalStateException()
        // The task's own exception comes back, not a wrapper.
        assertSame(error, runCatching { TaskAwaiter.await(Tasks.forException<Int>(error)) }.exceptionOrNull())
        assertTrue(runCatching { TaskAwaiter.await(Tasks.forCanceled<Int>()) }.exceptionOrNull() is CancellationException)
        val source = TaskCompletionSource<String>()
        val later = async { TaskAwaiter.await(source.task) }
        // yield lets async run until it suspends on the pending task, so it must not have
        // completed.
        yield()
        assertFalse(later.isCompleted)
        thread { source.setResult("later") }
        assertEquals("later", later.await())
    }

    @Test
    fun runSuspendBlockResumesCompletionInItsThreadContext() {
        val local = ThreadLocal<String>()
        val results = mutableListOf<Any?>()
        // The element sets the ThreadLocal to ctx while the block runs; the completion records the
        // value or the failure message.
        val completion = Continuation<String>(local.asContextElement("ctx")) { results += it.getOrElse { e -> e.message } }
        // "a" plus "ctx" gives "actx", proving the element is active inside the block.
        runSuspendBlock<String, String>({ this + local.get() }, "a", completion)
        runSuspendBlock<String, String>({ error(this) }, "b", completion)
        var paused: Continuation<Unit>? = null
        // The block suspends and keeps its continuation, so nothing is recorded yet.
        runSuspendBlock<String, String>({ suspendCoroutine<Unit> { paused = it }; this }, "c", completion)
        assertEquals(listOf("actx", "b"), results)
        // Resuming completes the block at once on this thread, appending "c".
        paused!!.resume(Unit)
        assertEquals(listOf("actx", "b", "c"), results)
        // The ThreadLocal is back to null afterwards.
        assertNull(local.get())
    }

    @Test
    fun callAndAwaitReturnsSuspendsOrThrows() {
        // Fresh ScopeCoroutine job whose completion ignores its result.
        fun job() = ScopeCoroutine<String>(EmptyCoroutineContext, Continuation(EmptyCoroutineContext) {})
        assertEquals("v", callAndAwait(job(), "v") { this })
        // A block that never resumes returns the COROUTINE_SUSPENDED marker.
        assertSame(COROUTINE_SUSPENDED, callAndAwait<String, String>(job(), "s") { suspendCoroutine { } })
        val failure = assertThrows(IllegalStateException::class.java) { callAndAwait<String, String>(job(), "f") { error(this) } }
        assertEquals("f", failure.message)
    }

    @Test
    fun failingUndeliveredHandlerIsWrappedReportedAndSuppressed() {
        val reported = mutableListOf<Throwable>()
        val handler: (String) -> Unit = { throw IllegalStateException(it) }
        // Invoking the handler bound to "e" makes it throw; that failure goes to the
        // CoroutineExceptionHandler.
        handler.toUndeliveredHandler("e", CoroutineExceptionHandler { _, e -> reported += e })(CancellationException())
        // One report, wrapped in UndeliveredElementException with the thrown exception as cause.
        val wrapped = reported.single() as UndeliveredElementException
        assertEquals("e", wrapped.cause!!.message)
        // With an existing exception, invokeHandler returns that same object and adds the new
        // failure as suppressed.
        assertSame(wrapped, handler.invokeHandler("f", wrapped))
        assertEquals("f", wrapped.suppressed.single().message)
    }

    class Recorder : Encoder {
        val log = mutableListOf<Any?>()
        /**
         * Proxy returning null from every method, used only as an identity.
         */
        val structure = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CompositeEncoder::class.java)) { _, _, _ -> null } as CompositeEncoder
        override val serializersModule = EmptySerializersModule()
        override fun beginStructure(descriptor: SerialDescriptor): CompositeEncoder = structure.also { log += "begin" }
        override fun encodeNull() { log += "null" }
        override fun encodeNotNullMark() { log += "mark" }
        override fun encodeLong(value: Long) = TODO()
        override fun encodeString(value: String) = TODO()
        override fun encodeChar(value: Char) = TODO()
        override fun encodeDouble(value: Double) = TODO()
        override fun encodeInt(value: Int) = TODO()
        override fun encodeShort(value: Short) = TODO()
        override fun encodeFloat(value: Float) = TODO()
        override fun encodeByte(value: Byte) = TODO()
        override fun encodeBoolean(value: Boolean) = TODO()
        override fun encodeEnum(enumDescriptor: SerialDescriptor, index: Int) = TODO()
        override fun encodeInline(descriptor: SerialDescriptor) = TODO()
    }

    private fun serializer(nullable: Boolean) = object : ValueSerializer {
        // Descriptor nullability decides whether encodeNullableSerializableValue writes null
        // itself or hands it to serialize.
        override val descriptor = if (nullable) Int.serializer().nullable.descriptor else Int.serializer().descriptor
        override fun serialize(encoder: Encoder, value: Any?) { (encoder as Recorder).log += value }
    }

    @Test
    fun encoderDefaultsGoThroughStructureAndSerializer() {
        val encoder = Recorder()
        assertSame(encoder.structure, encoder.beginCollection(Int.serializer().descriptor, 3))
        encoder.encodeSerializableValue(serializer(false), 1)
        // Non-nullable descriptor with null: the encoder writes null itself.
        encoder.encodeNullableSerializableValue<Int>(serializer(false), null)
        // A non-null value is preceded by the not-null mark.
        encoder.encodeNullableSerializableValue(serializer(false), 2)
        // Nullable descriptor: null reaches the serializer, logged as null.
        encoder.encodeNullableSerializableValue<Int>(serializer(true), null)
        assertEquals(listOf("begin", 1, "null", "mark", 2, null), encoder.log)
    }

    @Test
    fun styleableAttrsLoadAsSortedIdLists() {
        val arrays = StyleableAttrs::class.java.fields.map { it.get(null) as IntArray }
        // Exactly 177 arrays; adding or removing one breaks this.
        assertEquals(177, arrays.size)
        // Equality with the sorted set also rules out duplicates, so each array is strictly
        // ascending.
        arrays.forEach { assertEquals(it.toSortedSet().toList(), it.toList()) }
    }
}
