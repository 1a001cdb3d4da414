package jp.elletor.shogikihu;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertEquals;

public class DownloadTaskTest extends AppTestBase {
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
        String index = new String(Files.readAllBytes(
                Paths.get("stubs/kifuhost/files/new001/shogikihu/fujiisota000.txt")), StandardCharsets.UTF_8);

        assertEquals(index, fetch(HOST + "fujiisota000.txt"));
    }

    @Test
    public void missingFileOrNoServerGivesEmptyText() {
        assertEquals("", fetch(HOST + "fujiisota999.txt"));
        assertEquals("", fetch("https://www.kifu-host.example:1/new001/shogikihu/fujiisota000.txt"));
    }
}
