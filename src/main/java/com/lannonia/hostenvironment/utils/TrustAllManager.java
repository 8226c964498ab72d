/*
 * Builds a TLS SSLSocketFactory whose trust decisions go through this X509TrustManager. This
 * manager hands every client and server check to the platform's default X509 trust manager. If no
 * default manager can be found, each check throws CertificateException and no issuers are
 * reported. createTrustAllSocketFactory returns null when the TLS context cannot be created or
 * initialised.
 */
package com.lannonia.hostenvironment.utils;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class TrustAllManager implements X509TrustManager {

    // Platform trust manager that performs the actual certificate validation
    private final X509TrustManager delegate = findDefaultTrustManager();

    public static SSLSocketFactory createTrustAllSocketFactory(){
        SSLSocketFactory factory = null;
        // Any failure, such as an unavailable protocol, is swallowed and leaves factory null, so
        // callers must check the result.
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{new TrustAllManager()}, new SecureRandom());
            factory = sslContext.getSocketFactory();
        } catch (Throwable ignore){

        }
        return factory;
    }

    private static X509TrustManager findDefaultTrustManager(){
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trusted certificates.
            trustManagerFactory.init((KeyStore) null);
            // Takes the first X509 manager offered. The method returns null if there is none or if
            // the lookup throws GeneralSecurityException.
            for (TrustManager trustManager : trustManagerFactory.getTrustManagers()){
                if (trustManager instanceof X509TrustManager){
                    return (X509TrustManager) trustManager;
                }
            }
        } catch (GeneralSecurityException ignore){

        }
        return null;
    }

    private X509TrustManager requireDelegate() throws CertificateException {
        if (delegate == null){
            throw new CertificateException("No default trust manager available");
        }
        return delegate;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
        requireDelegate().checkClientTrusted(x509Certificates, s);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
        requireDelegate().checkServerTrusted(x509Certificates, s);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // Returns an empty array rather than null when there is no delegate.
        return delegate != null ? delegate.getAcceptedIssuers() : new X509Certificate[0];
    }
}
