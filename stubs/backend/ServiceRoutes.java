// Stand-in backend: the service categories with their sub-categories, the providers (featured,
// or by the category of a service they offer) with their services, and the member's service
// requests: made, listed by status page by page, read, and cancelled while still requested.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class ServiceRoutes {
    static void register(final BackendServer s) {
        s.route("GET", "service_categories", false, r -> BackendServer.ok(s.table("service_categories")));
        s.route("GET", "service_providers", false, r -> {
            String category = r.param("service_category_id");
            JsonArray found = new JsonArray();
            for (JsonElement row : s.table("service_providers")) {
                JsonObject provider = row.getAsJsonObject();
                boolean offers = category == null || category.isEmpty();
                for (JsonElement service : provider.getAsJsonArray("services")) {
                    String id = service.getAsJsonObject().get("service_category_id").getAsString();
                    offers |= id.equals(category) || category.equals(parentOf(s, id));
                }
                if (offers && (!"true".equals(r.param("is_prioritized")) || provider.get("is_prioritized").getAsBoolean())) {
                    found.add(full(s, provider));
                }
            }
            return BackendServer.ok(found);
        });
        s.route("GET", "service_providers/([^/]+)", false, r -> {
            JsonObject provider = s.find("service_providers", "id", r.path.group(1));
            return provider == null ? BackendServer.error(404, "No such service provider") : BackendServer.ok(full(s, provider));
        });
        s.route("POST", "service_requests", false, r -> {
            JsonObject provider = s.find("service_providers", "id", r.param("service_provider_id"));
            JsonObject service = null;
            for (JsonElement row : provider == null ? new JsonArray() : provider.getAsJsonArray("services")) {
                service = row.getAsJsonObject().get("id").getAsString().equals(r.param("service_id")) ? row.getAsJsonObject() : service;
            }
            if (service == null) {
                return BackendServer.error(404, "No such service");
            }
            if (r.param("notes") == null || r.param("notes").trim().isEmpty()) {
                return BackendServer.error(422, "Say what you need");
            }
            JsonObject request = new JsonObject();
            request.addProperty("id", s.newId());
            request.addProperty("user_id", r.user.get("id").getAsString());
            request.addProperty("service_provider_id", provider.get("id").getAsInt());
            request.addProperty("service_id", service.get("id").getAsInt());
            request.addProperty("status", "requested");
            request.addProperty("created_at", PostRoutes.now());
            for (String field : new String[]{"wechat", "notes", "phone_num", "organization_name", "contact_type"}) {
                request.addProperty(field, r.param(field));
            }
            request.addProperty("paid_price", Double.parseDouble(r.param("paid_price")));
            s.table("service_requests").add(request);
            return BackendServer.ok(order(s, request));
        });
        s.route("GET", "service_requests", false, r -> {
            String status = r.param("status");
            JsonArray mine = new JsonArray();
            for (JsonElement row : TaskRoutes.newestFirst(SignInRoutes.where(s, "service_requests", "user_id", r.user.get("id").getAsString()))) {
                if (status == null || status.isEmpty() || status.equals(row.getAsJsonObject().get("status").getAsString())) {
                    mine.add(order(s, row.getAsJsonObject()));
                }
            }
            return BackendServer.ok(MeetingRoomRoutes.page(mine, r.param("page"), r.param("per_page")));
        });
        s.route("GET", "service_requests/([^/]+)", false, r -> {
            JsonObject request = s.find("service_requests", "id", r.path.group(1));
            return request == null ? BackendServer.error(404, "No such service request") : BackendServer.ok(order(s, request));
        });
        s.route("PUT", "service_requests/([^/]+)/cancel", false, r -> {
            JsonObject request = s.find("service_requests", "id", r.path.group(1));
            if (request == null) {
                return BackendServer.error(404, "No such service request");
            }
            if (!"requested".equals(request.get("status").getAsString())) {
                return BackendServer.error(422, "Only a request not yet taken can be cancelled");
            }
            request.addProperty("status", "canceled");
            return BackendServer.ok(order(s, request));
        });
    }

    static String parentOf(BackendServer s, String categoryId) {
        for (JsonElement row : s.table("service_categories")) {
            for (JsonElement sub : row.getAsJsonObject().getAsJsonArray("sub_categories")) {
                if (sub.getAsJsonObject().get("id").getAsString().equals(categoryId)) {
                    return row.getAsJsonObject().get("id").getAsString();
                }
            }
        }
        return null;
    }

    static JsonObject category(BackendServer s, String id) {
        for (JsonElement row : s.table("service_categories")) {
            for (JsonElement sub : row.getAsJsonObject().getAsJsonArray("sub_categories")) {
                if (sub.getAsJsonObject().get("id").getAsString().equals(id)) {
                    return sub.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** A provider with each service's category filled in. */
    static JsonObject full(BackendServer s, JsonObject provider) {
        JsonObject out = BackendServer.copy(provider);
        for (JsonElement service : out.getAsJsonArray("services")) {
            JsonObject one = service.getAsJsonObject();
            one.addProperty("service_provider_id", provider.get("id").getAsInt());
            one.add("service_category", category(s, one.get("service_category_id").getAsString()));
        }
        return out;
    }

    /** A request with its service's name and category and its provider. */
    static JsonObject order(BackendServer s, JsonObject request) {
        JsonObject out = BackendServer.copy(request);
        JsonObject provider = full(s, s.find("service_providers", "id", request.get("service_provider_id").getAsString()));
        for (JsonElement service : provider.getAsJsonArray("services")) {
            if (service.getAsJsonObject().get("id").getAsString().equals(request.get("service_id").getAsString())) {
                out.addProperty("service_name", service.getAsJsonObject().get("name").getAsString());
                out.add("service_category", service.getAsJsonObject().get("service_category"));
            }
        }
        JsonObject brief = new JsonObject();
        brief.addProperty("id", provider.get("id").getAsString());
        brief.addProperty("name", provider.get("name").getAsString());
        brief.addProperty("logo", provider.get("logo").getAsString());
        out.add("service_provider", brief);
        out.remove("user_id");
        return out;
    }
}
