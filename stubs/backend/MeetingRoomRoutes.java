// Stand-in backend: a location's meeting rooms with their bookings for a time range, the cities
// of the member's locations, and reservations: made (refused when the time is taken or the
// member's booking quota is short; a priced room's booking waits on its invoice), listed, read,
// cancelled, their attendees changed; the member's quota left this month and today.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

class MeetingRoomRoutes {
    static final String TIME = "yyyy-MM-dd HH:mm:ss Z";

    static void register(final BackendServer s) {
        s.route("GET", "cities", false, r -> {
            JsonArray cities = new JsonArray();
            for (JsonElement space : SignInRoutes.bundle(s, r.user, null).getAsJsonArray("spaces")) {
                for (JsonElement row : space.getAsJsonObject().getAsJsonArray("locations")) {
                    JsonObject location = BackendServer.copy(row.getAsJsonObject());
                    location.remove("space_id");
                    String name = location.get("city_name").getAsString();
                    JsonObject city = null;
                    for (JsonElement c : cities) {
                        city = name.equals(c.getAsJsonObject().get("name").getAsString()) ? c.getAsJsonObject() : city;
                    }
                    if (city == null) {
                        city = new JsonObject();
                        city.addProperty("id", name);
                        city.addProperty("name", name);
                        city.add("locations", new JsonArray());
                        cities.add(city);
                    }
                    city.getAsJsonArray("locations").add(location);
                }
            }
            return BackendServer.ok(cities);
        });
        s.route("GET", "devices", false, r -> BackendServer.ok(s.table("devices")));
        s.route("GET", "meeting_rooms", false, r -> {
            String locationId = r.headers.containsKey("X-location-id") ? r.headers.get("X-location-id") : r.param("location_id");
            Date from = parse(r.param("start_at"));
            Date to = parse(r.param("end_at"));
            String capacity = r.param("capacity");
            JsonArray rooms = new JsonArray();
            for (JsonElement row : s.table("meeting_rooms")) {
                JsonObject room = row.getAsJsonObject();
                if (locationId != null && !locationId.equals(room.get("location_id").getAsString())) {
                    continue;
                }
                if (capacity != null && room.get("capacity").getAsInt() < Integer.parseInt(capacity)) {
                    continue;
                }
                JsonArray taken = bookings(s, room.get("id").getAsString(), from, to);
                if ("available".equals(r.param("filter")) && taken.size() > 0) {
                    continue;
                }
                JsonObject out = BackendServer.copy(room);
                // the app reads a room's location id as a number
                out.remove("location_id");
                out.add("reservations", taken);
                rooms.add(out);
            }
            return BackendServer.ok(page(rooms, r.param("page"), r.param("per_page")));
        });
        s.route("GET", "meeting_rooms/([^/]+)", false, r -> {
            JsonObject room = s.find("meeting_rooms", "id", r.path.group(1));
            if (room == null) {
                return BackendServer.error(404, "No such meeting room");
            }
            JsonObject out = BackendServer.copy(room);
            out.remove("location_id");
            out.add("unexpired_reservations", bookings(s, room.get("id").getAsString(), new Date(), null));
            return BackendServer.ok(out);
        });
        s.route("GET", "meeting_rooms/([^/]+)/reserved_time", false, r -> {
            JsonObject times = new JsonObject();
            times.add("reservation_range_times", bookings(s, r.path.group(1), parse(r.param("start_at")), parse(r.param("end_at"))));
            return BackendServer.ok(times);
        });
        s.route("POST", "meeting_rooms/([^/]+)/reservations", false, r -> reserve(s, r));
        s.route("GET", "reservations", false, r -> {
            Date endedBy = parse(r.param("end_at"));
            JsonArray mine = new JsonArray();
            for (JsonElement row : s.table("reservations")) {
                JsonObject reservation = full(s, row.getAsJsonObject());
                String state = reservation.get("state").getAsString();
                Date end = parse(reservation.get("end_at").getAsString());
                if (!takesPart(reservation, r.user.get("id").getAsString()) || "cancelled".equals(state)
                        || (endedBy != null && end.after(endedBy))
                        || ("active".equals(r.param("state")) && !"active".equals(state))
                        || (r.param("month") != null && !month(reservation).equals(r.param("month")))) {
                    continue;
                }
                mine.add(reservation);
            }
            return BackendServer.ok(page(mine, r.param("page"), r.param("per_page")));
        });
        s.route("GET", "reservations/([^/]+)", false, r -> {
            JsonObject reservation = s.find("reservations", "id", r.path.group(1));
            return reservation == null ? BackendServer.error(404, "No such reservation") : BackendServer.ok(full(s, reservation));
        });
        s.route("DELETE", "reservations/([^/]+)", false, r -> {
            JsonObject reservation = s.find("reservations", "id", r.path.group(1));
            if (reservation == null) {
                return BackendServer.error(404, "No such reservation");
            }
            if (!r.user.get("id").getAsString().equals(reservation.get("contacts_id").getAsString())) {
                return BackendServer.error(403, "Only the booker can cancel");
            }
            reservation.addProperty("cancelled", true);
            return BackendServer.ok(full(s, reservation));
        });
        s.route("PUT", "reservations/([^/]+)/update_attendees", false, r -> {
            JsonObject reservation = s.find("reservations", "id", r.path.group(1));
            if (reservation == null) {
                return BackendServer.error(404, "No such reservation");
            }
            reservation.add("attendee_ids", ids(r.param("user_ids")));
            return BackendServer.ok(full(s, reservation));
        });
        s.route("GET", "user/reservation_usage", false, r -> {
            JsonObject usage = usage(s, r.user);
            JsonObject result = new JsonObject();
            result.add("reservation_usage", usage);
            return BackendServer.ok(result);
        });
    }

