package app.socket;

import java.io.IOException;
import java.net.Socket;

/**
 * Stand-in for the video-cache library's connection handler of the local proxy server
 * (app.media3.ProxyRequest kind 12, TaskRunnable kind 11). There is no video cache here, so a
 * connection is closed without an answer and the player falls back to the original address.
 */
public final class SocketHandler implements Runnable {
    private final Socket socket;

    public SocketHandler(Socket socket) {
        this.socket = socket;
    }

    @Override
    public void run() {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }
}
