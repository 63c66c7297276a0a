/*
 * Checks whether a server's X.509 certificate covers the host name a connection was made to, and
 * plugs that check into the TLS handshake through verify. verify takes the first peer certificate
 * from the session and passes it to verifyHostname, which picks an IP branch or a DNS branch by
 * testing the host against ipAddressPattern. Both branches read subject alternative names through
 * getSubjectAltNames, filtered by numeric name type. HttpClient.Builder installs INSTANCE as its
 * default verifier.
 */
package com.zx.network;

import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

import unnamed.StringDecoder;

public class CertificateHostnameVerifier implements HostnameVerifier {
    /**
     * Shared instance; the class has no instance fields, so one object serves every caller.
     */
    public static final CertificateHostnameVerifier INSTANCE = new CertificateHostnameVerifier();

    /**
     * General-name tags from X.509 (RFC 5280), matched against the first element of each
     * getSubjectAlternativeNames entry: 2 is dNSName and 7 is iPAddress.
     */
    private static final int ALT_DNS_NAME = 2;
    private static final int ALT_IPA_NAME = 7;
    /**
     * Compiled once; a host matching it is compared only with IP alternative names and never with
     * DNS names.
     */
    public static final Pattern ipAddressPattern = Pattern.compile(StringDecoder.decode(""));

    /**
     * Returns true if {@code certificate} matches {@code hostname}.
     */
    public boolean verifyHostname(String hostname, X509Certificate certificate) {
        boolean hasDns = false;
        // IP literals need an exact, case-insensitive match with an IP alternative name; no
        // pattern matching applies, and no match returns false.
        if (ipAddressPattern.matcher(hostname).matches()) {
            List<String> altNames = getSubjectAltNames(certificate, ALT_IPA_NAME);
            for (int i = 0, size = altNames.size(); i < size; ++i) {
                if (hostname.equalsIgnoreCase(altNames.get(i))) {
                    return true;
                }
            }
            return false;
        }
        // Locale.US keeps case folding independent of the device locale, so letters like 'I' do
        // not turn into locale-specific characters.
        hostname = hostname.toLowerCase(Locale.US);
        for (String altName : getSubjectAltNames(certificate, ALT_DNS_NAME)) {
            boolean match = false;
            // Entries failing any of these checks leave match false, so that alternative name is
            // skipped and the loop moves on.
            if (hostname != null && hostname.length() != 0
                    && !hostname.startsWith(StringDecoder.decode(""))
                    && !hostname.endsWith(StringDecoder.decode(""))
                    && altName != null && altName.length() != 0
                    && !altName.startsWith(StringDecoder.decode(""))
                    && !altName.endsWith(StringDecoder.decode(""))) {
                // Host and alternative name get the same end normalisation, so the equals and
                // endsWith tests below compare both in one form.
                String absoluteHostname = hostname;
                if (!hostname.endsWith(StringDecoder.decode(""))) {
                    absoluteHostname = hostname + "";
                }
                if (!altName.endsWith(StringDecoder.decode(""))) {
                    altName += "";
                }
                altName = altName.toLowerCase(Locale.US);

                // A name without the pattern marker must equal the host exactly.
                if (!altName.contains(StringDecoder.decode(""))) {
                    match = absoluteHostname.equals(altName);
                } else if (!altName.startsWith(StringDecoder.decode("")) || altName.indexOf('*', 1) != -1) {
                    match = false;
                } else if (absoluteHostname.length() < altName.length()) {
                    match = false;
                } else if (StringDecoder.decode("").equals(altName)) {
                    match = false;
                } else {
                    // Compare the suffix of hostname with altName.
                    String altNameSuffix = altName.substring(1);
                    if (!absoluteHostname.endsWith(altNameSuffix)) {
                        match = false;
                    } else {
                        // Only one label may precede the matched suffix.
                        int firstDotIndex = absoluteHostname.length() - altNameSuffix.length();
                        if (firstDotIndex > 0 && absoluteHostname.lastIndexOf('.', firstDotIndex - 1) != -1) {
                            match = false;
                        } else {
                            match = true;
                        }
                    }
                }
            }
            // The first matching DNS name ends the search.
            if (match) {
                hasDns = true;
                break;
            }
        }

        // A certificate with no DNS alternative names, or none matching, fails here.
        if (!hasDns) {
            return false;
        }
        return true;
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        try {
            // Index 0 is the peer's own certificate. getPeerCertificates throws
            // SSLPeerUnverifiedException, a subclass of SSLException, when the peer is unverified,
            // and that becomes false.
            X509Certificate certificate = (X509Certificate) session.getPeerCertificates()[0];
            return verifyHostname(hostname, certificate);
        } catch (SSLException e) {
            return false;
        }
    }

    /**
     * Returns a list containing all of the IP addresses or the DNS names for type {@code type} from {@code certificate}'s alternative names.
     * {@code type} should be either {@link #ALT_DNS_NAME} or {@link #ALT_IPA_NAME}.
     */
    public static List<String> getSubjectAltNames(X509Certificate certificate, int type) {
        // getSubjectAlternativeNames returns null when the extension is absent, and each entry is
        // a list of type and value. Short entries and null types or values are skipped. A parsing
        // failure yields an empty list rather than an exception.
        List<String> result = new ArrayList<>();
        try {
            Collection<?> subjectAltNames = certificate.getSubjectAlternativeNames();
            if (subjectAltNames == null) {
                return Collections.emptyList();
            }
            for (Object o : subjectAltNames) {
                List<?> entry = (List<?>) o;
                if (entry == null || entry.size() < 2) {
                    continue;
                }
                Integer altNameType = (Integer) entry.get(0);
                if (altNameType == null) {
                    continue;
                }
                if (altNameType == type) {
                    String altName = (String) entry.get(1);
                    if (altName != null) {
                        result.add(altName);
                    }
                }
            }
            return result;
        } catch (CertificateParsingException e) {
        }
        return Collections.emptyList();
    }
}