    static BackendServer.Reply reserve(BackendServer s, BackendServer.Request r) {
        JsonObject room = s.find("meeting_rooms", "id", r.path.group(1));
        Date start = parse(r.param("start_at"));
        Date end = parse(r.param("end_at"));
        if (room == null) {
            return BackendServer.error(404, "No such meeting room");
        }
        if (start == null || end == null || !end.after(start)) {
            return BackendServer.error(422, "A start and a later end are required");
        }
        if (bookings(s, room.get("id").getAsString(), start, end).size() > 0) {
            return BackendServer.error(422, "The time is taken");
        }
        double hours = (end.getTime() - start.getTime()) / 3600000.0;
        JsonObject usage = usage(s, r.user);
        if ((usage.get("monthly_limit").getAsBoolean() && hours > usage.get("this_month_remain").getAsDouble())
                || (usage.get("daily_limit").getAsBoolean() && sameDay(start, new Date()) && hours > usage.get("today_remain").getAsDouble())) {
            return BackendServer.error(422, "Over the booking quota");
        }
        String now = new SimpleDateFormat(TIME, Locale.US).format(new Date());
        JsonObject reservation = new JsonObject();
        reservation.addProperty("id", s.newId());
        reservation.addProperty("meeting_room_id", room.get("id").getAsString());
        reservation.addProperty("start_at", new SimpleDateFormat(TIME, Locale.US).format(start));
        reservation.addProperty("end_at", new SimpleDateFormat(TIME, Locale.US).format(end));
        reservation.addProperty("created_at", now);
        reservation.addProperty("organization_id", r.param("organization_id"));
        reservation.addProperty("contacts_id", r.param("contacts_id") == null ? r.user.get("id").getAsString() : r.param("contacts_id"));
        reservation.addProperty("meeting_title", r.param("meeting_title"));
        reservation.addProperty("notes", r.param("notes"));
        reservation.add("attendee_ids", ids(r.param("user_ids")));
        reservation.add("device_ids", ids(r.param("additional_devices")));
        double price = room.get("listing_price").getAsDouble();
        if (price > 0) {
            JsonObject item = new JsonObject();
            item.addProperty("id", s.newId());
            item.addProperty("description", room.get("name").getAsString());
            item.addProperty("total_amount", price * hours);
            item.addProperty("total_credits", hours);
            item.addProperty("total_points", price * hours * 10);
            JsonArray items = new JsonArray();
            items.add(item);
            JsonObject invoice = new JsonObject();
            String id = s.newId();
            invoice.addProperty("id", id);
            invoice.addProperty("customer_type", "org");
            invoice.addProperty("customer_id", r.param("organization_id"));
            invoice.addProperty("serial_number", "INV-R-" + id);
            invoice.addProperty("status", "unpaid");
            invoice.addProperty("created_at", now);
            invoice.addProperty("total_amount", price * hours);
            invoice.addProperty("paid_amount", 0);
            invoice.addProperty("invoice_type", "booking");
            invoice.add("line_items", items);
            s.table("invoices").add(invoice);
            reservation.addProperty("invoice_id", id);
        }
        s.table("reservations").add(reservation);
        return BackendServer.ok(full(s, reservation));
    }

