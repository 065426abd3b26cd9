/*
 * Service replacement (see Service): home, earn, follow and mine tabs, banner, version.
 *
 * Recommended tasks: every article, top ones first, then the newest. The earn tab sorts them by most shares (week
 * tasks: the members who joined) or by most money. Follows are the member's own list of advertiser ids; clickConcern
 * toggles one. Today's income is the member's share income since midnight (server time).
 */
package service;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import service.State.Article;
import service.State.Banner;
import service.State.Entry;
import service.State.Member;

class Home {

    static void register() {
        Service.route("Task/getRecommendArt", call -> {
            call.member();
            return Service.ok("", call.page(Service.state.items(sorted(Service.state.articles, call))));
        });
        Service.route("Task/getMoreRecommend", call -> {
            call.member();
            return Service.ok("", call.page(Service.state.items(sorted(Service.state.articles, call))));
        });
        Service.route("User/todayMoney", call -> {
            Member member = call.member();
            long midnight = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
            double money = 0;
            for (Entry entry : Service.state.entries(member.id, "share")) {
                if (Long.parseLong(entry.time) >= midnight) {
                    money += entry.amount;
                }
            }
            return Service.ok("", Service.map("data", Service.map("money", State.money(money))));
        });
        Service.route("User/allIncome", call -> Service.ok("",
                Service.map("data", Service.map("all", State.money(Service.state.income(call.member().id))))));
        Service.route("User/balance", call -> Service.ok("",
                Service.map("data", Service.map("balance", State.money(Service.state.balance(call.member().id))))));
        Service.route("User/banner", call -> {
            call.byToken();
            List<Map<String, Object>> banners = new ArrayList<>();
            for (Banner banner : Service.state.banners) {
                banners.add(Service.map("url", banner.url.startsWith("/") ? Service.address + banner.url : banner.url,
                        "images", banner.images));
            }
            return Service.ok("", Service.map("data", banners));
        });
        Service.route("User/userConcern", call -> {
            Member member = call.member();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i = member.follows.size() - 1; i >= 0; i--) {
                Member advertiser = Service.state.member(member.follows.get(i));
                if (advertiser != null) {
                    rows.add(Service.map("id", advertiser.id, "nickname", advertiser.nickname, "url", text(advertiser.url),
                            "isConcern", "1"));
                }
            }
            return Service.ok("", call.page(rows));
        });
        Service.route("User/clickConcern", call -> {
            Member member = call.member();
            String followId = call.get("followId");
            if (Service.state.member(followId) == null || followId.equals(member.id)) {
                throw new Service.Reply(201, "广告主不存在");
            }
            if (member.follows.remove(followId)) {
                return Service.answer(200, "已取消关注");
            }
            member.follows.add(followId);
            return Service.answer(200, "关注成功");
        });
        // userId here is the advertiser's: his avatar and his articles, newest first
        Service.route("User/advertiserBesides", call -> {
            call.byToken();
            Member advertiser = Service.state.member(call.get("userId"));
            if (advertiser == null) {
                throw new Service.Reply(201, "广告主不存在");
            }
            List<Article> articles = new ArrayList<>();
            for (Article article : Service.state.articles) {
                if (advertiser.id.equals(article.userId)) {
                    articles.add(0, article);
                }
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Article article : articles) {
                rows.add(Service.map("id", article.id, "title", article.title, "isWeek", article.isWeek,
                        "shareMoney", article.shareMoney, "headImg", article.headImg, "isTop", article.isTop, "isZhuan", article.isZhuan));
            }
            return Service.ok("", Service.map("data", Service.map("image", text(advertiser.url), "article", call.page(rows).get("data"))));
        });
        Service.route("User/userData", call -> {
            Member member = call.member();
            return Service.ok("", Service.map("data", Service.map("nickname", text(member.nickname), "url", text(member.url),
                    "phone", text(member.phone), "sex", text(member.sex), "address", text(member.address),
                    "autograph", text(member.autograph), "city", name(Service.state.cities, member.cityId),
                    "trade", name(Service.state.trades, member.tradeId))));
        });
        // 200: the app is the latest; 2: a newer one, list.url the APK's address
        Service.route("Version/versionUpdate", call -> {
            int number = call.getInt("version_number", -1);
            if (number < 0) {
                throw new Service.Reply(201, "缺少版本号");
            }
            if (number >= Service.state.version.number) {
                return Service.answer(200, "已是最新版本");
            }
            return Service.map("code", 2, "message", "发现新版本",
                    "list", Service.map("url", Service.address + "/upload/" + Service.state.version.url));
        });
    }

    /** Top articles first, then the newest. */
    private static final Comparator<Article> RECOMMENDED = Comparator.comparing((Article article) -> !"1".equals(article.isTop))
            .thenComparing(article -> text(article.createTime), Comparator.reverseOrder());

    /** The articles in the order the call asks for: most shares (share_most), most money (money_most), else recommended. */
    static List<Article> sorted(List<Article> articles, Call call) {
        Comparator<Article> order = RECOMMENDED;
        if (call.get("share_most") != null) {
            order = Comparator.comparingInt(article -> -shares(article));
        } else if (call.get("money_most") != null) {
            order = Comparator.comparingDouble(article -> -Double.parseDouble(article.shareMoney));
        }
        List<Article> list = new ArrayList<>(articles);
        list.sort(order.thenComparing(article -> article.id, Comparator.reverseOrder()));
        return list;
    }

    /** The shares of a common task, the members who joined a week task. */
    private static int shares(Article article) {
        return "1".equals(article.isWeek) ? Service.state.weekTasks(article.id).size() : Service.state.shares(article.id).size();
    }

    private static String name(List<State.Named> list, String id) {
        for (State.Named named : list) {
            if (named.id.equals(id)) {
                return named.name;
            }
        }
        return "";
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }
}
