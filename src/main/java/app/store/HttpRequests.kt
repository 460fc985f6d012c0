/*
 * Sends GET and form-encoded POST requests through the given OkHttpClient. Each request is
 * enqueued at once and answered on the caller's Callback, and the returned Call lets the caller
 * cancel it.
 */
package app.store

import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request

class HttpRequests(private val client: OkHttpClient) {
    companion object {
        private val JSON_TYPE = MediaType.parse("application/json; charset=utf-8")
    }

    fun get(url: String, callback: Callback): Call {
        val request = Request.Builder().url(url).build()
        val call = client.newCall(request)
        call.enqueue(callback)
        return call
    }

    fun post(url: String, parameters: HashMap<out Any?, out Any?>, callback: Callback): Call {
        // Each key and value is sent via toString, so a null becomes the text null.
        val formBody = FormBody.Builder()
        parameters.forEach { (k, v) ->
            formBody.add(k.toString(), v.toString())
        }

        val request = Request.Builder().url(url).post(formBody.build()).build()
        val call = client.newCall(request)
        call.enqueue(callback)
        return call
    }

}
