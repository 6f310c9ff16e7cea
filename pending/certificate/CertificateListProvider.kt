/*
 * Supplies, whenever invoked, the peer certificates of the connection's handshake as
 * X509Certificate objects.
 */
package certificate

import java.security.cert.X509Certificate
import kotlin.jvm.internal.Lambda

/**
 * Peer certificates of the connection's handshake.
 */
class CertificateListProvider(val connection: SecureConnection) :
    Lambda<List<X509Certificate>>(0), () -> List<X509Certificate> {
    override fun invoke(): List<X509Certificate> {
        // Throws if the handshake is null or any certificate is not X.509.
        return connection.handshake!!.peerCertificates().map { it as X509Certificate }
    }
}
