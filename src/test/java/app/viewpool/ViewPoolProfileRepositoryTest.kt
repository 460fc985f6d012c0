/*
 * Checks that loadProfile reads a per-key JSON file in filesDir and otherwise returns the default
 * profile with the key as id.
 */
package app.viewpool

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.profile.ViewPoolProfile
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ViewPoolProfileRepositoryTest {
    @Test
    fun loadProfileReadsStoredFileElseDefaultWithId() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<Context>()
        File(app.filesDir, "divkit_optimized_viewpool_profile_s.json").writeText("""{"id":"stored"}""")
        File(app.filesDir, "divkit_optimized_viewpool_profile_b.json").writeText("{")
        val repository = ViewPoolProfileRepository(app, ViewPoolProfile("default"))
        // "s" parses to "stored"; "m" has no file and "b" holds broken JSON, so both fall back
        // with their own key as id.
        assertEquals(listOf("stored", "m", "b"), listOf("s", "m", "b").map { repository.loadProfile(it).id })
    }
}
