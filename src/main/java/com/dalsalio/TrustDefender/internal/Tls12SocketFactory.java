package com.dalsalio.TrustDefender.internal;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.GeneralSecurityException;

import javax.annotation.Nullable;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * SSLSocketFactory class that creates TLS v1.2 compatible sockets
 *
 */
class  Tls12SocketFactory extends SSLSocketFactory {

    private static final String logTag = Logger.createTag(Tls12SocketFactory.class);
    private SSLSocketFactory delegate;


    /**
     * Create a TLS v1.2 compatible socket factory
     */
    public Tls12SocketFactory() {
        try {
            // Null key managers, trust managers and random source make init fall back to the
            // platform defaults.
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, null, null);
            // If getInstance or init throws, delegate stays null and every method below then
            // throws NullPointerException.
            delegate = context.getSocketFactory();
        }
        catch (GeneralSecurityException e) {
        }
    }

    /**
     * Enable TLSv1.2 for a given SSLSocket.
     * An IllegalArgumentException thrown while setting the protocol is ignored.
     * @param socket An SSLSocket or a Socket that might be actually an SSLSocket.
     * @return The socket passed, with only TLSv1.2 enabled if it is an SSLSocket.
     */
    @Nullable
    private static Socket enableTls12(@Nullable Socket socket) {
        // Sockets that are not SSLSocket, and null, are returned unchanged.
        if (socket!=null && socket instanceof SSLSocket) {
            try {
                ((SSLSocket) socket).setEnabledProtocols(new String[]{"TLSv1.2"});
            }
            catch (IllegalArgumentException x) {
                // the socket keeps its current protocols
            }
        }
        return socket;
    }

    @Override
    @Nullable
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // The layered socket wraps the already connected socket s; autoClose decides whether
        // closing it also closes s.
        return enableTls12(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public String[] getDefaultCipherSuites() {
        // Cipher suites come from the delegate unchanged; only the protocol list is narrowed.
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    @Nullable
    public Socket createSocket(String host, int port) throws IOException {
        return enableTls12(delegate.createSocket(host, port));
    }

    @Override
    @Nullable
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return enableTls12(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    @Nullable
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return enableTls12(delegate.createSocket(host, port));
    }

    @Override
    @Nullable
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return enableTls12(delegate.createSocket(address, port, localAddress, localPort));
    }

}
