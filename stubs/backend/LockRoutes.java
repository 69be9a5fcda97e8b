// Stand-in backend: the member's door openings in a time range page by page, the first opening
// of a gate each day (the check-ins), and whether a networked lock has taken a card key, which
// such a lock reports once the lock device holds the key.
package backend;

import com.dh.bluelock.pub.BlueLockPub;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

class LockRoutes {
    static void register(final BackendServer s) {
        s.route("GET", "lock_events", false, r -> BackendServer.ok(MeetingRoomRoutes.page(events(s, r, false), r.param("page"), r.param("per_page"))));
        s.route("GET", "lock_events/checkin_list", false, r -> {
            Set<String> days = new HashSet<>();
            JsonArray firsts = new JsonArray();
            JsonArray gates = events(s, r, "true".equals(r.param("is_gate")));
            for (int i = gates.size() - 1; i >= 0; i--) {
                if (days.add(gates.get(i).getAsJsonObject().get("created_at").getAsString().substring(0, 10))) {
                    firsts.add(gates.get(i));
                }
            }
            return BackendServer.ok(firsts);
        });
        s.route("GET", "locks/confirm_add_card_status", false, r -> {
            JsonObject lock = s.find("locks", "id", r.param("lock_id"));
            if (lock == null) {
                return BackendServer.error(404, "No such lock");
            }
            boolean taken = false;
            for (String key : BlueLockPub.cardKeys) {
                taken |= key.startsWith(lock.get("device_id").getAsString() + ",");
            }
            JsonObject status = new JsonObject();
            status.addProperty("message", taken ? "Binding success" : "Binding");
            return BackendServer.ok(status);
        });
    }

    /** The member's openings (no failed attempts) between from and to, newest first, only of gates if asked. */
    static JsonArray events(BackendServer s, BackendServer.Request r, boolean gatesOnly) {
        String from = r.param("from");
        String to = r.param("to");
        JsonArray found = new JsonArray();
        SimpleDateFormat plain = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        for (JsonElement row : TaskRoutes.newestFirst(SignInRoutes.where(s, "lock_events", "user_id", r.user.get("id").getAsString()))) {
            JsonObject event = row.getAsJsonObject();
            JsonObject lock = s.find("locks", "id", event.get("lock_id").getAsString());
            Date at = MeetingRoomRoutes.parse(event.get("created_at").getAsString());
            String local = plain.format(at);
            JsonElement action = event.get("event_action");
            if ((action != null && !action.isJsonNull() && "fail".equals(action.getAsString()))
                    || (from != null && local.compareTo(from) < 0) || (to != null && local.compareTo(to) > 0)
                    || (gatesOnly && !lock.get("is_gate").getAsBoolean())) {
                continue;
            }
            JsonObject out = new JsonObject();
            out.addProperty("id", event.get("id").getAsString());
            out.addProperty("lock_name", lock.get("name").getAsString());
            out.addProperty("is_gate", lock.get("is_gate").getAsBoolean());
            out.addProperty("action", "open");
            out.addProperty("created_at", event.get("created_at").getAsString());
            found.add(out);
        }
        return found;
    }
}
