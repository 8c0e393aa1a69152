/*
 * Turns a RequestState into an OkHttp request, sends it asynchronously through the shared client
 * and hands every outcome back on the main thread. send takes the header-filled builder from
 * buildHeaders, adds URL and body, and enqueues; the callback routes accepted replies to
 * executeRequest and the rest to notifyFailure, which both post to mainHandler. httpClient must be
 * assigned before send, and config must be non-null before any reply or failure is handled, since
 * both paths force-unwrap it.
 */
package app.network

import android.os.Handler
import android.os.Looper
import androidx.appcompat.widget.i_m9pzr
import app.callback3.RequestState
import app.task.TaskRunnable
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.internal.readBomAsCharset
import okhttp3.OkHttpClient
import netconfig.RequestConfig
import java.io.IOException

object RequestClient {

    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Held while buildHeaders reads config and the request's header map.
     */
    val lock = Any()

    /**
     * Reading this before assignment throws UninitializedPropertyAccessException, in send as well
     * as in a view model's onCleared.
     */
    lateinit var httpClient: OkHttpClient

    var config: RequestConfig? = null

    fun executeRequest(client: RequestClient, response: Response, request: RequestState) {
        // Throws NullPointerException when config is unset or the response carries no body.
        val config = client.config!!
        val videoHolder = response.body!!
        try {
            val source = videoHolder.source()
            // use closes the source once the string is read, also when reading throws.
            val responseBody = source.use {
                val contentType = videoHolder.contentType()
                // The Content-Type charset wins, UTF-8 otherwise, and a byte-order mark at the
                // start overrides either; "text/plain" without a charset and no BOM decodes as
                // UTF-8.
                val charset = contentType?.charset(Charsets.UTF_8)
                source.readString(
                    source.readBomAsCharset(charset ?: Charsets.UTF_8)
                )
            }
            val mainHandler = client.mainHandler
            // Text and value callbacks are independent, so a request holding both gets the raw
            // string and then the parsed object.
            if (request.textCallback != null) {
                mainHandler.post(TaskRunnable(request, 4, responseBody))
            }
            if (request.valueCallback != null) {
                val result = try {
                    JSON.parseObject<Any>(responseBody, request.type)
                } catch (exception: JSONException) {
                    // Reported with status -1 and no value is posted; a text callback on the same
                    // request has already been posted.
                    client.notifyFailure(request, exception, -1)
                    return
                }
                mainHandler.post(TaskRunnable(request, 5, result))
            }
        } catch (exception: IOException) {
            exception.printStackTrace()
            client.notifyFailure(request, exception, -1)
            return
        }
    }

    /**
     * A null map yields an empty form; entries with an empty key or value are dropped.
     */
    fun encodeFormParams(body: Map<String, String>?): FormBody {
        val formBuilder = FormBody.Builder()
        if (body != null) {
            val entrySet = body.entries!!.toTypedArray()
            for (entry in entrySet) {
                val key = entry.key
                val value = entry.value
                if (!android.text.TextUtils.isEmpty(key) && !android.text.TextUtils.isEmpty(value)) {
                    // Both are form-encoded with the set " \"':;<=>@[]^`{}|/\\?#&!$(),~".
                    formBuilder.add(key, value)
                }
            }
        }
        return formBuilder.build()
    }

    fun notifyFailure(request: RequestState, exception: Exception, statusCode: Int) {
        val requestConfig = config!!
        // Without an error callback the failure is dropped silently, but config is force-unwrapped
        // first.
        if (request.errorCallback == null) {
            return
        }
        mainHandler.post(i_m9pzr(exception, request, statusCode, 7))
    }

    /**
     * Config defaults go in before the request's own headers and addHeader appends, so a name
     * present in both maps is sent twice rather than replaced; empty names or values are skipped.
     */
    fun buildHeaders(request: RequestState): Request.Builder {
        val headers = Request.Builder()
        synchronized(lock) {
            val config = config
            if (config != null) {
                val entrySet = config.defaultHeaders.entries!!.toTypedArray()
                for (entry in entrySet) {
                    val key = entry.key
                    val value = entry.value
                    if (!android.text.TextUtils.isEmpty(key) && !android.text.TextUtils.isEmpty(
                            value
                        )
                    ) {
                        headers.addHeader(key, value)
                    }
                }
            }
            val headersMap = request.headers as Map<String, String>?
            if (headersMap != null) {
                val entrySet = headersMap.entries!!.toTypedArray()
                for (item in entrySet) {
                    val key = item.key
                    val value = item.value
                    if (!android.text.TextUtils.isEmpty(key) && !android.text.TextUtils.isEmpty(
                            value
                        )
                    ) {
                        headers.addHeader(key, value)
                    }
                }
            }
        }
        headers.tag(Any::class.java, null)
        return headers
    }

    // Method 0 sends the attributes as query of a GET, 1 as a form POST (or label as a JSON body).
    // Replies of 2xx and 304 go to executeRequest, others to the error callback with their code.
    fun send(request: RequestState, method: Int) {
        val builder = buildHeaders(request)
        val params = request.attributes as Map<String, String>?
        try {
            // Appended verbatim without a separator; a null text leaves the URL unchanged.
            val url = request.url + (request.text ?: "")
            if (method == 0) {
                // toHttpUrl throws IllegalArgumentException on a malformed URL, which the catch
                // turns into a -1 failure; query entries need a non-empty key and non-null value,
                // but empty values are kept, unlike in form bodies.
                val urlBuilder = url.toHttpUrl().newBuilder()
                if (params != null) {
                    for ((key, value) in params) {
                        if (!android.text.TextUtils.isEmpty(key) && value != null) {
                            urlBuilder.addQueryParameter(key, value)
                        }
                    }
                }
                builder.url(urlBuilder.build())
            } else if (request.label != null) {
                builder.url(url).post(request.label.toRequestBody("application/json; charset=utf-8".toMediaType()))
            } else {
                builder.url(url).post(encodeFormParams(params))
            }
        } catch (exception: IllegalArgumentException) {
            notifyFailure(request, exception, -1)
            return
        }
        // enqueue returns at once and its callbacks run on OkHttp's threads, hence the posting to
        // mainHandler.
        httpClient.newCall(builder.build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                notifyFailure(request, e, -1)
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response after handling, so executeRequest reads the whole body
                // synchronously before returning.
                response.use {
                    val code = response.code
                    if (code in 200..299 || code == 304) {
                        executeRequest(this@RequestClient, response, request)
                    } else {
                        notifyFailure(request, Exception(response.message), code)
                    }
                }
            }
        })
    }
}
