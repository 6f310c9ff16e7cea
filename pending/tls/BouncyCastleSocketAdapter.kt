/*
 * Sets application protocols on Bouncy Castle JSSE sockets and reads back the negotiated one. The
 * companion factory lets a selector pick this adapter for a socket, and it requires both the
 * library and a BCSSLSocket.
 */
package tls

import app.certificates.Protocol
import javax.net.ssl.SSLSocket
import org.bouncycastle.jsse.BCSSLSocket
import platform.BouncyCastleSupport
import platform.PlatformHelper

class BouncyCastleSocketAdapter : SocketAdapter {
    override fun isAvailable() = BouncyCastleSupport.isAvailable

    override fun isSupported(sslSocket: SSLSocket) = sslSocket is BCSSLSocket

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        // An empty or null result maps to null.
        return (sslSocket as BCSSLSocket).applicationProtocol.takeUnless { it.isNullOrEmpty() }
    }

    override fun configureSocket(sslSocket: SSLSocket, host: String?, protocols: List<Protocol>) {
        // Sockets of any other type are left untouched.
        if (isSupported(sslSocket)) {
            sslSocket as BCSSLSocket
            // The parameters are edited on a copy and assigned back whole.
            val sslParameters = sslSocket.parameters
            sslParameters.applicationProtocols = PlatformHelper.instance.protocolNames(protocols).toTypedArray()
            sslSocket.parameters = sslParameters
        }
    }

    companion object {
        @JvmField
        val factory: SocketAdapterSelector.Factory = object : SocketAdapterSelector.Factory {
            override fun isSupported(sslSocket: SSLSocket): Boolean {
                // Unlike the instance isSupported, the factory also checks that Bouncy Castle is
                // available before matching on socket type.
                return BouncyCastleSupport.isAvailable && sslSocket is BCSSLSocket
            }

            override fun create(sslSocket: SSLSocket) = BouncyCastleSocketAdapter()
        }
    }
}
