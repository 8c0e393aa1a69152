package app.network

import android.os.Handler
import android.os.Looper
import androidx.appcompat.widget.i_m9pzr
import app.callback3.RequestState
import app.task.TaskRunnable
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONException
import httpclient.ApiResponse
import httpclient.EncodedParams
import okhttp3.OkHttpClient
import httpclient.UrlEncoder
import httputil.SourceReader
import netconfig.RequestConfig
import requestbuilder.VideoTaskDao
import textutil.CharsetDefaults
import java.io.IOException

object RequestClient {

    val mainHandler = Handler(Looper.getMainLooper())

    val lock = Any()

    lateinit var httpClient: OkHttpClient

    var config: RequestConfig? = null

    fun executeRequest(client: RequestClient, response: ApiResponse, request: RequestState) {
        val config = client.config!!
        val videoHolder = response.videoHolder
        try {
            val source = videoHolder.open()
            val responseBody = source.use {
                val contentType = videoHolder.contentType()
                val charset = contentType?.charset(CharsetDefaults.DEFAULT)
                source.decode(
                    SourceReader.detectCharset(source, charset ?: CharsetDefaults.DEFAULT)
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

    fun encodeFormParams(body: Map<String, String>?): EncodedParams {
        val paramList = ArrayList<String>()
        val valueList = ArrayList<String>()
        if (body != null) {
            val entrySet = body.entries!!.toTypedArray()
            for (entry in entrySet) {
                val key = entry.key
                val value = entry.value
                if (!android.text.TextUtils.isEmpty(key) && !android.text.TextUtils.isEmpty(value)) {
                    paramList.add(
                        UrlEncoder.encode(
                            0,
                            0,
                            91,
                            key,
                            " \"':;<=>@[]^`{}|/\\?#&!$(),~"
                        )
                    )
                    valueList.add(
                        UrlEncoder.encode(
                            0, 0,
                            91,
                            value,
                            " \"':;<=>@[]^`{}|/\\?#&!$(),~"
                        )
                    )
                }
            }
        }
        return EncodedParams(paramList, valueList)
    }

    fun notifyFailure(request: RequestState, exception: Exception, statusCode: Int) {
        val requestConfig = config!!
        if (request.errorCallback == null) {
            return
        }
        mainHandler.post(i_m9pzr(exception, request, statusCode, 7))
    }

    fun buildHeaders(request: RequestState): VideoTaskDao {
        val headers = VideoTaskDao(21)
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
                        headers.add(key, value)
                    }
                }
            }
            val headersMap = request.headers
            if (headersMap != null) {
                val entrySet = headersMap.entries!!.toTypedArray()
                for (item in entrySet) {
                    val key = item.key
                    val value = item.value
                    if (!android.text.TextUtils.isEmpty(key) && !android.text.TextUtils.isEmpty(
                            value
                        )
                    ) {
                        headers.add(key, value)
                    }
                }
            }
        }
        headers.tags.remove(Any::class.java)
        return headers
    }
}
