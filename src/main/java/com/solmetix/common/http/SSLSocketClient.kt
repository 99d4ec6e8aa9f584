/*
 * Supplies TLS parts for HTTP clients. It builds a TLSv1.2 socket factory wrapped in
 * NoSSLv3SocketFactory on the first read. It also provides an "SSL" context factory and a single
 * X509TrustManager, both taken from the platform default trust managers, plus the default hostname
 * verifier. trustManager builds a new array on every read, so sslSocketFactory and
 * x509TrustManager each get their own instances.
 */
package com.solmetix.common.http

import java.security.KeyStore
import java.security.SecureRandom
import java.util.Arrays
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

object SSLSocketClient {
    var noSSLv3SocketFactory: SSLSocketFactory? = null
        get() {
            // Built on the first read only. If init throws, the error is printed, the field stays
            // null and the next read tries again.
            if (field == null) {
                try {
                    val sslContext = SSLContext.getInstance("TLSv1.2")
                    // Null key managers, trust managers and random source make init use the
                    // platform defaults.
                    sslContext.init(null, null, null)
                    field = NoSSLv3SocketFactory(sslContext.socketFactory)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            return field
        }
        private set

    val sslSocketFactory: SSLSocketFactory
        get() {
            try {
                //生成SSLSocketFactory
                val sslContext = SSLContext.getInstance("SSL")
                sslContext.init(null, trustManager, SecureRandom())
                return sslContext.socketFactory
            } catch (e: Exception) {
                // Failures surface as an unchecked exception instead of a null factory.
                throw RuntimeException(e)
            }

        }

    val x509TrustManager: X509TrustManager?
        get() {
            val trustManagers = trustManager
            // Exactly one X509TrustManager is required; any other default setup throws instead of
            // picking one.
            if (trustManagers.size != 1 || trustManagers[0] !is X509TrustManager) {
                throw IllegalStateException(
                    "Unexpected default trust managers:" + Arrays.toString(
                        trustManagers
                    )
                )
            }
            return trustManagers[0] as X509TrustManager
        }

    //使用系统默认的主机名校验
    val hostnameVerifier: HostnameVerifier
        get() = HttpsURLConnection.getDefaultHostnameVerifier()

    //使用系统默认的信任管理器校验证书
    val trustManager: Array<TrustManager>
        get() {
            val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // A null KeyStore makes the factory use the system default trust store.
            factory.init(null as KeyStore?)
            return factory.trustManagers
        }
}
