/*
 * Checks that DownloadTask hands its listener the fetched body as text. Each fetch builds a fresh
 * task, collects whatever the listener receives in a StringBuilder, and returns it only after
 * download() has run the held background work and then the main looper. The cases cover a file on
 * HOST, an absent file, a port with nothing listening, and a local server whose Content-Type names
 * a charset other than UTF-8.
 */
package jp.elletor.shogikihu;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertEquals;

public class DownloadTaskTest extends AppTestBase {
    /**
     * The listener's texts are appended in arrival order, so an empty result means the listener
     * got no text or only empty text. execute must come before download(), because AppTestBase
     * holds tasks on a paused executor; without download() the builder stays empty.
     */
    private String fetch(String url) {
        StringBuilder text = new StringBuilder();
        DownloadTask task = new DownloadTask();
        task.setListener(text::append);
        task.execute(url);
        download();
        return text.toString();
    }

    @Test
    public void okBodyArrivesWithEveryLineEndingInNewline() throws Exception {
        // The expected text is the stub file decoded as UTF-8, so the match must be exact, down to
        // the newline that ends the last line.
        String index = new String(Files.readAllBytes(
                Paths.get("stubs/kifuhost/files/new001/shogikihu/fujiisota000.txt")), StandardCharsets.UTF_8);

        assertEquals(index, fetch(HOST + "fujiisota000.txt"));
    }

    @Test
    public void missingFileOrNoServerGivesEmptyText() {
        // A 404 and a refused connection must both come back as "" rather than an exception.
        assertEquals("", fetch(HOST + "fujiisota999.txt"));
        assertEquals("", fetch("https://www.kifu-host.example:1/new001/shogikihu/fujiisota000.txt"));
    }

    @Test
    public void bodyIsReadInTheCharsetOfItsContentType() throws Exception {
        // The body is encoded as Shift_JIS. Decoding it as UTF-8 would garble the Japanese
        // characters, so equality shows that the charset parameter is used.
        byte[] body = "012 第12局,角換わり\n".getBytes(Charset.forName("Shift_JIS"));
        // Port 0 lets the system choose a free port, which is read back from getAddress() when the
        // URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=Shift_JIS");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            assertEquals("012 第12局,角換わり\n", fetch("http://" + server.getAddress().getHostString() + ":"
                    + server.getAddress().getPort() + "/fujiisota000.txt"));
        } finally {
            // Stopping in finally frees the port even when the assertion fails.
            server.stop(0);
        }
    }
}
