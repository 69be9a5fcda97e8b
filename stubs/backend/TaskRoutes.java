// Stand-in backend: a member's repair tasks with their notes and attachments, and the storage
// uploads (token, then Qiniu's form upload: token, key, file) that a report's photos go through.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

class TaskRoutes {
    static void register(final BackendServer s) {
        s.route("GET", "tasks", false, r -> {
            JsonArray mine = new JsonArray();
            for (JsonElement row : SignInRoutes.where(s, "tasks", "posted_by_id", r.user.get("id").getAsString())) {
                mine.add(full(s, row.getAsJsonObject()));
            }
            return BackendServer.ok(newestFirst(mine));
        });
        s.route("GET", "tasks/([^/]+)", false, r -> {
            JsonObject task = s.find("tasks", "id", r.path.group(1));
            return task == null ? BackendServer.error(404, "No such task") : BackendServer.ok(full(s, task));
        });
        s.route("POST", "tasks", false, r -> {
            String subject = r.param("subject");
            if (subject == null || subject.trim().isEmpty()) {
                return BackendServer.error(422, "Subject is required");
            }
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", Locale.US).format(new Date());
            JsonObject task = new JsonObject();
            task.addProperty("id", s.newId());
            for (String field : new String[]{"subject", "priority", "task_type", "subtype", "source", "state", "location_id"}) {
                task.addProperty(field, r.param(field));
            }
            task.addProperty("posted_by_id", r.user.get("id").getAsString());
            task.addProperty("created_at", now);
            JsonArray attachments = new JsonArray();
            String urls = r.param("attachments");
            for (String url : urls == null ? new String[0] : urls.split(",")) {
                if (!url.isEmpty()) {
                    JsonObject attachment = new JsonObject();
                    attachment.addProperty("id", s.newId());
                    attachment.addProperty("url", url);
                    attachments.add(attachment);
                }
            }
            task.add("attachments", attachments);
            JsonObject note = new JsonObject();
            note.addProperty("id", s.newId());
            note.addProperty("operator_id", r.user.get("id").getAsString());
            note.addProperty("created_at", now);
            note.add("media", new JsonArray());
            JsonArray notes = new JsonArray();
            notes.add(note);
            task.add("notes", notes);
            s.table("tasks").add(task);
            return BackendServer.ok(full(s, task));
        });
        s.route("GET", "uploads/token", false, r -> {
            JsonObject result = new JsonObject();
            result.addProperty("token", s.issueUploadToken(3600));
            return BackendServer.ok(result);
        });
        s.route("POST", "uploads", true, r -> {
            byte[] file = r.files.get("file");
            if (!s.validUploadToken(r.param("token"))) {
                return BackendServer.error(401, "Bad upload token");
            }
            if (file == null || r.param("key") == null || s.find("uploads", "key", r.param("key")) != null) {
                return BackendServer.error(400, "A file under a new key is required");
            }
            JsonObject upload = new JsonObject();
            upload.addProperty("key", r.param("key"));
            upload.addProperty("hash", sha1(file));
            upload.addProperty("size", file.length);
            s.table("uploads").add(upload);
            return BackendServer.ok(upload);
        });
    }

    /** A task as the app reads it: its location, its poster and each note's operator filled in, notes newest first. */
    static JsonObject full(BackendServer s, JsonObject task) {
        JsonObject out = BackendServer.copy(task);
        out.add("posted_by", person(s, task.get("posted_by_id").getAsString()));
        // a task sent while no location was chosen has none
        JsonObject location = task.get("location_id").isJsonNull() ? null : SignInRoutes.location(s, task.get("location_id").getAsString());
        if (location != null) {
            // the task's location carries no space (the app reads a task's space id as a number)
            JsonObject place = BackendServer.copy(location);
            place.remove("space_id");
            out.add("location", place);
        }
        for (JsonElement note : out.getAsJsonArray("notes")) {
            note.getAsJsonObject().add("operator", person(s, note.getAsJsonObject().get("operator_id").getAsString()));
        }
        out.add("notes", newestFirst(out.getAsJsonArray("notes")));
        return out;
    }

    /** Rows by created_at, newest first: the times share one format and zone, so they sort as text. */
    static JsonArray newestFirst(JsonArray rows) {
        List<JsonElement> list = new ArrayList<>();
        rows.forEach(list::add);
        list.sort((a, b) -> b.getAsJsonObject().get("created_at").getAsString().compareTo(a.getAsJsonObject().get("created_at").getAsString()));
        JsonArray sorted = new JsonArray();
        list.forEach(sorted::add);
        return sorted;
    }

    static JsonObject person(BackendServer s, String id) {
        JsonObject user = s.find("users", "id", id);
        JsonObject person = new JsonObject();
        person.addProperty("id", id);
        person.addProperty("name", user.get("name").getAsString());
        return person;
    }

    static String sha1(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
