/*
 * Configures Conscrypt-backed TLS sockets through the static Conscrypt helpers, with session
 * tickets and application protocol names, and reads the negotiated protocol back. A companion
 * factory matches a socket only when Conscrypt is available and the socket is a Conscrypt socket.
 */
package tls

import app.certificates.Protocol
import javax.net.ssl.SSLSocket
import org.conscrypt.Conscrypt
import platform.ConscryptSupport
import platform.PlatformHelper

class ConscryptSocketAdapter : SocketAdapter {
    override fun isAvailable() = ConscryptSupport.isAvailable

    override fun isSupported(sslSocket: SSLSocket) = Conscrypt.isConscrypt(sslSocket)

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        // Non-Conscrypt sockets report no protocol rather than calling into Conscrypt.
        return if (isSupported(sslSocket)) {
            Conscrypt.getApplicationProtocol(sslSocket)
        } else {
            null
        }
    }

    override fun configureSocket(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        // Session tickets and protocols are set only on Conscrypt sockets; others are skipped
        // silently.
        if (isSupported(sslSocket)) {
            Conscrypt.setUseSessionTickets(sslSocket, true)
            Conscrypt.setApplicationProtocols(sslSocket, PlatformHelper.instance.protocolNames(protocols).toTypedArray())
        }
    }

    companion object {
        @JvmField
        val factory: SocketAdapterSelector.Factory = object : SocketAdapterSelector.Factory {
            override fun isSupported(sslSocket: SSLSocket): Boolean {
                // The availability check runs first, so Conscrypt.isConscrypt is only reached when
                // the support object reports Conscrypt present.
                return ConscryptSupport.isAvailable && Conscrypt.isConscrypt(sslSocket)
            }

            override fun create(sslSocket: SSLSocket) = ConscryptSocketAdapter()
        }
    }
}
