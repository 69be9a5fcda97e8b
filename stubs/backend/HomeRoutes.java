// Stand-in backend: what the home screen reaches beyond signing in: the member's locks, the
// opening events the app reports, and the app's newest version with its download.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

class HomeRoutes {
    static void register(final BackendServer s) {
        s.route("GET", "locks", false, r -> BackendServer.ok(SignInRoutes.bundle(s, r.user, null).get("locks")));
        s.route("POST", "lock_events", false, r -> {
            String lockId = r.param("lock_id");
            if (lockId == null || s.find("locks", "id", lockId) == null) {
                return BackendServer.error(422, "No such lock");
            }
            JsonObject event = new JsonObject();
            event.addProperty("id", s.newId());
            event.addProperty("user_id", r.user.get("id").getAsString());
            for (String field : new String[]{"lock_id", "source", "action_type", "event_action", "event_time", "duration"}) {
                event.addProperty(field, r.param(field));
            }
            event.addProperty("created_at", PostRoutes.now());
            s.table("lock_events").add(event);
            return new BackendServer.Reply(201, s.find("locks", "id", lockId));
        });
        s.route("GET", "version", false, r -> {
            JsonObject version = s.find("versions", "space_id", r.param("space_id"));
            if (version == null) {
                return BackendServer.error(404, "No version for this space");
            }
            JsonObject body = BackendServer.copy(version);
            body.addProperty("android_update_url", s.baseUrl() + version.get("android_update_url").getAsString());
            return BackendServer.ok(body);
        });
        s.route("GET", "downloads/([^/]+)", true, r -> {
            for (JsonElement version : s.table("versions")) {
                if (version.getAsJsonObject().get("android_update_url").getAsString().equals("downloads/" + r.path.group(1))) {
                    BackendServer.Reply file = new BackendServer.Reply(200, null);
                    file.file = ("talvilia client " + version.getAsJsonObject().get("version").getAsString()).getBytes(StandardCharsets.UTF_8);
                    return file;
                }
            }
            return BackendServer.error(404, "No such download");
        });
    }
}
