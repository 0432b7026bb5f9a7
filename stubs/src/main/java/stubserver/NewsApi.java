/*
 * Part of the stand-in for the app's remote servers: the news tab's endpoints (article lists by channel and
 * by keyword, article detail, posting a comment on an article, trade records of the article page).
 * Seed: seed/news.json (news channels under appCode 1, added to the catalog titles, and the articles).
 */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class NewsApi implements StubServer.Area {
    static final int PAGE_SIZE = 10;

    @Override
    public void register() {
        StubServer.on("/api/com/article/getArticleList", NewsApi::articleList);
        StubServer.on("/api/com/article/getArticleDetail", NewsApi::articleDetail);
        StubServer.on("/api/com/comment/add", NewsApi::addComment);
        StubServer.on("/api/com/traderecords/add", NewsApi::addTradeRecord);
    }

    static Map<String, Object> article(String id) {
        synchronized (State.list("articles")) {
            for (Map<String, Object> a : State.list("articles")) {
                if (String.valueOf(a.get("id")).equals(id)) {
                    return a;
                }
            }
        }
        return null;
    }

    static int commentCount(String articleId) {
        int count = 0;
        synchronized (State.list("comments")) {
            for (Map<String, Object> c : State.list("comments")) {
                if (articleId.equals(String.valueOf(c.get("relaId")))) {
                    count++;
                }
            }
        }
        return count;
    }

    /** One page of a channel's articles (banner=1 adds its banner articles on page 1), or of the articles whose title holds keyWord. */
    static Object articleList(Request r) {
        String keyword = r.param("keyWord");
        String catalogId = r.param("catalogId", "");
        List<Map<String, Object>> news = new ArrayList<>();
        List<Map<String, Object>> banner = new ArrayList<>();
        synchronized (State.list("articles")) {
            for (Map<String, Object> a : State.list("articles")) {
                if (keyword != null) {
                    if (String.valueOf(a.get("title")).contains(keyword)) {
                        news.add(a);
                    }
                } else if (catalogId.equals(String.valueOf(a.get("catalogId")))) {
                    (Boolean.TRUE.equals(a.get("banner")) ? banner : news).add(a);
                }
            }
        }
        int page = Math.max(1, r.intParam("page", 1));
        int pages = Math.max(1, (news.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        List<Map<String, Object>> rows = news.subList(Math.min(news.size(), (page - 1) * PAGE_SIZE),
                Math.min(news.size(), page * PAGE_SIZE));
        return Answer.content(Answer.of("total", String.valueOf(news.size()), "page", String.valueOf(page),
                "pages", String.valueOf(pages), "pageSize", String.valueOf(PAGE_SIZE), "news", rows,
                "banner", page == 1 && r.intParam("banner", 0) == 1 ? banner : new ArrayList<>()));
    }

    /** The article in the detail shape (lower-case names), with its current comment count. */
    static Object articleDetail(Request r) {
        Map<String, Object> a = article(r.param("id"));
        if (a == null) {
            return Answer.contentError("1001", "文章不存在");
        }
        Map<String, Object> detail = new LinkedHashMap<>();
        for (String key : new String[] {"id", "title", "description", "content", "url", "logo", "author", "type"}) {
            detail.put(key, a.get(key) == null ? null : String.valueOf(a.get(key)));
        }
        detail.put("authorid", a.get("authorId"));
        detail.put("publishdate", a.get("publishDate"));
        detail.put("commentflag", a.get("commentFlag"));
        detail.put("commentcount", String.valueOf(commentCount(r.param("id"))));
        detail.put("image", a.get("image"));
        return Answer.content(detail);
    }

    /** A comment on the article relaId: kept with the poster's account, answered with its id and the new count. */
    static Object addComment(Request r) {
        String articleId = r.param("relaId");
        if (article(articleId) == null) {
            return Answer.contentError("1001", "文章不存在");
        }
        if (r.param("content", "").trim().isEmpty()) {
            return Answer.contentError("1002", "评论内容不能为空");
        }
        Map<String, Object> comment = new LinkedHashMap<>(r.params);
        State.Account a = State.byToken(r.token());
        comment.put("accountUid", a == null ? null : a.uid);
        long id = State.nextId();
        comment.put("id", id);
        comment.put("addTime", CommentApi.now());
        State.list("comments").add(comment);
        Map<String, Object> answer = Answer.content(Answer.of("commentId", id, "commentCount", commentCount(articleId)));
        answer.put("returnDesc", "评论成功");
        return answer;
    }

    static Object addTradeRecord(Request r) {
        if (article(r.param("relaId")) == null) {
            return Answer.contentError("1001", "文章不存在");
        }
        Map<String, Object> record = new LinkedHashMap<>(r.params);
        State.Account a = State.byToken(r.token());
        record.put("accountUid", a == null ? null : a.uid);
        State.list("traderecords").add(record);
        return Answer.contentError("0000", "打赏记录已保存");
    }
}
