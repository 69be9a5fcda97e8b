// Stand-in backend: the community's posts, newest first, by category or found by their words or
// their author; making and deleting a post (its author only), comments and replies (deleted by
// their author only), and votes, which count once per member.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

class PostRoutes {
    static void register(final BackendServer s) {
        s.route("GET", "posts/search_list", false, r -> {
            String info = r.param("info");
            JsonArray found = new JsonArray();
            for (JsonElement row : TaskRoutes.newestFirst(s.table("posts"))) {
                JsonObject post = row.getAsJsonObject();
                if ((r.param("category") == null || r.param("category").equals(post.get("category").getAsString()))
                        && (info == null || post.get("content").getAsString().contains(info))) {
                    found.add(full(s, post, r.user));
                }
            }
            return BackendServer.ok(MeetingRoomRoutes.page(found, r.param("page"), r.param("per_page")));
        });
        s.route("GET", "posts/search_user", false, r -> {
            JsonArray mine = new JsonArray();
            for (JsonElement row : TaskRoutes.newestFirst(SignInRoutes.where(s, "posts", "user_id", r.param("user_id")))) {
                mine.add(full(s, row.getAsJsonObject(), r.user));
            }
            return BackendServer.ok(MeetingRoomRoutes.page(mine, r.param("page"), r.param("per_page")));
        });
        s.route("GET", "posts/([^/]+)/search_details", false, r -> {
            JsonObject post = s.find("posts", "id", r.path.group(1));
            return post == null ? BackendServer.error(404, "No such post") : BackendServer.ok(full(s, post, r.user));
        });
        s.route("POST", "posts", false, r -> {
            String content = r.param("content");
            if (content == null || content.trim().isEmpty()) {
                return BackendServer.error(422, "A post needs its text");
            }
            JsonObject post = new JsonObject();
            post.addProperty("id", s.newId());
            post.addProperty("user_id", r.user.get("id").getAsString());
            post.addProperty("content", content);
            post.addProperty("category", r.param("category") == null ? "normal" : r.param("category"));
            post.addProperty("create_address", r.param("create_address"));
            post.add("images", MeetingRoomRoutes.ids(r.param("images")));
            post.addProperty("created_at", now());
            post.add("comments", new JsonArray());
            post.add("voter_ids", new JsonArray());
            s.table("posts").add(post);
            return BackendServer.ok(full(s, post, r.user));
        });
        s.route("DELETE", "posts/([^/]+)", false, r -> {
            JsonObject post = s.find("posts", "id", r.path.group(1));
            if (post == null) {
                return BackendServer.error(404, "No such post");
            }
            if (!post.get("user_id").getAsString().equals(r.user.get("id").getAsString())) {
                return BackendServer.error(403, "Only its author can delete a post");
            }
            s.table("posts").remove(post);
            JsonObject gone = new JsonObject();
            gone.addProperty("id", r.path.group(1));
            return BackendServer.ok(gone);
        });
        s.route("POST", "posts/([^/]+)/post_comments", false, r -> {
            JsonObject post = s.find("posts", "id", r.path.group(1));
            if (post == null) {
                return BackendServer.error(404, "No such post");
            }
            if (r.param("content") == null || r.param("content").trim().isEmpty()) {
                return BackendServer.error(422, "A comment needs its text");
            }
            JsonObject comment = new JsonObject();
            comment.addProperty("id", s.newId());
            comment.addProperty("user_id", r.user.get("id").getAsString());
            comment.addProperty("content", r.param("content"));
            comment.addProperty("post_comment_id", r.param("post_comment_id"));
            post.getAsJsonArray("comments").add(comment);
            return BackendServer.ok(comment(s, post, comment));
        });
        s.route("DELETE", "posts/([^/]+)/post_comments/([^/]+)", false, r -> {
            JsonObject post = s.find("posts", "id", r.path.group(1));
            JsonObject comment = null;
            for (JsonElement row : post == null ? new JsonArray() : post.getAsJsonArray("comments")) {
                comment = row.getAsJsonObject().get("id").getAsString().equals(r.path.group(2)) ? row.getAsJsonObject() : comment;
            }
            if (comment == null) {
                return BackendServer.error(404, "No such comment");
            }
            if (!comment.get("user_id").getAsString().equals(r.user.get("id").getAsString())) {
                return BackendServer.error(403, "Only its author can delete a comment");
            }
            post.getAsJsonArray("comments").remove(comment);
            return BackendServer.ok(comment(s, post, comment));
        });
        s.route("POST", "posts/([^/]+)/post_votes", false, r -> vote(s, r, true));
        s.route("DELETE", "posts/([^/]+)/post_votes/downvote", false, r -> vote(s, r, false));
    }

