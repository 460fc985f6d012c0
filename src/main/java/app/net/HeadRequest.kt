/*
 * Sends a Volley HEAD request and reports only whether it succeeded, passing true or false to the
 * caller's callback. The response body is ignored. Errors are first recorded in Crashlytics and
 * then reported as false.
 */
package app.net

import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.StringRequest
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

class HeadRequest(url: String, listener: (Boolean) -> Unit) : StringRequest(Request.Method.HEAD, url,
    Response.Listener { response -> notifySuccess(listener, response) },
    Response.ErrorListener { error -> notifyError(listener, error) }
) {

    private var params: MutableMap<String, String>? = null
    private val headers: MutableMap<String, String> = mutableMapOf(

        "Content-Type" to "text/plain"

    )

    init {

        setShouldCache(false)
        // Responses are not cached, so each request goes to the network. The first attempt times
        // out after 1500 ms and one retry is allowed.
        setRetryPolicy(DefaultRetryPolicy(1500, 1, 1.0f))

    }

    override fun getHeaders(): MutableMap<String, String> {
        return headers
    }

    override fun getParams(): MutableMap<String, String> {
        // params stays null in this class, so each call returns a new empty map.
        return params ?: HashMap()
    }

    companion object {

        private fun notifySuccess(listener: (Boolean) -> Unit, response: String) {
            listener.invoke(true)
        }

        private fun notifyError(listener: (Boolean) -> Unit, error: VolleyError) {
            Firebase.crashlytics.recordException(error)
            listener.invoke(false)
        }

    }

}
