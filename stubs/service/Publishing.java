/*
 * Service replacement (see Service): publishing ads, re-editing, the PC address.
 */
package service;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import service.State.Article;
import service.State.Member;

class Publishing {

    static void register() {
        // the address where an ad is edited on a computer
        Service.route("Version/addressAdmin", call -> Service.ok("", Service.map("data", Service.address + Service.state.addressAdmin)));
        Service.route("User/editReleasedArticle", call -> {
            Member member = call.byToken();
            Article article = Service.state.article(call.get("artId"));
            if (article == null || !article.userId.equals(member.id)) {
                throw new Service.Reply(201, "广告不存在");
            }
            List<Map<String, Object>> images = new ArrayList<>();
            for (String image : article.images) {
                images.add(Service.map("url", image));
            }
            return Service.ok("", Service.map("data", Service.map("title", article.title, "content", article.content,
                    "linkUrl", article.linkUrl, "shareNum", article.shareNum, "shareMoney", article.shareMoney,
                    "joinPerson", article.joinPerson, "images", images)));
        });
        // a common ad: shares per day × reward, for each chosen day (one when none is chosen)
        Service.route("Article/addArticle", call -> {
            Member member = call.member();
            Article article = article(call, member, "0");
            int shareNum = call.getInt("share_num", 0);
            if (shareNum < 100) {
                throw new Service.Reply(201, "每天分享次数不能低于100次");
            }
            for (int i = 0; i < call.getInt("num", 0); i++) {
                if (call.get("time" + i) != null) {
                    article.times.add(call.get("time" + i));
                }
            }
            article.shareNum = String.valueOf(shareNum);
            article.joinPerson = "0";
            article.startTime = article.times.isEmpty() ? State.now() : java.util.Collections.min(article.times);
            return publish(call, member, article, money(call) * shareNum * Math.max(1, article.times.size()));
        });
        // a week ad: reward × people, plus the tenth the form's total shows
        Service.route("Article/weekAddArticle", call -> {
            Member member = call.member();
            Article article = article(call, member, "1");
            double shareMoney = money(call);
            if (shareMoney < 10) {
                throw new Service.Reply(201, "奖励金额不能少于10元");
            }
            int joinPerson = call.getInt("join_person", 0);
            if (joinPerson < 50) {
                throw new Service.Reply(201, "参与人数不能少于50人");
            }
            article.shareNum = "0";
            article.joinPerson = String.valueOf(joinPerson);
            article.startTime = call.get("order_start_time") == null ? State.now() : call.get("order_start_time");
            return publish(call, member, article, 1.1 * shareMoney * joinPerson);
        });
    }

    /** The ad's texts from the form; the pay password is checked first. */
    private static Article article(Call call, Member member, String isWeek) throws Service.Reply {
        String password = member.currentPayPassword();
        if (!password.equals(call.get("pay_password"))) {
            throw new Service.Reply(2, "支付密码错误");
        }
        if (call.get("title") == null || call.get("content") == null || images(call).isEmpty()) {
            throw new Service.Reply(201, "您输入的信息不完整");
        }
        Article article = new Article();
        article.userId = member.id;
        article.title = call.get("title");
        article.content = call.get("content");
        article.linkUrl = call.get("link_url") == null ? "" : call.get("link_url");
        article.isWeek = isWeek;
        article.isPc = "0";
        article.isTop = "0";
        article.isZhuan = "0";
        return article;
    }

    private static double money(Call call) throws Service.Reply {
        try {
            double money = Double.parseDouble(call.get("share_money"));
            if (money > 0) {
                return money;
            }
        } catch (NumberFormatException | NullPointerException e) {
            // answered below
        }
        throw new Service.Reply(201, "奖励金额不能为空");
    }

    /** Takes the cost from the balance, stores the ad with its images and tells the publisher. */
    private static Object publish(Call call, Member member, Article article, double cost) throws Service.Reply {
        cost = Double.parseDouble(State.money(cost));
        if (Service.state.balance(member.id) < cost) {
            throw new Service.Reply(3, "余额不足，需支付" + State.money(cost) + "元，请先充值");
        }
        for (byte[] image : images(call)) {
            article.images.add(Service.state.saveImage(image));
        }
        article.headImg = article.images.get(0);
        article.id = Service.state.nextId();
        article.shareMoney = State.money(money(call));
        article.createTime = State.now();
        Service.state.articles.add(article);
        Service.state.addEntry(member.id, "expense", -cost, article.title, article.id);
        Service.state.addMessage(member.id, "广告发布成功",
                "您的广告《" + article.title + "》已发布，支付" + State.money(cost) + "元。");
        return Service.answer(200, "发布成功");
    }

    /** The uploaded parts articleImage0, articleImage1, ... */
    private static List<byte[]> images(Call call) {
        List<byte[]> images = new ArrayList<>();
        for (int i = 0; call.file("articleImage" + i) != null; i++) {
            images.add(call.file("articleImage" + i));
        }
        return images;
    }
}
