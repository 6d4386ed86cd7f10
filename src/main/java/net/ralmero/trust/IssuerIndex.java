package net.ralmero.trust;

import java.security.cert.X509Certificate;

import okhttp3.internal.tls.TrustRootIndex;

/**
 * Finds the trusted CA certificate that signed a certificate, for building and checking chains
 * (usable with okhttp's BasicCertificateChainCleaner).
 */
public interface IssuerIndex extends TrustRootIndex {
    /** The trusted certificate whose key verifies cert's signature, or null. */
    X509Certificate findIssuer(X509Certificate cert);

    @Override
    default X509Certificate findByIssuerAndSignature(X509Certificate cert) {
        return findIssuer(cert);
    }
}
