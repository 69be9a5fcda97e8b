// Stand-in backend: the members behind IM accounts, for the chat list's names and avatars.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

class ChatRoutes {
    static void register(final BackendServer s) {
        s.route("GET", "user/get_by_accids", false, r -> {
            List<String> accids = Arrays.asList(String.valueOf(r.param("accids")).split(","));
            JsonArray found = new JsonArray();
            for (JsonElement row : s.table("users")) {
                JsonObject user = row.getAsJsonObject();
                String accid = user.getAsJsonObject("yunxin").get("accid").getAsString();
                if (accids.contains(accid)) {
                    JsonObject member = new JsonObject();
                    member.addProperty("id", user.get("id").getAsString());
                    member.addProperty("accid", accid);
                    member.add("name", user.get("name"));
                    member.add("avatar", user.get("avatar"));
                    found.add(member);
                }
            }
            return BackendServer.ok(found);
        });
    }
}
