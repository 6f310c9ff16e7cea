/*
 * When invoked, returns the chain from the owner's chain provider, or the given certificates when
 * there is no provider or it yields null, each cast to X509Certificate.
 */
package app.certificates

import java.security.cert.Certificate
import java.security.cert.X509Certificate

class CertificateChainLoader(

        private val owner: CertificateSource,
        private val certificates: List<Certificate>,
        private val alias: String

) : () -> List<X509Certificate> {

    override fun invoke(): List<X509Certificate> {

        // Any entry that is not an X509Certificate makes the cast throw ClassCastException.
        return (owner.chainProvider?.n(certificates, alias) ?: certificates)

                .mapTo(ArrayList()) { it as X509Certificate }
    }


}
