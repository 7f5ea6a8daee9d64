package backend;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalmezo.support.util.DesHelper;

import org.junit.After;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class BackendServerTest {

    private final BackendServer server;
    private final String base;

    public BackendServerTest() throws Exception {
        server = new BackendServer(new File("stubs/backend/data")).start(0);
        base = "http://127.0.0.1:" + server.getPort();
    }

    @After
    public void stop() {
        server.stop();
    }

    private static String des(String v) throws Exception {
        return URLEncoder.encode(DesHelper.getInstance().encode(v), "UTF-8");
    }

    @Test
    public void weatherIsForTheEncodedCityInTheEncodedLanguage() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(base + "/v1/weather/info/").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("lang", DesHelper.getInstance().encode("es"));
        c.getOutputStream().write(("type=" + des("0") + "&city=" + des("Tokyo")).getBytes(StandardCharsets.UTF_8));
        JsonObject data = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("data");

        assertEquals("Tokyo", data.getAsJsonObject("cityinfo").get("city_en").getAsString());
        assertEquals("32400", data.get("timezone_offset").getAsString());
        assertEquals("Temperatura", data.getAsJsonObject("lang").get("temp").getAsString());
        assertEquals(7, data.getAsJsonArray("daily").size());
    }

    @Test
    public void rangedDownloadResumesTheCataloguedFile() throws Exception {
        HttpURLConnection info = (HttpURLConnection) new URL(base + "/v1/core/downapp/?package=" + des("com.example.music")).openConnection();
        JsonObject app = JsonParser.parseString(new String(info.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("data");
        int length = app.get("content_length").getAsInt();

        ByteArrayOutputStream file = new ByteArrayOutputStream();
        HttpURLConnection last = null;
        for (String range : new String[]{"bytes=0-99", "bytes=100-"}) {
            last = (HttpURLConnection) new URL(app.get("downurl").getAsString()).openConnection();
            last.setRequestProperty("Range", range);
            assertEquals(206, last.getResponseCode());
            file.write(last.getInputStream().readAllBytes());
        }
        assertEquals("bytes 100-" + (length - 1) + "/" + length, last.getHeaderField("Content-Range"));
        assertEquals(length, file.size());
        assertEquals(app.get("md5v").getAsString(), String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(file.toByteArray()))));
    }
}
