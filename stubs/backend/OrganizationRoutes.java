// Stand-in backend: the space's organizations page by page, one organization's profile with its
// industry, tags, place and employees, its update by one of its members, and the industries.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class OrganizationRoutes {
    static void register(final BackendServer s) {
        s.route("GET", "industries", false, r -> BackendServer.ok(s.table("industries")));
        s.route("GET", "organizations", false, r -> {
            JsonArray all = new JsonArray();
            for (JsonElement row : s.table("organizations")) {
                JsonObject org = BackendServer.copy(row.getAsJsonObject());
                org.add("tags", org.has("tag_list") ? org.get("tag_list") : new JsonArray());
                all.add(org);
            }
            JsonObject page = new JsonObject();
            page.add("organizations", MeetingRoomRoutes.page(all, r.param("page"), r.param("per_page")));
            return BackendServer.ok(page);
        });
        s.route("GET", "organizations/([^/]+)", false, r -> {
            JsonObject org = s.find("organizations", "id", r.path.group(1));
            return org == null ? BackendServer.error(404, "No such organization") : BackendServer.ok(profile(s, org));
        });
        s.route("PUT", "organizations/([^/]+)", false, r -> {
            JsonObject org = s.find("organizations", "id", r.path.group(1));
            if (org == null) {
                return BackendServer.error(404, "No such organization");
            }
            if (!r.user.has("organization_id") || !org.get("id").getAsString().equals(r.user.get("organization_id").getAsString())) {
                return BackendServer.error(403, "Only the organization's members can edit it");
            }
            for (String field : new String[]{"name", "full_name", "notes", "description", "logo", "industry_id"}) {
                if (r.param(field) != null) {
                    org.addProperty(field, r.param(field));
                }
            }
            if (r.param("tag_list") != null) {
                org.add("tag_list", MeetingRoomRoutes.ids(r.param("tag_list")));
            }
            return BackendServer.ok(profile(s, org));
        });
    }

    static JsonObject profile(BackendServer s, JsonObject org) {
        JsonObject out = BackendServer.copy(org);
        if (org.has("industry_id")) {
            out.add("industry", s.find("industries", "id", org.get("industry_id").getAsString()));
        }
        if (org.has("location_id")) {
            JsonObject location = BackendServer.copy(SignInRoutes.location(s, org.get("location_id").getAsString()));
            location.remove("space_id");
            out.add("location", location);
        }
        JsonArray employers = new JsonArray();
        for (JsonElement row : SignInRoutes.where(s, "users", "organization_id", org.get("id").getAsString())) {
            JsonObject user = row.getAsJsonObject();
            JsonObject employer = new JsonObject();
            employer.addProperty("id", user.get("id").getAsString());
            employer.addProperty("name", user.get("name").getAsString());
            employer.addProperty("title", user.get("organization_title").getAsString());
            employer.addProperty("accid", user.getAsJsonObject("yunxin").get("accid").getAsString());
            employers.add(employer);
        }
        out.add("employers", employers);
        return out;
    }
}
