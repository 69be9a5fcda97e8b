// Stand-in backend: signing in, the member's bundle, spaces and locations, the home screen's
// announcements and app modules, and their placeholder images (one solid shape each, beside this file).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class SignInRoutes {
    static final String PHONE = "1[37584]\\d{9}";

    static void register(final BackendServer s) {
        s.route("POST", "sessions/send_sms_code", true, r -> {
            String phone = r.param("phone_num");
            String way = r.param("way");
            if (phone == null || !phone.matches(PHONE)) {
                return BackendServer.error(422, "Invalid phone number");
            }
            if (s.find("users", "phone", phone) == null) {
                return BackendServer.error(404, "No member has this phone number");
            }
            String code = s.digits(6);
            s.sentCodes.add(new String[]{phone, "voice".equals(way) ? "voice" : "sms", code});
            System.out.println("[sms gateway] " + ("voice".equals(way) ? "voice call" : "sms") + " to " + phone + ": " + code);
            JsonObject body = new JsonObject();
            body.addProperty("phone_num", phone);
            body.addProperty("way", way);
            return BackendServer.ok(body);
        });
        s.route("POST", "sessions", true, r -> {
            String phone = r.param("phone_num");
            JsonObject user = phone == null ? null : s.find("users", "phone", phone);
            String code = phone == null ? null : s.lastCode(phone);
            if (user == null || code == null || !code.equals(r.param("login_sms_code"))) {
                return BackendServer.error(422, "The verification code is wrong");
            }
            s.sentCodes.removeIf(sent -> sent[0].equals(phone));
            return BackendServer.ok(bundle(s, user, s.issueToken(user.get("id").getAsString(), 7 * 24 * 3600)));
        });
        s.route("POST", "device_tokens", false, r -> {
            JsonObject device = new JsonObject();
            device.addProperty("id", s.newId());
            device.addProperty("user_id", r.user.get("id").getAsString());
            device.addProperty("device_type", r.param("device_type"));
            device.addProperty("token", r.param("token"));
            s.table("device_tokens").add(device);
            return new BackendServer.Reply(201, device);
        });
        BackendServer.Handler current = r -> BackendServer.ok(bundle(s, r.user, r.token));
        s.route("GET", "user/profile", false, current);
        s.route("GET", "user/base_info", false, current);
        s.route("GET", "user", false, r -> {
            JsonObject user = s.find("users", "id", String.valueOf(r.param("user_id")));
            if (user == null) {
                return BackendServer.error(404, "No such member");
            }
            if (user.get("id").equals(r.user.get("id"))) {
                return BackendServer.ok(bundle(s, user, r.token));
            }
            // another member's page: the member as others see them and their organization
            JsonObject page = new JsonObject();
            page.add("user", member(user));
            if (user.has("organization_id")) {
                page.add("organization", s.find("organizations", "id", user.get("organization_id").getAsString()));
            }
            return BackendServer.ok(page);
        });
        s.route("PUT", "user/update_info", false, r -> {
            if (r.param("gender") != null && !r.param("gender").matches("male|female")) {
                return BackendServer.error(422, "Sex is male or female");
            }
            for (String field : new String[]{"avatar", "gender", "birthday", "description"}) {
                if (r.param(field) != null) {
                    r.user.addProperty(field, r.param(field));
                }
            }
            return BackendServer.ok(bundle(s, r.user, r.token));
        });
        s.route("GET", "spaces/([^/]+)", false, r -> {
            JsonObject space = s.find("spaces", "id", r.path.group(1));
            return space == null ? BackendServer.error(404, "No such space") : BackendServer.ok(publicSpace(space));
        });
        s.route("GET", "locations/([^/]+)", false, r -> {
            JsonObject location = location(s, r.path.group(1));
            return location == null ? BackendServer.error(404, "No such location") : BackendServer.ok(location);
        });
        s.route("GET", "announcements", false, r -> BackendServer.ok(served(s, where(s, "announcements", "location_id", r.param("location_id")), "image")));
        s.route("GET", "app_modules", false, r -> BackendServer.ok(served(s, where(s, "app_modules", "space_id", r.param("space_id")), "icon")));
        s.route("GET", "placeholders/([a-z0-9-]+\\.png)", true, r -> {
            BackendServer.Reply image = new BackendServer.Reply(200, null);
            image.file = BackendServer.resource("placeholders/" + r.path.group(1));
            return image.file == null ? BackendServer.error(404, "No such image") : image;
        });
    }

    static JsonArray where(BackendServer s, String table, String field, String value) {
        JsonArray rows = new JsonArray();
        for (JsonElement row : s.table(table)) {
            JsonElement v = row.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** Copies of the rows, each with its image path as a URL on this server. */
    static JsonArray served(BackendServer s, JsonArray rows, String field) {
        JsonArray copies = new JsonArray();
        for (JsonElement row : rows) {
            JsonObject copy = BackendServer.copy(row.getAsJsonObject());
            if (copy.has(field) && !copy.get(field).isJsonNull()) {
                copy.addProperty(field, s.baseUrl() + copy.get(field).getAsString());
            }
            copies.add(copy);
        }
        return copies;
    }

    static JsonObject location(BackendServer s, String id) {
        for (JsonElement space : s.table("spaces")) {
            for (JsonElement location : space.getAsJsonObject().getAsJsonArray("locations")) {
                if (location.getAsJsonObject().get("id").getAsString().equals(id)) {
                    return location.getAsJsonObject();
                }
            }
        }
        return null;
    }

    static JsonObject publicSpace(JsonObject space) {
        JsonObject copy = BackendServer.copy(space);
        copy.remove("members");
        return copy;
    }

    /** A member as others see them: no phone, their IM account as accid. */
    static JsonObject member(JsonObject user) {
        JsonObject copy = BackendServer.copy(user);
        copy.remove("phone");
        copy.addProperty("accid", user.getAsJsonObject("yunxin").get("accid").getAsString());
        return copy;
    }

    /** The member's bundle (UserModelInIf): the member with the token, the organization and its members, the spaces and their locks. */
    static JsonObject bundle(BackendServer s, JsonObject user, String token) {
        String userId = user.get("id").getAsString();
        JsonObject me = member(user);
        me.addProperty("phone_num", user.get("phone").getAsString());
        if (token != null) {
            me.addProperty("jwt_token", token);
        }
        JsonObject bundle = new JsonObject();
        JsonArray spaces = new JsonArray();
        JsonArray locks = new JsonArray();
        for (JsonElement space : s.table("spaces")) {
            JsonArray members = space.getAsJsonObject().getAsJsonArray("members");
            for (JsonElement m : members) {
                if (m.getAsString().equals(userId)) {
                    spaces.add(publicSpace(space.getAsJsonObject()));
                    locks.addAll(where(s, "locks", "space_id", space.getAsJsonObject().get("id").getAsString()));
                }
            }
        }
        bundle.add("spaces", spaces);
        bundle.add("locks", locks);
        JsonArray orgMembers = new JsonArray();
        if (user.has("organization_id")) {
            String orgId = user.get("organization_id").getAsString();
            bundle.add("organization", s.find("organizations", "id", orgId));
            for (JsonElement other : where(s, "users", "organization_id", orgId)) {
                orgMembers.add(member(other.getAsJsonObject()));
            }
        }
        bundle.add("organization_members", orgMembers);
        bundle.add("talvilia", s.data.get("support"));
        bundle.add("user", me);
        return bundle;
    }
}
