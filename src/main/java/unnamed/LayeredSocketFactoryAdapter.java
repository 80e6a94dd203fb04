/*
 * Presents a plain SocketFactory as a LayeredSocketFactory: createLayeredSocket passes the
 * existing socket, target and port straight to the wrapped factory's four-argument createSocket.
 * The params argument is not forwarded, and the last argument is always true.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;

@Deprecated
public class LayeredSocketFactoryAdapter extends SocketFactoryBase
        implements LayeredSocketFactory {

    public final SocketFactory socketFactory;

    public LayeredSocketFactoryAdapter(final SocketFactory socketFactory) {
        super(socketFactory);
        this.socketFactory = socketFactory;
    }

    @Override
    public Socket createLayeredSocket(
            final Socket socket,
            final String target,
            final int port,
            final SocketParams params)
            throws IOException, UnknownHostException {
        return socketFactory.createSocket(socket, target, port, true);
    }
}