    /** The room's bookings, not cancelled, that overlap from..to (either end open when null). */
    static JsonArray bookings(BackendServer s, String roomId, Date from, Date to) {
        JsonArray taken = new JsonArray();
        for (JsonElement row : SignInRoutes.where(s, "reservations", "meeting_room_id", roomId)) {
            JsonObject reservation = full(s, row.getAsJsonObject());
            Date start = parse(reservation.get("start_at").getAsString());
            Date end = parse(reservation.get("end_at").getAsString());
            if (!"cancelled".equals(reservation.get("state").getAsString())
                    && (to == null || start.before(to)) && (from == null || end.after(from))) {
                taken.add(reservation);
            }
        }
        return taken;
    }

    /** A reservation as the app reads it: room, place, people, devices, invoice, its state and progress. */
    static JsonObject full(BackendServer s, JsonObject reservation) {
        JsonObject out = BackendServer.copy(reservation);
        JsonObject room = s.find("meeting_rooms", "id", reservation.get("meeting_room_id").getAsString());
        JsonObject location = BackendServer.copy(SignInRoutes.location(s, room.get("location_id").getAsString()));
        JsonObject space = SignInRoutes.publicSpace(s.find("spaces", "id", location.get("space_id").getAsString()));
        space.remove("locations");
        location.remove("space_id");
        out.add("location", location);
        out.add("space", space);
        out.addProperty("area_id", room.get("id").getAsString());
        out.addProperty("area_name", room.get("name").getAsString());
        out.addProperty("listing_price", room.get("listing_price").getAsDouble());
        out.addProperty("price", room.get("listing_price").getAsDouble());
        JsonObject org = reservation.get("organization_id").isJsonNull() ? null : s.find("organizations", "id", reservation.get("organization_id").getAsString());
        out.addProperty("organization_name", org == null ? null : org.get("name").getAsString());
        JsonObject contact = s.find("users", "id", reservation.get("contacts_id").getAsString());
        out.add("host", SignInRoutes.member(contact));
        out.addProperty("contacts_name", contact.get("name").getAsString());
        out.addProperty("contacts_phone", contact.get("phone").getAsString());
        JsonArray attendees = new JsonArray();
        for (JsonElement id : reservation.getAsJsonArray("attendee_ids")) {
            JsonObject user = s.find("users", "id", id.getAsString());
            if (user != null) {
                attendees.add(SignInRoutes.member(user));
            }
        }
        out.add("attendees", attendees);
        JsonArray devices = new JsonArray();
        devices.addAll(room.getAsJsonArray("devices"));
        for (JsonElement id : reservation.getAsJsonArray("device_ids")) {
            JsonObject device = s.find("devices", "id", id.getAsString());
            if (device != null) {
                devices.add(device);
            }
        }
        out.add("devices", devices);
        Date start = parse(reservation.get("start_at").getAsString());
        Date end = parse(reservation.get("end_at").getAsString());
        out.addProperty("start_time", reservation.get("start_at").getAsString());
        out.addProperty("end_time", reservation.get("end_at").getAsString());
        out.addProperty("duration_in_hours", (end.getTime() - start.getTime()) / 3600000.0);
        Date now = new Date();
        out.addProperty("progress", now.before(start) ? "upcoming" : now.before(end) ? "proceeding" : "ended");
        String state = "active";
        if (reservation.has("invoice_id")) {
            JsonObject invoice = s.find("invoices", "id", reservation.get("invoice_id").getAsString());
            out.add("invoice", invoice);
            out.add("line_items", invoice.getAsJsonArray("line_items"));
            state = "unpaid".equals(invoice.get("status").getAsString()) ? "reserved" : "active";
        }
        out.addProperty("state", reservation.has("cancelled") ? "cancelled" : state);
        out.remove("attendee_ids");
        out.remove("device_ids");
        return out;
    }

