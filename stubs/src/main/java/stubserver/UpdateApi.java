/*
 * Part of the stand-in for the app's remote servers: the shake plugin's version check (the newest version
 * of the source and device the app names) and the package download behind each version's downurl. Every
 * check is kept in the list "versionChecks". Seed: seed/update.json (versions).
 */
package stubserver;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class UpdateApi implements StubServer.Area {
    @Override
    public void register() {
        StubServer.on("/plugin.php?id=cutv_shake:api_get_version", UpdateApi::version);
        StubServer.onPrefix("/download/", UpdateApi::download);
    }

    static Object version(Request r) throws Exception {
        Map<String, String> q = r.plainQuery();
        State.list("versionChecks").add(Answer.of("source", q.get("source"), "device", q.get("device"),
                "time_str", q.get("time_str")));
        Map<String, Object> newest = null;
        synchronized (State.list("versions")) {
            for (Map<String, Object> v : State.list("versions")) {
                if (String.valueOf(q.get("source")).equals(v.get("source")) && String.valueOf(q.get("device")).equals(v.get("device_type"))
                        && (newest == null || Long.parseLong((String) v.get("vercode")) > Long.parseLong((String) newest.get("vercode")))) {
                    newest = v;
                }
            }
        }
        return newest == null ? Answer.error("no version") : Answer.ok(newest);
    }

    /** The package of the version whose downurl ends with the path: a zip holding its manifest. */
    static Object download(Request r) throws Exception {
        synchronized (State.list("versions")) {
            for (Map<String, Object> v : State.list("versions")) {
                if (String.valueOf(v.get("downurl")).endsWith(r.path)) {
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                        zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
                        zip.write(("<manifest package=\"com.belvenix.shakeshake\" versionCode=\"" + v.get("vercode")
                                + "\">" + v.get("desc") + "</manifest>").getBytes(StandardCharsets.UTF_8));
                    }
                    return bytes.toByteArray();
                }
            }
        }
        return Answer.error("no such package");
    }
}
