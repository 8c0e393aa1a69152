/*
 * Builds a per-url HTTP client derived from a shared base client, cancels a work item along with
 * every work item depending on it, and formats task queue log lines. The three companion functions
 * share no state; each works only from its arguments and the library objects they reach.
 */
package com.bumptech.glide

import androidx.work.impl.WorkDatabase
import elevation.shape.CacheFactory
import com.google.android.gms.internal.ads.i9mrp_z
import httpclient.HttpClientBuilder
import httpclient.HttpClientWrapper
import httpclient.ParsedUrl
import listeners.ListenerFactory
import logging.WorkLogger
import netcore.HttpClients
import netcore.UrlEventListener
import workimpl.WorkManagerRuntime
import workimpl.WorkProcessor
import taskrunner.TaskExecutor
import taskrunner.QueuedTask
import taskrunner.TaskQueue
import java.util.concurrent.TimeUnit

// The roles of i_rmpz9_2 that copy OkHttpClient.Builder's internal fields, cancel work through
// WorkManager's internal Processor and DAO statements, and log OkHttp TaskRunner's task runs (its
// internal queue name; the only caller is SegmentTaskRoles), moved here verbatim; the static call
// through typed parameters (i_r9zpm) is back in i_rmpz9_2
abstract class i_rmpz9_2Roles {

    companion object {

        /**
         * 创建 HTTP 客户端
         */
        @JvmStatic
        fun i_rm9pz(
            url: String,
            connectTimeout: Long,
            readTimeout: Long,
            cacheFactory: CacheFactory?
        ): HttpClientWrapper {
            // Every setting of HttpClients.baseClient is copied onto a fresh builder, so the new
            // client shares the base's dispatcher, connection pool, cache and TLS setup and
            // differs only in what is overridden below.
            val baseClient = HttpClients.baseClient
            val builder = HttpClientBuilder()
            builder.dispatcher = baseClient.dispatcher
            builder.connectionPool = baseClient.connectionPool
            builder.interceptors.addAll(baseClient.interceptors)
            builder.networkInterceptors.addAll(baseClient.networkInterceptors)
            builder.eventListenerFactory = baseClient.eventListenerFactory
            builder.retryOnConnectionFailure = baseClient.retryOnConnectionFailure
            builder.authenticator = baseClient.authenticator
            builder.followRedirects = baseClient.followRedirects
            builder.followSslRedirects = baseClient.followSslRedirects
            builder.cookieJar = baseClient.cookieJar
            builder.cache = baseClient.cache
            builder.dns = baseClient.dns
            builder.proxy = baseClient.proxy
            builder.proxySelector = baseClient.proxySelector
            builder.proxyAuthenticator = baseClient.proxyAuthenticator
            builder.socketFactory = baseClient.socketFactory
            builder.sslSocketFactoryOrNull = baseClient.sslSocketFactoryOrNull
            builder.x509TrustManagerOrNull = baseClient.x509TrustManagerOrNull
            builder.connectionSpecs = baseClient.connectionSpecs
            builder.protocols = baseClient.protocols
            builder.hostnameVerifier = baseClient.hostnameVerifier
            builder.certificatePinner = baseClient.certificatePinner
            builder.certificateChainCleaner = baseClient.certificateChainCleaner
            builder.callTimeout = baseClient.callTimeout
            builder.connectTimeout = baseClient.connectTimeout
            builder.readTimeout = baseClient.readTimeout
            builder.writeTimeout = baseClient.writeTimeout
            builder.pingInterval = baseClient.pingInterval
            val unit = TimeUnit.MILLISECONDS
            // Both timeouts are in milliseconds and replace the copied ones; 15000 and 30000 give
            // a 15 s connect and a 30 s read timeout.
            builder.setTimeout(connectTimeout, unit)
            builder.setReadTimeout(readTimeout, unit)
            val eventListener = UrlEventListener(url, cacheFactory)
            // This replaces the factory copied above, so events go to a UrlEventListener bound to
            // this url and cacheFactory.
            builder.eventListenerFactory = ListenerFactory(eventListener, 6)

            var httpUrl: ParsedUrl? = null
            // A string that is not a valid HTTP URL throws IllegalArgumentException, which leaves
            // httpUrl null; the client is built either way.
            try {
                val urlBuilder = i9mrp_z()
                urlBuilder.i_rmp9z(null, url)
                httpUrl = urlBuilder.i_rmzp9()
            } catch (e: IllegalArgumentException) {
                // not a valid HTTP URL
            }
            val isHttps = httpUrl?.isHttps
            return HttpClientWrapper(builder)
        }

        @JvmStatic
        fun i_rmpz9(workManagerImpl: WorkManagerRuntime, id: String) {
            val workDatabase: WorkDatabase = workManagerImpl.workDatabase
            val workSpecDao = workDatabase.i_r9zpm()
            val dependencyDao = workDatabase.i_rp9mz()

            // Depth-first walk on an explicit stack: the last id pushed is taken next, so long
            // dependency chains need no recursion; an id reachable through two parents is visited
            // twice.
            val idsToProcess: MutableList<String> = mutableListOf(id)
            while (!idsToProcess.isEmpty()) {
                val currentId = idsToProcess.removeAt(idsToProcess.size - 1)
                val state = workSpecDao.getState(currentId)
                // Rows in state 2 or 3 are not updated, but their dependents are still pushed and
                // visited.
                if (state != 2 && state != 3) {
                    // Mark `currentId` as cancelled
                    val database = workSpecDao.database
                    database.assertNotSuspendingTransaction()
                    val cancelStatement = workSpecDao.cancelStatement
                    // The shared statement must be released in the finally below even when the
                    // update throws, so later callers can acquire it again.
                    val statement = cancelStatement.acquire()
                    statement.bindString(1, currentId)
                    try {
                        database.beginTransaction()
                        try {
                            statement.executeUpdateDelete()
                            database.setTransactionSuccessful()
                        } finally {
                            database.endTransaction()
                        }
                    } finally {
                        cancelStatement.release(statement)
                    }
                }
                idsToProcess.addAll(dependencyDao.getDependentWorkIds(currentId))
            }

            val processor = workManagerImpl.processor
            // Under the processor's lock the root id is recorded as cancelled and cancelled,
            // returning what is interrupted once the lock is released; only the root id, not its
            // dependents, reaches the processor and the schedulers.
            val wrappedWorkInfo = synchronized(processor.lock) {
                WorkLogger.get()
                processor.mCancelledIds.add(id)
                processor.cancel(id)
            }
            WorkProcessor.interrupt(wrappedWorkInfo, 1)
            for (scheduler in workManagerImpl.schedulers) {
                scheduler.cancel(id)
            }
        }

        @JvmStatic
        fun i_rmzp9(task: QueuedTask, queue: TaskQueue, message: String) {
            // The message is left-aligned and padded to 22 characters, so "starting" gets 14
            // spaces before ": "; longer messages are not cut, and the string is built even when
            // FINE logging is off.
            TaskExecutor.logger.fine(
                queue.name + " "
                        + String.format("%-22s", message)
                        + ": " + task.name
            )
        }
    }
}
