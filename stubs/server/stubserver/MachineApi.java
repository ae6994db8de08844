/*
 * Stand-in for the event's machine API (R.string.base_api_url), part of the stand-in server. The
 * machines are the folders of stubs/data/machines: machine.properties holds the beacon tag (uid,
 * major, minor), the machine's fields, its images (served from the same folder) and video links.
 * getmachinepopup finds the machine tagged with a beacon, getmachinedetails gives one machine in
 * full, sharecontactdetails records the visitor's details and note for a machine in CONTACTS.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public final class MachineApi {
    private static final String[] POPUP = {"MachineID", "CompanyName", "DisplayTitle", "MachineName", "MachineType", "MachinePrimaryImg"};
    private static final String[] DETAIL = {"ContactNumber", "MachineDetails"};
    /** The shared contacts, a line each: machineid|name|email|cell|occupation|notes. */
    public static final File CONTACTS = new File(System.getProperty("java.io.tmpdir"), "machine-contacts.txt");

    private MachineApi() {
    }

    public static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> q = StubServer.query(exchange);
        String call = exchange.getRequestURI().getPath().replaceFirst(".*/", "");
        Properties m = null;
        for (Properties p : machines()) {
            if (call.equals("getmachinepopup") ? p.getProperty("uid").equalsIgnoreCase(q.get("uid"))
                    && p.getProperty("major").equals(q.get("major")) && p.getProperty("minor").equals(q.get("minor"))
                    : p.getProperty("MachineID").equals(q.get("machineid"))) {
                m = p;
            }
        }
        StringBuilder json = new StringBuilder("{\"status\":\"").append(m == null ? "failed" : "success").append('"');
        if (call.equals("sharecontactdetails")) {
            if (m != null) {
                String line = String.join("|", q.get("machineid"), q.get("name"), q.get("email"), q.get("cell"), q.get("occupation"), q.get("notes"));
                synchronized (MachineApi.class) {
                    Files.write(CONTACTS.toPath(), (line + "\n").getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
                }
            }
            field(json, "msg", m == null ? "No such machine." : "Your details have been shared with " + m.getProperty("CompanyName") + ".");
        } else if (m != null) {
            String dir = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/machines/" + m.getProperty("MachineID") + "/";
            field(json, "MachineImgDir", dir);
            for (String key : POPUP) {
                field(json, key, m.getProperty(key));
            }
            if (call.equals("getmachinedetails")) {
                for (String key : DETAIL) {
                    field(json, key, m.getProperty(key));
                }
                list(json, "MachineImgs", "ImgName", m.getProperty("images"));
                list(json, "MachineVideo", "VideoLink", m.getProperty("videos"));
            }
        } else if (call.equals("getmachinedetails")) {
            list(json, "MachineImgs", "ImgName", "");
            list(json, "MachineVideo", "VideoLink", "");
        }
        StubServer.send(exchange, 200, json.append('}').toString());
    }

    private static List<Properties> machines() throws IOException {
        List<Properties> machines = new ArrayList<>();
        File[] dirs = new File(StubServer.DATA, "machines").listFiles();
        for (File dir : dirs == null ? new File[0] : dirs) {
            File file = new File(dir, "machine.properties");
            if (file.isFile()) {
                Properties p = new Properties();
                try (Reader in = new FileReader(file)) {
                    p.load(in);
                }
                p.setProperty("MachineID", dir.getName());
                machines.add(p);
            }
        }
        return machines;
    }

    private static void field(StringBuilder json, String key, String value) {
        json.append(",\"").append(key).append("\":\"").append(value.replace("\\", "\\\\").replace("\"", "\\\"")
                .replace("\n", "\\n").replace("\t", "\\t")).append('"');
    }

    private static void list(StringBuilder json, String key, String itemKey, String values) {
        json.append(",\"").append(key).append("\":[");
        String sep = "";
        for (String value : values.split(",")) {
            if (!value.trim().isEmpty()) {
                json.append(sep).append("{\"").append(itemKey).append("\":\"").append(value.trim()).append("\"}");
                sep = ",";
            }
        }
        json.append(']');
    }
}
