/*
 * Service replacement (see Service): task lists, detail, shares, week-task uploads, my tasks.
 *
 * A common task pays its reward (shareMoney) at the member's first share of it; a second share is refused.
 * A week task starts with the member's week share (a WeekTask); then one screenshot a day, day 1 to 7, one upload per
 * calendar day, in order. The week's reward (the article's shareMoney) is earned when the 7th day is uploaded: an entry
 * "share" then, and the task counts as finished. A frozen week task (the publisher's verdict) takes no more uploads.
 */
package service;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import service.State.Article;
import service.State.Member;
import service.State.Share;
import service.State.Upload;
import service.State.WeekTask;

class Tasks {

    static void register() {
        Service.route("Task/getOrdinaryTask", call -> tasks(call, "0"));
        Service.route("Task/getWeekTask", call -> tasks(call, "1"));
        Service.route("Task/getArticleDetail", call -> {
            call.byToken();
            Article article = article(call.get("artId"), null);
            article.reads++;
            List<Map<String, Object>> images = new ArrayList<>();
            for (String image : article.images) {
                images.add(Service.map("url", image));
            }
            Member publisher = Service.state.member(article.userId);
            return Service.ok("", Service.map(
                    "data", Service.map("title", article.title, "content", article.content, "linkUrl", article.linkUrl,
                            "headImg", article.headImg, "isPc", article.isPc, "num", String.valueOf(article.reads),
                            "createTime", article.createTime, "shareMoney", article.shareMoney,
                            "joinPerson", article.joinPerson, "images", images),
                    "user", publisher == null ? null
                            : Service.map("id", publisher.id, "nickname", publisher.nickname, "url", publisher.url)));
        });
        // the article's page (the share link): artId as a parameter or as the path's artId/<id>
        Service.route("Article/xiangqing1", call -> {
            Article article = Service.state.article(call.get("artId"));
            if (article == null) {
                return "<html><body><p>文章不存在</p></body></html>";
            }
            StringBuilder page = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>").append(escape(article.title))
                    .append("</title></head><body><h3>").append(escape(article.title)).append("</h3>");
            page.append("1".equals(article.isPc) ? article.content : "<p>" + escape(article.content) + "</p>");
            for (String image : article.images) {
                page.append("<p><img style=\"max-width:100%\" src=\"").append(Service.address).append("/upload/").append(image).append("\"></p>");
            }
            return page.append("</body></html>").toString();
        });
        // whether the member follows the advertiser useId: list.data.is_concern 1 or 0
        Service.route("User/useradvertiser", call -> {
            Member member = call.member();
            if (Service.state.member(call.get("useId")) == null) {
                throw new Service.Reply(201, "广告主不存在");
            }
            return Service.ok("", Service.map("data", Service.map("is_concern", member.follows.contains(call.get("useId")) ? 1 : 0)));
        });
        // 200: follows the official account; 2: WeChat bound but not following; 201: WeChat not bound
        Service.route("User/officialAccounts", call -> {
            Member member = call.member();
            if (member.openid == null) {
                throw new Service.Reply(201, "您还没有绑定微信");
            }
            if (!member.official) {
                throw new Service.Reply(2, "您还没有关注公众号");
            }
            return Service.answer(200, "已关注公众号");
        });
        Service.route("Task/shareNormalTask", call -> {
            Member member = call.member();
            Article article = article(call.get("artId"), "0");
            platform(call);
            List<Share> shares = Service.state.shares(article.id);
            int today = 0;
            for (Share share : shares) {
                if (share.userId.equals(member.id)) {
                    throw new Service.Reply(201, "重复分享");
                }
                if (day(share.time).equals(LocalDate.now())) {
                    today++;
                }
            }
            if (article.shareNum != null && today >= Integer.parseInt(article.shareNum)) {
                throw new Service.Reply(202, "该任务今天的分享次数已满");
            }
            Share share = new Share();
            share.id = Service.state.nextId();
            share.userId = member.id;
            share.artId = article.id;
            share.platform = call.get("platform");
            share.money = article.shareMoney;
            share.time = State.now();
            Service.state.shares.add(share);
            Service.state.addEntry(member.id, "share", Double.parseDouble(article.shareMoney), article.title, article.id);
            return Service.answer(200, "分享成功");
        });
        // the week share starts the member's week task
        Service.route("Task/weekShareTask", call -> {
            Member member = call.member();
            Article article = article(call.get("artId"), "1");
            platform(call);
            List<WeekTask> tasks = Service.state.weekTasks(article.id);
            for (WeekTask task : tasks) {
                if (task.userId.equals(member.id)) {
                    throw new Service.Reply(201, "重复分享");
                }
            }
            if (article.joinPerson != null && tasks.size() >= Integer.parseInt(article.joinPerson)) {
                throw new Service.Reply(202, "参与人数已满");
            }
            WeekTask task = new WeekTask();
            task.id = Service.state.nextId();
            task.userId = member.id;
            task.artId = article.id;
            task.startTime = State.now();
            Service.state.weekTasks.add(task);
            return Service.answer(200, "分享成功");
        });
        // 200 {day: the day to upload now, data: the uploads so far}; 2: none uploaded yet (day 1); other codes: share
        Service.route("Task/TaskImgList", call -> {
            WeekTask task = weekTask(call);
            if (task.uploads.isEmpty()) {
                throw new Service.Reply(2, "请上传第1天的任务截图");
            }
            if (task.uploads.size() >= 7) {
                throw new Service.Reply(202, "任务已完成");
            }
            List<Map<String, Object>> urls = new ArrayList<>();
            for (Upload upload : task.uploads) {
                urls.add(Service.map("url", upload.url));
            }
            return Service.ok("", Service.map("day", task.uploads.size() + 1, "data", urls));
        });
        Service.route("Task/uploadTaskImg", call -> {
            WeekTask task = weekTask(call);
            byte[] image = call.file("img");
            if (image == null) {
                throw new Service.Reply(201, "请选择图片");
            }
            int day = task.uploads.size() + 1;
            if (day > 7) {
                throw new Service.Reply(201, "任务已完成");
            }
            if (call.getInt("day", 0) != day) {
                throw new Service.Reply(201, "您只能上传第" + day + "天任务截图");
            }
            if (day > 1 && day(task.uploads.get(day - 2).addtime).equals(LocalDate.now())) {
                throw new Service.Reply(201, "今天的任务截图已上传，请明天再来");
            }
            Upload upload = new Upload();
            upload.url = Service.state.saveImage(image);
            upload.taskDay = String.valueOf(day);
            upload.addtime = State.now();
            task.uploads.add(upload);
            if (day == 7) {
                Article article = Service.state.article(task.artId);
                Service.state.addEntry(task.userId, "share", Double.parseDouble(article.shareMoney), article.title, article.id);
                Service.state.addMessage(task.userId, "周任务完成", "您已完成周任务《" + article.title + "》，获得奖励" + article.shareMoney + "元。");
            }
            return Service.answer(200, "上传成功");
        });
        // the member's week tasks not yet finished (frozen ones included), newest first
        Service.route("Task/getUnfinishedTask", call -> {
            Member member = call.member();
            List<Map<String, Object>> list = new ArrayList<>();
            for (WeekTask task : myWeekTasks(member, false)) {
                Article article = Service.state.article(task.artId);
                list.add(Service.map("id", article.id, "wid", task.id, "title", article.title, "shareMoney", article.shareMoney,
                        "headImg", article.headImg, "isTop", article.isTop, "isZhuan", article.isZhuan, "isWeek", article.isWeek,
                        "isFreeze", task.isFreeze, "startTime", article.startTime, "shareStartTime", task.startTime,
                        "count", String.valueOf(task.uploads.size())));
            }
            return Service.ok("", call.page(list));
        });
        Service.route("User/finishMission", call -> {
            Member member = call.member();
            List<Map<String, Object>> list = new ArrayList<>();
            for (WeekTask task : myWeekTasks(member, true)) {
                Article article = Service.state.article(task.artId);
                list.add(Service.map("id", article.id, "title", article.title, "shareMoney", article.shareMoney, "headImg", article.headImg));
            }
            return Service.ok("", call.page(list));
        });
    }

