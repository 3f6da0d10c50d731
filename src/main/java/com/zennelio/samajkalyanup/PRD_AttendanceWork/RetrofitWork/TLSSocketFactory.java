/*
 * A TLS socket factory for HTTP clients. The constructor takes an X509 trust manager backed by the
 * platform's default trust store and builds an SSLContext around it. The context's factory becomes
 * the delegate that every createSocket overload calls. Each socket the delegate returns passes
 * through enableTLS before it reaches the caller. getTrustManager hands out the same trust manager
 * the context was initialised with, so it can be passed alongside this factory.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Socket factory for the API clients: the device's trusted certificates, and TLS 1.2 switched on
 * for every socket (older Android versions leave it off by default).
 */
public class TLSSocketFactory extends SSLSocketFactory {
    /**
     * Every cipher-suite query and socket creation is forwarded to this factory.
     */
    private final SSLSocketFactory delegate;
    /**
     * The X509 trust manager the SSLContext was initialised with, and the one getTrustManager
     * returns.
     */
    private X509TrustManager trustManager;

    public TLSSocketFactory() throws KeyManagementException, NoSuchAlgorithmException, KeyStoreException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // Passing a null KeyStore makes the factory use the platform's default set of trusted CA
        // certificates.
        factory.init((KeyStore) null);
        // The loop does not stop at a match, so if several X509 trust managers are returned, the
        // last one is kept.
        for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                trustManager = (X509TrustManager) manager;
            }
        }
        SSLContext context = SSLContext.getInstance("TLS");
        // A null key-manager array means the client presents no certificate of its own. A null
        // SecureRandom lets the provider pick its default source.
        context.init(null, new TrustManager[]{trustManager}, null);
        delegate = context.getSocketFactory();
    }

    public X509TrustManager getTrustManager() {
        return trustManager;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // This overload layers TLS over a socket that is already connected. With autoClose true,
        // closing the TLS socket also closes s.
        return enableTLS(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return enableTLS(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return enableTLS(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return enableTLS(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return enableTLS(delegate.createSocket(address, port, localAddress, localPort));
    }

    /**
     * Sockets that are not SSLSockets are returned as they are. SSL ones have only TLSv1.2
     * enabled, so the handshake offers no other protocol version.
     */
    private Socket enableTLS(Socket socket) {
        if (socket instanceof SSLSocket) {
            ((SSLSocket) socket).setEnabledProtocols(new String[]{"TLSv1.2"});
        }
        return socket;
    }
}
