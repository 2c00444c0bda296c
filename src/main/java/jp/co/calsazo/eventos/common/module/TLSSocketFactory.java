/*
 * SSLSocketFactory decorator: every createSocket variant delegates to the default context's
 * factory and passes the new socket through enableTLS before returning it. Cipher suites are
 * reported unchanged from the delegate. enableTLS only adds protocols and never removes one
 * already enabled. It adds only protocols the socket reports as supported, so setEnabledProtocols
 * never gets a name it cannot use. Sockets that are not SSLSocket pass through untouched.
 */
package jp.co.calsazo.eventos.common.module;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * TLS 1.2 以上を有効にするソケットファクトリ
 * Wraps the platform's default SSL socket factory (its trust store) and turns on every TLS 1.2 /
 * 1.3 protocol the socket supports, which older platforms leave off by default.
 */
public class TLSSocketFactory extends SSLSocketFactory {

    private final SSLSocketFactory delegate;

    public TLSSocketFactory() throws NoSuchAlgorithmException {
        // SSLContext.getDefault can throw NoSuchAlgorithmException, which the constructor passes
        // on to its caller.
        delegate = SSLContext.getDefault().getSocketFactory();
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
        // Layers TLS over the already connected socket s; autoClose decides whether closing the
        // TLS socket also closes s.
        return enableTLS(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public Socket createSocket() throws IOException {
        // Returns an unconnected socket whose protocols are already set before connect and
        // handshake.
        return enableTLS(delegate.createSocket());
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

    private Socket enableTLS(Socket socket) {
        if (socket instanceof SSLSocket) {
            SSLSocket sslSocket = (SSLSocket) socket;
            // supported lists what the socket can do; enabled is copied into an ArrayList because
            // the list from Arrays.asList cannot grow.
            List<String> supported = Arrays.asList(sslSocket.getSupportedProtocols());
            List<String> enabled = new ArrayList<>(Arrays.asList(sslSocket.getEnabledProtocols()));
            // E.g. supported {TLSv1, TLSv1.1, TLSv1.2} with enabled {TLSv1} gives {TLSv1,
            // TLSv1.2}; TLSv1.3 is skipped as unsupported.
            for (String protocol : new String[]{"TLSv1.2", "TLSv1.3"}) {
                if (supported.contains(protocol) && !enabled.contains(protocol)) {
                    enabled.add(protocol);
                }
            }
            // Called even when nothing was added, which sets the same list again.
            sslSocket.setEnabledProtocols(enabled.toArray(new String[0]));
        }
        return socket;
    }
}
