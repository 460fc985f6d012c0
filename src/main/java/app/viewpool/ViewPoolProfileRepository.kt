/*
 * Loads a view pool profile for each id from its own JSON file through Jetpack DataStore.
 * loadProfile reads on the IO dispatcher from a store that the companion creates once per id and
 * caches. The serializer turns the file contents into a profile or null. A failed read or a null
 * value falls back to the default profile copied with the requested id.
 */
package app.viewpool

import android.content.Context
import android.util.Log
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import app.logging.LogSettings
import app.profile.ViewPoolProfile
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromStream
import kotlinx.serialization.json.encodeToStream

internal open class ViewPoolProfileRepository(
    private val appContext: Context,
    private val defaultProfile: ViewPoolProfile,
) {

    open suspend fun loadProfile(id: String): ViewPoolProfile{
        return withContext(Dispatchers.IO) {
            // first() takes the current stored value. When no file exists, DataStore yields the
            // serializer's defaultValue, which is null.
            runCatching { appContext.getStore(id).data.first() }
                .onFailure {
                    if (LogSettings.isEnabled()) {
                        Log.e("OptimizedViewPreCreationProfileRepository", "", it)
                    }
                }
                .getOrNull() ?: defaultProfile.copy(id = id)
        }
    }


    private companion object StoreRegistry {
        /**
         * Synchronized so that concurrent callers share one DataStore per id, because DataStore
         * forbids two active instances on the same file.
         */
        @Synchronized
        fun Context.getStore(id: String) =
            stores.getOrPut(id) {
                DataStoreFactory.create(
                    serializer = ProfileSerializer,
                    produceFile = {
                        File(filesDir, "divkit_optimized_viewpool_profile_%s.json".format(id))
                    },
                )
            }

        val stores = HashMap<String, DataStore<ViewPoolProfile?>>()
    }

    private object ProfileSerializer : Serializer<ViewPoolProfile?> {

        /**
         * With explicitNulls off, null properties are left out when writing, and missing nullable
         * ones read back as null.
         */
        private val json = Json { explicitNulls = false }

        override val defaultValue: ViewPoolProfile? = null

        /**
         * A malformed file decodes to null instead of throwing, which sends loadProfile to the
         * default profile.
         */
        override suspend fun readFrom(stream: InputStream): ViewPoolProfile? =
            runCatching { json.decodeFromStream<ViewPoolProfile>(stream) }
                .onFailure {
                    if (LogSettings.isEnabled()) {
                        Log.e("OptimizedViewPreCreationProfileRepository", "", it)
                    }
                }
                .getOrNull()

        override suspend fun writeTo(value: ViewPoolProfile?, stream: OutputStream) {
            // Encoding errors are logged and swallowed here, so no exception reaches DataStore.
            runCatching { json.encodeToStream(value, stream) }
                .onFailure {
                    if (LogSettings.isEnabled()) {
                        Log.e("OptimizedViewPreCreationProfileRepository", "", it)
                    }
                }
        }
    }
}
