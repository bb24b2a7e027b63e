/*
 * Wraps another SSLSocketFactory so every socket it creates is limited to TLSv1.2. Each
 * createSocket overload passes its arguments straight to the delegate. It then applies the
 * protocol list to the result before returning it. Cipher suite lists come straight from the
 * delegate.
 */
package com.dorrenia.wish.http;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class TlsSocketFactory extends SSLSocketFactory {
    private final SSLSocketFactory delegate;
    /**
     * Only TLSv1.2 is listed, so any other protocol version the delegate would allow is turned
     * off.
     */
    private static final String[] TLS_PROTOCOLS = {"TLSv1.2"};

     public TlsSocketFactory(SSLSocketFactory delegate) {
        this.delegate = delegate;
    }

    private Socket enableTls12(Socket socket) {
        // Non-SSL sockets pass through unchanged; setEnabledProtocols replaces the whole enabled
        // list rather than adding to it.
        if (socket instanceof SSLSocket) {
            ((SSLSocket) socket).setEnabledProtocols(TLS_PROTOCOLS);
        }
        // The same socket is returned, so callers may ignore the result, as the createSocket
        // methods do.
        return socket;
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
        // Layers over an existing socket s; the delegate applies autoClose, and the protocols are
        // set before any handshake takes place.
        Socket newSocket = this.delegate.createSocket(s, host, port, autoClose);
        enableTls12(newSocket);
        return newSocket;
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        Socket newSocket = this.delegate.createSocket(host, port);
        enableTls12(newSocket);
        return newSocket;
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        Socket newSocket = this.delegate.createSocket(host, port, localHost, localPort);
        enableTls12(newSocket);
        return newSocket;
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        Socket newSocket = this.delegate.createSocket(host, port);
        enableTls12(newSocket);
        return newSocket;
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        Socket newSocket = this.delegate.createSocket(address, port, localAddress, localPort);
        enableTls12(newSocket);
        return newSocket;
    }
}
