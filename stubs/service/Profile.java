/*
 * Service replacement (see Service): profile, history, shares, questions, about.
 */
package service;

import service.State.Article;
import service.State.Member;
import service.State.Named;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class Profile {

    static void register() {
        // the profile as CompleteMsgActivity sends it: values not sent keep the stored ones
        Service.route("User/userPerfect", call -> {
            Member member = call.member();
            String cityId = call.get("city_id");
            String tradeId = call.get("trade_id");
            if (cityId != null && named(Service.state.cities, cityId) == null) {
                throw new Service.Reply(202, "所选地区不存在");
            }
            if (tradeId != null && named(Service.state.trades, tradeId) == null) {
                throw new Service.Reply(202, "所选行业不存在");
            }
            String[] given = {call.get("nickname"), call.get("sex"), cityId, tradeId, call.get("address"), call.get("autograph")};
            String[] stored = {member.nickname, member.sex, member.cityId, member.tradeId, member.address, member.autograph};
            boolean changed = false;
            for (int i = 0; i < given.length; i++) {
                changed |= given[i] != null && !given[i].equals(stored[i]);
            }
            if (!changed) {
                throw new Service.Reply(201, "您没有填写新信息");
            }
            member.nickname = keep(given[0], member.nickname);
            member.sex = keep(given[1], member.sex);
            member.cityId = keep(cityId, member.cityId);
            member.tradeId = keep(tradeId, member.tradeId);
            member.address = keep(given[4], member.address);
            member.autograph = keep(given[5], member.autograph);
            return Service.answer(200, "提交成功");
        });
        Service.route("User/userHead", call -> {
            Member member = call.member();
            byte[] head = call.file("head_img");
            if (head == null || head.length == 0) {
                throw new Service.Reply(201, "请选择头像");
            }
            member.url = Service.state.saveImage(head);
            return Service.answer(200, "修改成功");
        });
        Service.route("User/city", call -> {
            call.byToken();
            return Service.ok("", Service.map("data", Service.state.cities));
        });
        // the member's published ads, newest first; num: shares made (common) or people joined (week)
        Service.route("User/releasedArticle", call -> {
            Member member = call.member();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Article article : published(member.id)) {
                boolean week = "1".equals(article.isWeek);
                list.add(Service.map("id", article.id, "title", article.title, "headImg", article.headImg, "isWeek", article.isWeek,
                        "shareMoney", article.shareMoney, "shareNum", week ? article.joinPerson : article.shareNum,
                        "num", String.valueOf(week ? Service.state.weekTasks(article.id).size() : Service.state.shares(article.id).size()),
                        "startTime", article.startTime));
            }
            return Service.ok("", call.page(list));
        });
        // the articles the member shared (common shares and week tasks), the latest share first
        Service.route("User/userSendList", call -> {
            Member member = call.member();
            // {time, id, artId}: a week task's time is its share's
            List<String[]> sent = new ArrayList<>();
            for (State.Share share : Service.state.shares) {
                if (share.userId.equals(member.id)) {
                    sent.add(new String[]{share.time, share.id, share.artId});
                }
            }
            for (State.WeekTask task : Service.state.weekTasks) {
                if (task.userId.equals(member.id)) {
                    sent.add(new String[]{task.startTime, task.id, task.artId});
                }
            }
            sent.sort(Comparator.comparingLong((String[] share) -> Long.parseLong(share[0]))
                    .thenComparingLong(share -> Long.parseLong(share[1])).reversed());
            List<String> artIds = new ArrayList<>();
            for (String[] share : sent) {
                if (!artIds.contains(share[2])) {
                    artIds.add(share[2]);
                }
            }
            List<Article> articles = new ArrayList<>();
            for (String artId : artIds) {
                if (Service.state.article(artId) != null) {
                    articles.add(Service.state.article(artId));
                }
            }
            return Service.ok("", call.page(Service.state.items(articles)));
        });
        Service.route("Article/commonQuestion", call -> Service.ok("", Service.map("data", Service.state.questions)));
        Service.route("User/mayiquan", call -> Service.state.about);
    }

    /** The member's articles, newest first. */
    static List<Article> published(String userId) {
        List<Article> list = new ArrayList<>();
        for (int i = Service.state.articles.size() - 1; i >= 0; i--) {
            if (userId.equals(Service.state.articles.get(i).userId)) {
                list.add(Service.state.articles.get(i));
            }
        }
        return list;
    }

    static Named named(List<Named> list, String id) {
        for (Named named : list) {
            if (named.id.equals(id)) {
                return named;
            }
        }
        return null;
    }

    private static String keep(String given, String stored) {
        return given != null ? given : stored;
    }
}
