// Stand-in servers' shared piece (tests and the start only): the one port that the cloud and the device stand-ins
// show, in front of their HTTP server and their WebSocket server; a request that upgrades goes to the socket,
// a connection that opens with the RTMP version byte to the rtmp handler when one is set.
package standin;

import org.java_websocket.WebSocket;
import org.java_websocket.WebSocketImpl;
import org.java_websocket.server.WebSocketServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PushbackInputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.function.Consumer;

final class FrontDoor implements AutoCloseable {
    private final ServerSocket front = new ServerSocket();
    private final String name;
    private final int httpPort;
    private final WebSocketServer ws;
    /** Takes a connection whose first byte (C0, read already) is RTMP version 3; null: none. */
    volatile Consumer<Socket> rtmp;

    /** Listens on 127.0.0.1:port (0: any free one); threads are named name-front, name-conn, name-pipe, name-write. */
    FrontDoor(String name, int port, int httpPort, WebSocketServer ws) throws IOException {
        this.name = name;
        this.httpPort = httpPort;
        this.ws = ws;
        front.bind(new InetSocketAddress("127.0.0.1", port));
        Thread accept = new Thread(this::acceptLoop, name + "-front");
        accept.setDaemon(true);
        accept.start();
        Thread write = new Thread(this::keepWriting, name + "-write");
        write.setDaemon(true);
        write.start();
    }

    int port() {
        return front.getLocalPort();
    }

    @Override
    public void close() throws IOException {
        front.close();
    }

    private void acceptLoop() {
        while (!front.isClosed()) {
            try {
                Socket s = front.accept();
                Thread t = new Thread(() -> route(s), name + "-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException closed) {
                return;
            }
        }
    }

    // Java-WebSocket's selector can drop the write interest of a connection while a worker queues an
    // answer on it (its own write of the queue ends by asking for reads only), and the answer then waits
    // for the phone's next frame: seen as a device answer that came only when the phone closed the link.
    // Ask again for the write of any queue that is not empty.
    private void keepWriting() {
        while (!front.isClosed()) {
            for (WebSocket c : ws.getConnections()) {
                WebSocketImpl conn = (WebSocketImpl) c;
                if (!conn.outQueue.isEmpty()) ws.onWriteDemand(conn);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    // Read the request head, then hand the bytes to the WebSocket or the HTTP server.
    private void route(Socket client) {
        try {
            PushbackInputStream in = new PushbackInputStream(client.getInputStream());
            int first = in.read();
            if (first == 3 && rtmp != null) {
                rtmp.accept(client);
                return;
            }
            if (first >= 0) in.unread(first);
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            int c;
            int matched = 0;
            byte[] end = {'\r', '\n', '\r', '\n'};
            while (matched < 4 && (c = in.read()) >= 0) {
                head.write(c);
                matched = c == end[matched] ? matched + 1 : (c == '\r' ? 1 : 0);
            }
            String text = head.toString(StandardCharsets.ISO_8859_1).toLowerCase(Locale.ROOT);
            Socket upstream = new Socket("127.0.0.1", text.contains("upgrade: websocket") ? ws.getPort() : httpPort);
            upstream.getOutputStream().write(head.toByteArray());
            pipe(in, upstream.getOutputStream(), upstream);
            pipe(upstream.getInputStream(), client.getOutputStream(), client);
        } catch (IOException e) {
            try {
                client.close();
            } catch (IOException ignored) {
                // gone
            }
        }
    }

    private void pipe(InputStream in, OutputStream out, Socket closeAfter) {
        Thread t = new Thread(() -> {
            byte[] buf = new byte[16384];
            try {
                int n;
                while ((n = in.read(buf)) >= 0) {
                    out.write(buf, 0, n);
                    out.flush();
                }
            } catch (IOException ignored) {
                // the other side closed
            } finally {
                try {
                    closeAfter.shutdownOutput();
                } catch (IOException ignored) {
                    // already closed
                }
            }
        }, name + "-pipe");
        t.setDaemon(true);
        t.start();
    }
}
