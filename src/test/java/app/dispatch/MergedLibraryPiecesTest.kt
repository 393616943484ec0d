/*
 * Tests five small pieces each through its direct entry point. They are the annotation text from
 * DispatchLambda case 8, the alternative-name map from DispatchLambda case 25, CombineArraySuspend
 * run inside a flow builder, the sessions corruption handler, and DependencyResolver. The resolver
 * test waits on each dependency's mutex and checks that a subscriber was registered.
 */
package app.dispatch

import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.Preferences
import app.collect.SessionCorruptionHandler
import app.flow.combine.CombineArraySuspend
import app.session.Dependency
import app.session.DependencyResolver
import app.session.SessionState
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.yield
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MergedLibraryPiecesTest {
    /**
     * Used only as a class and member layout for the annotation text; it is never applied.
     */
    annotation class Tag(val name: String, val level: Int)

    @Test
    fun annotationTextListsEveryValue() {
        /**
         * The insertion-ordered map lists name before level, the order the expected text shows.
         */
        val text = DispatchLambda(8, Tag::class.java, linkedMapOf("name" to "x", "level" to 2)).invoke()
        assertEquals("@app.dispatch.MergedLibraryPiecesTest.Tag(name=x, level=2)", text)
    }

    @Test
    fun jsonNamesMapRegistersAlternativeNamesAndRefusesDuplicates() {
        // Only id carries alternative names; name has none, so it never appears in the map.
        fun descriptor(vararg alternatives: String) = nf.f(buildClassSerialDescriptor("User") {
            element("id", PrimitiveSerialDescriptor("id", PrimitiveKind.INT), listOf(JsonNames(*alternatives)))
            element("name", PrimitiveSerialDescriptor("name", PrimitiveKind.STRING))
        })
        val json = qf.c(Json)

        // Each alternative maps to the index of the element that declares it, here 0 for id.
        assertEquals(mapOf("uid" to 0, "user_id" to 0), DispatchLambda(25, descriptor("uid", "user_id"), json).invoke())
        assertTrue((DispatchLambda(25, descriptor(), json).invoke() as Map<*, *>).isEmpty())
        try {
            // A name listed twice is refused with a SerializationException whose message quotes
            // the name.
            DispatchLambda(25, descriptor("uid", "uid"), json).invoke()
            fail("a name given twice must be refused")
        } catch (expected: SerializationException) {
            assertTrue(expected.message!!.contains("'uid'"))
        }
    }

    /**
     * Sizes the value array to the number of flows and joins each combined array into one string,
     * so "b" and 2 give "b2".
     */
    private fun combine(vararg flows: Flow<Any>): Flow<String> = flow {
        coroutineScope {
            CombineArraySuspend(this@flow, arrayOf(*flows), { arrayOfNulls<Any>(flows.size) }) { emit(it.joinToString("")) }
        }
    }

    @Test
    fun combineWaitsForEveryFlowThenEmitsTheLatestValues() = runBlocking {
        val seen = combine(flowOf("a", "b"), flowOf(1, 2)).toList()
        assertEquals("b2", seen.last())
        // Which early pairs appear depends on interleaving; only the final pair and the two-value
        // size of each emission are fixed.
        assertTrue(seen.toString(), seen.all { it.length == 2 })
        // An empty flow never supplies a value, so nothing is ever emitted.
        assertTrue(combine(flowOf("a"), emptyFlow()).toList().isEmpty())
    }

    @Test
    fun sessionsCorruptionGivesEmptyPreferences() {
        // A corrupt file gives empty preferences instead of an error.
        val prefs: Preferences = SessionCorruptionHandler.handler(CorruptionException("bad file"))
        assertTrue(prefs.asMap().isEmpty())
    }

    @Test
    fun sessionDependenciesWaitForEveryRegisteredSubscriber() = runBlocking {
        val resolver = DependencyResolver()
        // The mutex starts locked, so resolve waits until it is unlocked.
        val crash = Dependency(Mutex(true))
        resolver.dependencies[SessionState.CRASHLYTICS] = crash
        val subscriber = object : n4.j_2 {
            override fun onSessionChanged(sessionDetails: app.session.SessionDetails) {}
        }
        val resolved = async { resolver.resolve() }
        // yield lets the async block start and suspend on the locked mutex.
        yield()
        assertFalse(resolved.isCompleted)
        // The subscriber is set before the unlock, so resolve finds it when it wakes.
        crash.subscriber = subscriber
        crash.mutex.unlock(null)
        assertSame(subscriber, resolved.await()[SessionState.CRASHLYTICS])

        // An unlocked mutex does not wait, but with no subscriber set resolve throws, naming the
        // state.
        resolver.dependencies[SessionState.PERFORMANCE] = Dependency(Mutex(false))
        try {
            resolver.resolve()
            fail("a dependency without subscriber must throw")
        } catch (expected: IllegalStateException) {
            assertEquals("Subscriber PERFORMANCE has not been registered.", expected.message)
        }
    }
}
