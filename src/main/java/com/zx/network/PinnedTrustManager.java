/*
 * Accepts a server only if it presents exactly two certificates. The second must carry the same
 * public key as the locally loaded certificate, and the first must be signed by that key and be
 * within its validity period. checkClientTrusted does nothing, and no issuers are advertised.
 */
package com.zx.network;

import java.math.BigInteger;
import java.security.PublicKey;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

import unnamed.StringDecoder;

public class PinnedTrustManager implements X509TrustManager {

    @Override
    public void checkClientTrusted(X509Certificate[] x509s, String s) throws CertificateException {
    }

    @Override
    public void checkServerTrusted(X509Certificate[] x509, String s) throws CertificateException {
        // A null array, or a chain of any other length, is rejected before the local certificate
        // is loaded.
        if (x509 == null || x509.length != 2) throw new CertificateException(StringDecoder.decode(""));
        X509Certificate master = ReportUtils.loadCertificate();
        if (master == null) throw new CertificateException(StringDecoder.decode(""));

        // Keys are compared as hex strings of their encoded bytes read as a positive BigInteger,
        // so equal encodings give equal strings.
        String expected = new BigInteger(1, master.getPublicKey().getEncoded()).toString(16);
        PublicKey found = x509[1].getPublicKey();

        // Step #1: Compare the second certificate's public key with the pinned one
        if (!expected.equals(new BigInteger(1, found.getEncoded()).toString(16))) throw new CertificateException(StringDecoder.decode(""));

        // Step #2: Check the signature
        try {
            X509Certificate signed = x509[0];
            signed.verify(master.getPublicKey());
        } catch (Exception e) {
            throw new CertificateException(StringDecoder.decode(""));
        }

        // Step #3: Check for expiration status
        try {
            X509Certificate signed = x509[0];
            signed.checkValidity();
        } catch (Exception e) {
            throw new CertificateException(StringDecoder.decode(""));
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }
}
