// Stand-in for the kifu host, https://www.kifu-host.example: a small HTTPS static-file server that
// answers GET with the files under stubs/kifuhost/files, 200 with the file's bytes as UTF-8 text
// or 404.
// Runs in a JVM of its own, from the project's root: java stubs/kifuhost/KifuHost.java KEYSTORE
// KEYSTORE is the PKCS12 key store that build/resources.sh makes (password kifuhost).
// It listens on 127.0.0.1:443; runs and tests point www.kifu-host.example there (stubs/kifuhost/hosts).
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class KifuHost {
    public static void main(String[] args) throws Exception {
        char[] password = "kifuhost".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(args[0])) {
            keys.load(in, password);
        }
        KeyManagerFactory managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        managers.init(keys, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(managers.getKeyManagers(), null, null);

        Path root = Paths.get("stubs/kifuhost/files").toAbsolutePath();
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", exchange -> {
            Path file = root.resolve(exchange.getRequestURI().getPath().substring(1));
            if (Files.isRegularFile(file)) {
                byte[] body = Files.readAllBytes(file);
                exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
        System.out.println("kifu host stand-in on https://127.0.0.1:443/ serving " + root);
    }
}
