/*
 * Stand-in for the app's server, news part: pages of articles before a time cursor, one
 * article, one column's articles. Seeded from stubs/data/news.json.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class NewsRoutes {
    static void register(StubServer server) {
        final List<JsonObject> articles = new ArrayList<>();
        for (JsonElement e : StubServer.load("news.json").getAsJsonArray()) {
            articles.add(e.getAsJsonObject());
        }
        // Newest first.
        articles.sort((a, b) -> Long.compare(b.get("ptime").getAsLong(), a.get("ptime").getAsLong()));

        server.route("info/list", request -> {
            long time = request.longParam("time", System.currentTimeMillis());
            int size = request.intParam("size", 10);
            String column = request.param("columnId");
            JsonArray page = new JsonArray();
            int left = 0;
            for (JsonObject article : articles) {
                if (article.get("ptime").getAsLong() >= time
                        || column != null && !column.equals(article.get("columnId").getAsString())) {
                    continue;
                }
                if (page.size() < size) {
                    JsonObject row = article.deepCopy();
                    row.remove("content");
                    page.add(row);
                } else {
                    left++;
                }
            }
            Map<String, Object> data = new HashMap<>();
            data.put("retvalList", page);
            data.put("isEnd", left == 0 ? 1 : 0);
            return data;
        });
        server.route("info/detail", request -> {
            int id = Integer.parseInt(request.require("id"));
            for (JsonObject article : articles) {
                if (article.get("id").getAsInt() == id) {
                    return article;
                }
            }
            throw new StubServer.Refused(404, "资讯不存在");
        });
    }
}
