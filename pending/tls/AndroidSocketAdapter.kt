/*
 * Configures TLS sockets through Android's SSLSockets API, and reports itself available only when
 * the platform helper is available and the SDK level is 29 or higher. configureSocket turns on
 * session tickets and writes the application protocol names into the socket's SSL parameters;
 * getSelectedProtocol reads the negotiated protocol back.
 */
package tls

import android.annotation.SuppressLint
import android.net.ssl.SSLSockets
import android.os.Build
import app.certificates.Protocol
import java.io.IOException
import javax.net.ssl.SSLSocket
import platform.PlatformHelper

@SuppressLint("NewApi")
class AndroidSocketAdapter : SocketAdapter {
    override fun isAvailable() = SdkVersionCheck.isSdkSupported

    override fun isSupported(socket: SSLSocket) = SSLSockets.isSupportedSocket(socket)

    @SuppressLint("NewApi")
    override fun configureSocket(sslSocket: SSLSocket, host: String?, protocols: List<Protocol>) {
        try {
            SSLSockets.setUseSessionTickets(sslSocket, true)

            val sslParameters = sslSocket.getSSLParameters()
            sslParameters.applicationProtocols = PlatformHelper.instance.protocolNames(protocols).toTypedArray()
            // getSSLParameters hands out a copy, so the edited parameters must be written back or
            // the protocol list never reaches the socket.
            sslSocket.sslParameters = sslParameters
        } catch (iae: IllegalArgumentException) {
            // The platform's IllegalArgumentException is rethrown as an IOException, so callers
            // handle it like any other connection failure.
            throw IOException("Android internal error", iae)
        }
    }

    @SuppressLint("NewApi")
    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        // A null or empty protocol becomes null, meaning nothing was negotiated.
        return sslSocket.applicationProtocol.takeUnless { it.isNullOrEmpty() }
    }

    object SdkVersionCheck {
        val isSdkSupported: Boolean
            get() = PlatformHelper.instance.isAvailable && Build.VERSION.SDK_INT >= 29
    }
}