    static BackendServer.Reply vote(BackendServer s, BackendServer.Request r, boolean up) {
        JsonObject post = s.find("posts", "id", r.path.group(1));
        if (post == null) {
            return BackendServer.error(404, "No such post");
        }
        JsonElement me = r.user.get("id");
        JsonArray voters = post.getAsJsonArray("voter_ids");
        if (voters.contains(me) == up) {
            return BackendServer.error(422, up ? "You have voted for this post" : "You have not voted for this post");
        }
        if (up) {
            voters.add(me);
        } else {
            voters.remove(me);
        }
        return BackendServer.ok(vote(s, post, me.getAsString()));
    }

    /** A post as the app reads it: its author, their company and place, its votes and comments, and whether the reader voted. */
    static JsonObject full(BackendServer s, JsonObject post, JsonObject reader) {
        JsonObject out = BackendServer.copy(post);
        JsonObject author = s.find("users", "id", post.get("user_id").getAsString());
        out.addProperty("user_name", author.get("name").getAsString());
        out.addProperty("user_avatar", author.has("avatar") ? author.get("avatar").getAsString() : null);
        out.add("yunxin", author.get("yunxin"));
        JsonObject org = author.has("organization_id") ? s.find("organizations", "id", author.get("organization_id").getAsString()) : null;
        out.addProperty("organization_id", org == null ? null : org.get("id").getAsString());
        out.addProperty("organization_name", org == null ? null : org.get("name").getAsString());
        if (post.has("location_id")) {
            out.addProperty("location_name", SignInRoutes.location(s, post.get("location_id").getAsString()).get("name").getAsString());
        }
        JsonArray votes = new JsonArray();
        for (JsonElement voter : post.getAsJsonArray("voter_ids")) {
            votes.add(vote(s, post, voter.getAsString()));
        }
        out.add("votes", votes);
        out.addProperty("post_votes_count", votes.size());
        out.addProperty("is_voted", post.getAsJsonArray("voter_ids").contains(reader.get("id")));
        JsonArray comments = new JsonArray();
        for (JsonElement comment : post.getAsJsonArray("comments")) {
            comments.add(comment(s, post, comment.getAsJsonObject()));
        }
        out.add("comments", comments);
        out.addProperty("post_comments_count", comments.size());
        out.remove("voter_ids");
        return out;
    }

    static JsonObject comment(BackendServer s, JsonObject post, JsonObject comment) {
        JsonObject out = BackendServer.copy(comment);
        out.addProperty("post_id", post.get("id").getAsString());
        out.addProperty("user_name", s.find("users", "id", comment.get("user_id").getAsString()).get("name").getAsString());
        if (comment.has("post_comment_id") && !comment.get("post_comment_id").isJsonNull()) {
            for (JsonElement row : post.getAsJsonArray("comments")) {
                JsonObject parent = row.getAsJsonObject();
                if (parent.get("id").getAsString().equals(comment.get("post_comment_id").getAsString())) {
                    JsonObject user = s.find("users", "id", parent.get("user_id").getAsString());
                    out.addProperty("parent_user_id", user.get("id").getAsString());
                    out.addProperty("parent_user_name", user.get("name").getAsString());
                    out.addProperty("parent_content", parent.get("content").getAsString());
                }
            }
        }
        return out;
    }

    static JsonObject vote(BackendServer s, JsonObject post, String userId) {
        JsonObject vote = new JsonObject();
        vote.addProperty("id", post.get("id").getAsString() + "-" + userId);
        vote.addProperty("post_id", post.get("id").getAsString());
        vote.addProperty("user_id", userId);
        vote.addProperty("user_name", s.find("users", "id", userId).get("name").getAsString());
        return vote;
    }

    static String now() {
        return new SimpleDateFormat(MeetingRoomRoutes.TIME, Locale.US).format(new Date());
    }
}