    /** The member's quota from the space's setting, less the hours of their bookings this month and today. */
    static JsonObject usage(BackendServer s, JsonObject user) {
        JsonObject limit = new JsonObject();
        for (JsonElement space : SignInRoutes.bundle(s, user, null).getAsJsonArray("spaces")) {
            if (space.getAsJsonObject().has("reservation_limit")) {
                limit = space.getAsJsonObject().getAsJsonObject("reservation_limit");
            }
        }
        double month = 0;
        double today = 0;
        Date now = new Date();
        for (JsonElement row : s.table("reservations")) {
            JsonObject reservation = full(s, row.getAsJsonObject());
            Date start = parse(reservation.get("start_at").getAsString());
            if (reservation.get("contacts_id").getAsString().equals(user.get("id").getAsString())
                    && !"cancelled".equals(reservation.get("state").getAsString())) {
                double hours = reservation.get("duration_in_hours").getAsDouble();
                month += month(reservation).equals(new SimpleDateFormat("yyyy-M", Locale.US).format(now)) ? hours : 0;
                today += sameDay(start, now) ? hours : 0;
            }
        }
        JsonObject usage = new JsonObject();
        usage.addProperty("monthly_limit", limit.has("monthly_hours"));
        usage.addProperty("daily_limit", limit.has("daily_hours"));
        usage.addProperty("this_month_remain", limit.has("monthly_hours") ? limit.get("monthly_hours").getAsDouble() - month : 0);
        usage.addProperty("today_remain", limit.has("daily_hours") ? limit.get("daily_hours").getAsDouble() - today : 0);
        return usage;
    }

    static boolean takesPart(JsonObject reservation, String userId) {
        if (reservation.get("contacts_id").getAsString().equals(userId)) {
            return true;
        }
        for (JsonElement attendee : reservation.getAsJsonArray("attendees")) {
            if (attendee.getAsJsonObject().get("id").getAsString().equals(userId)) {
                return true;
            }
        }
        return false;
    }

    static JsonArray ids(String list) {
        JsonArray ids = new JsonArray();
        for (String id : list == null ? new String[0] : list.split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        return ids;
    }

    static JsonArray page(JsonArray rows, String page, String perPage) {
        int size = perPage == null ? rows.size() : Integer.parseInt(perPage);
        int first = (page == null ? 0 : Integer.parseInt(page) - 1) * size;
        JsonArray out = new JsonArray();
        for (int i = first; i >= 0 && i < rows.size() && i < first + size; i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    static String month(JsonObject reservation) {
        return new SimpleDateFormat("yyyy-M", Locale.US).format(parse(reservation.get("start_at").getAsString()));
    }

    static boolean sameDay(Date a, Date b) {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        return day.format(a).equals(day.format(b));
    }

    /** A time as the app sends it: with a zone, with seconds, "T"-separated, or to the minute. */
    static Date parse(String text) {
        if (text == null) {
            return null;
        }
        for (String pattern : new String[]{TIME, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm", "yyyy-MM-dd HH:mm"}) {
            try {
                return new SimpleDateFormat(pattern, Locale.US).parse(text);
            } catch (ParseException e) {
                // try the next form
            }
        }
        return null;
    }
}
