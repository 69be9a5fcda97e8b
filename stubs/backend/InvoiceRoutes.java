// Stand-in backend: invoices, paying them from hour balances or points (the backend's own work:
// deducted here, refused when short), the online-payment request, reminders, and points packs
// with their ledger.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

class InvoiceRoutes {
    static void register(final BackendServer s) {
        s.route("GET", "invoices", false, r -> {
            JsonObject page = new JsonObject();
            page.add("invoices", SignInRoutes.where(s, "invoices", "customer_id", r.param("customer_id")));
            return BackendServer.ok(page);
        });
        s.route("GET", "invoices/([^/]+)", false, r -> {
            JsonObject invoice = s.find("invoices", "id", r.path.group(1));
            return invoice == null ? BackendServer.error(404, "No such invoice") : BackendServer.ok(invoice);
        });
        s.route("GET", "invoices/([^/]+)/get_pay_request_info", false, r -> {
            JsonObject invoice = s.find("invoices", "id", r.path.group(1));
            if (invoice == null) {
                return BackendServer.error(404, "No such invoice");
            }
            JsonObject pay = new JsonObject();
            pay.addProperty("total_fee", Math.round(unpaid(invoice) * 100));
            pay.addProperty("bill_no", invoice.get("serial_number").getAsString());
            pay.addProperty("title", "Invoice " + invoice.get("serial_number").getAsString());
            return BackendServer.ok(pay);
        });
        s.route("PUT", "invoices/([^/]+)/pay_by_credit", false, r -> pay(s, r, "credits", "total_credits", "booking", "Not enough hours"));
        s.route("PUT", "invoices/([^/]+)/pay_by_point", false, r -> pay(s, r, "points", "total_points", null, "Not enough points"));
        s.route("POST", "invoices/([^/]+)/send_remind", false, r -> {
            JsonObject invoice = s.find("invoices", "id", r.path.group(1));
            String email = r.param("bill_email");
            if (invoice == null) {
                return BackendServer.error(404, "No such invoice");
            }
            if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                return BackendServer.error(422, "Invalid e-mail address");
            }
            JsonArray sent = invoice.has("reminded_dates") ? invoice.getAsJsonArray("reminded_dates") : new JsonArray();
            sent.add(email);
            invoice.add("reminded_dates", sent);
            System.out.println("[mail] invoice " + invoice.get("serial_number").getAsString() + " to " + email);
            return BackendServer.ok(invoice);
        });
        s.route("POST", "point_plans/buy", false, r -> {
            int count = Integer.parseInt(r.param("item_count"));
            boolean org = "org".equals(r.param("customer_type"));
            JsonObject invoice = new JsonObject();
            String id = s.newId();
            invoice.addProperty("id", id);
            invoice.addProperty("customer_type", org ? "org" : "user");
            invoice.addProperty("customer_id", org ? r.param("organization_id") : r.user.get("id").getAsString());
            invoice.addProperty("serial_number", "PTS-" + id.substring(0, 8));
            invoice.addProperty("status", "unpaid");
            invoice.addProperty("created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", Locale.US).format(new Date()));
            invoice.addProperty("invoice_type", "point_plan");
            invoice.addProperty("total_amount", count);
            invoice.addProperty("paid_amount", 0);
            JsonArray items = new JsonArray();
            JsonObject item = new JsonObject();
            item.addProperty("description", "Points pack");
            item.addProperty("total_amount", count);
            items.add(item);
            invoice.add("line_items", items);
            s.table("invoices").add(invoice);
            JsonObject order = new JsonObject();
            order.addProperty("id", s.newId());
            order.add("invoice", invoice);
            return new BackendServer.Reply(201, order);
        });
        s.route("GET", "customer_point_ledgers", false, r -> {
            int page = Integer.parseInt(r.param("page"));
            int perPage = Integer.parseInt(r.param("per_page"));
            JsonArray mine = new JsonArray();
            for (JsonElement row : s.table("point_ledgers")) {
                if (row.getAsJsonObject().get("user_id").getAsString().equals(r.user.get("id").getAsString())
                        && row.getAsJsonObject().get("customer_type").getAsString().equals(r.param("customer_type"))) {
                    mine.add(row);
                }
            }
            JsonArray found = new JsonArray();
            for (int i = (page - 1) * perPage; i < Math.min(mine.size(), page * perPage); i++) {
                found.add(mine.get(i));
            }
            return BackendServer.ok(found);
        });
    }

    static double unpaid(JsonObject invoice) {
        return invoice.get("total_amount").getAsDouble() - invoice.get("paid_amount").getAsDouble();
    }

    /** Pays an invoice from the member's or the organization's balance of one kind, if it covers the invoice. */
    static BackendServer.Reply pay(BackendServer s, BackendServer.Request r, String kind, String itemField, String resource, String shortMessage) {
        JsonObject invoice = s.find("invoices", "id", r.path.group(1));
        if (invoice == null) {
            return BackendServer.error(404, "No such invoice");
        }
        if ("paid".equals(invoice.get("status").getAsString())) {
            return BackendServer.error(422, "The invoice is paid already");
        }
        double needed = 0;
        for (JsonElement item : invoice.getAsJsonArray("line_items")) {
            needed += item.getAsJsonObject().has(itemField) ? item.getAsJsonObject().get(itemField).getAsDouble() : 0;
        }
        String customer = "org".equals(r.param("customer_type")) ? "org" : "user";
        for (JsonElement row : r.user.getAsJsonArray(kind)) {
            JsonObject balance = row.getAsJsonObject();
            if (customer.equals(balance.get("customer_type").getAsString())
                    && (resource == null || resource.equals(balance.get("resource_type").getAsString()))) {
                if (balance.get("balance").getAsDouble() < needed) {
                    return BackendServer.error(422, shortMessage);
                }
                balance.addProperty("balance", balance.get("balance").getAsDouble() - needed);
                invoice.addProperty("paid_amount", invoice.get("total_amount").getAsDouble());
                invoice.addProperty("status", "paid");
                invoice.addProperty("payment_type", kind);
                return BackendServer.ok(invoice);
            }
        }
        return BackendServer.error(422, shortMessage);
    }
}