    /** Common (isWeek "0") or week tasks, in the order of the home tabs' lists. */
    private static Object tasks(Call call, String isWeek) throws Service.Reply {
        call.member();
        List<Article> list = new ArrayList<>();
        for (Article article : Service.state.articles) {
            if (isWeek.equals(article.isWeek)) {
                list.add(article);
            }
        }
        return Service.ok("", call.page(Service.state.items(Home.sorted(list, call))));
    }

    private static Article article(String artId, String isWeek) throws Service.Reply {
        Article article = Service.state.article(artId);
        if (article == null || isWeek != null && !isWeek.equals(article.isWeek)) {
            throw new Service.Reply(201, "任务不存在");
        }
        return article;
    }

    private static void platform(Call call) throws Service.Reply {
        if (call.get("platform") == null) {
            throw new Service.Reply(201, "请选择分享平台");
        }
    }

    /** The week task wtId of the member whose token was sent; frozen ones take nothing more. */
    private static WeekTask weekTask(Call call) throws Service.Reply {
        Member member = call.byToken();
        for (WeekTask task : Service.state.weekTasks) {
            if (task.id.equals(call.get("wtId")) && task.userId.equals(member.id)) {
                if ("1".equals(task.isFreeze)) {
                    throw new Service.Reply(3, "没有按照规定操作，任务终止");
                }
                return task;
            }
        }
        throw new Service.Reply(201, "您还没有参加该任务");
    }

    /** Finished: all 7 days uploaded and not frozen. */
    private static List<WeekTask> myWeekTasks(Member member, boolean finished) {
        List<WeekTask> list = new ArrayList<>();
        for (int i = Service.state.weekTasks.size() - 1; i >= 0; i--) {
            WeekTask task = Service.state.weekTasks.get(i);
            if (task.userId.equals(member.id) && finished == (task.uploads.size() >= 7 && !"1".equals(task.isFreeze))) {
                list.add(task);
            }
        }
        return list;
    }

    private static LocalDate day(String epochSeconds) {
        return Instant.ofEpochSecond(Long.parseLong(epochSeconds)).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
