/*
 * Part of the stand-in for the app's remote servers: the media tab's endpoints (the live list of
 * live.tv-portal.example:8080, the user's follows). Seed: seed/media.json (its articles, the media catalogs'
 * live activities and the radio news, are served by NewsApi's article list).
 */
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MediaApi implements StubServer.Area {
    @Override
    public void register() {
        StubServer.on("/api/getlivelist.php", r -> Answer.ok(State.seed("media").get("livelist")));
        StubServer.on("/api/com/follow/myFollows", MediaApi::follows);
    }

    /** The follows of the asked type. */
    static Object follows(Request r) {
        List<Map<String, Object>> follows = new ArrayList<>();
        synchronized (State.list("follows")) {
            for (Map<String, Object> f : State.list("follows")) {
                if (String.valueOf(f.get("FollowType")).equals(r.param("type"))) {
                    follows.add(f);
                }
            }
        }
        return Answer.content(Answer.of("page", "1", "pages", "1", "total", String.valueOf(follows.size()),
                "pageSize", String.valueOf(follows.size()), "follows", follows));
    }
}
