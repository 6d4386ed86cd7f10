/*
 * Indexes CA certificates by subject name, preserving input order; duplicates within a subject
 * collapse through the set. findIssuer looks up the certificate's issuer name and returns the
 * first candidate whose public key verifies the certificate's signature, or null when none does.
 * equals and hashCode both go through the map, so indexes built from the same certificates compare
 * equal.
 */
package net.ralmero.trust;

import app.util.NullChecks;

import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class IssuerCertificateIndex implements IssuerIndex {
    public final LinkedHashMap certsByIssuer;

    public IssuerCertificateIndex(X509Certificate... caCerts) {
        NullChecks.checkParameter(caCerts, "caCerts");
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (X509Certificate caCert : caCerts) {
            X500Principal subjectX500Principal = caCert.getSubjectX500Principal();
            NullChecks.checkExpression(subjectX500Principal, "caCert.subjectX500Principal");
            Object certs = linkedHashMap.get(subjectX500Principal);
            if (certs == null) {
                certs = new LinkedHashSet();
                linkedHashMap.put(subjectX500Principal, certs);
            }
            ((Set) certs).add(caCert);
        }
        this.certsByIssuer = linkedHashMap;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this || ((obj instanceof IssuerCertificateIndex) && NullChecks.areEqual(((IssuerCertificateIndex) obj).certsByIssuer, this.certsByIssuer));
    }

    @Override
    public final X509Certificate findIssuer(X509Certificate cert) {
        // An issuer name with no indexed subject gives null and returns null without any
        // verification.
        Iterable<X509Certificate> candidates = (Set) this.certsByIssuer.get(cert.getIssuerX500Principal());
        X509Certificate issuer = null;
        if (candidates != null) {
            // Candidates are tried in constructor order, so when several share a subject the first
            // that verifies wins.
            for (X509Certificate candidate : candidates) {
                boolean verified = false;
                try {
                    cert.verify(candidate.getPublicKey());
                    verified = true;
                } catch (Exception e) {
                    // not signed by this candidate
                }
                if (verified) {
                    issuer = candidate;
                    break;
                }
            }
        }
        return issuer;
    }

    @Override
    public final int hashCode() {
        return this.certsByIssuer.hashCode();
    }
}
