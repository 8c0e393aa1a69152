package app.network

import android.os.Handler
import android.os.Looper
import androidx.appcompat.widget.i_m9pzr
import app.callback3.RequestState
import app.task.TaskRunnable
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONException
import okhttp3.FormBody
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.readBomAsCharset
import okhttp3.OkHttpClient
import netconfig.RequestConfig
import java.io.IOException

object RequestClient {

    val mainHandler = Handler(Looper.getMainLooper())

    val lock = Any()

    lateinit var httpClient: OkHttpClient

    var config: RequestConfig? = null

    fun executeRequest(client: RequestClient, response: Response, request: RequestState) {
        val config = client.config!!
        val videoHolder = response.body!!
        try {
            val source = videoHolder.source()
            val responseBody = source.use {
                val contentType = videoHolder.contentType()
                val charset = contentType?.charset(Charsets.UTF_8)
                source.readString(
                    source.readBomAsCharset(charset ?: Charsets.UTF_8)
                )
            }
            val mainHandler = client.mainHandler
            if (request.textCallback != null) {
                mainHandler.post(TaskRunnable(request, 4, responseBody))
            }
            if (request.valueCallback != null) {
                val result = try {
                    JSON.parseObject<Any>(responseBody, request.type)
                } catch (exception: JSONException) {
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
        if (request.errorCallback == null) {
            return
        }
        mainHandler.post(i_m9pzr(exception, request, statusCode, 7))
    }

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
}
