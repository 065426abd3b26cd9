/*
 * Service replacement (see Service): messages, my articles, week tasks under review, participants.
 */
package service;

import service.State.Article;
import service.State.Member;
import service.State.Message;
import service.State.WeekTask;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class Messages {

    static void register() {
        Service.route("User/msgList", call -> Service.ok("", call.page(messages(call.member(), false))));
        Service.route("User/readMsgList", call -> Service.ok("", call.page(messages(call.member(), true))));
        Service.route("User/msgToRead", call -> {
            message(call).read = true;
            return Service.answer(200, "已读");
        });
        Service.route("User/delMsg", call -> {
            Service.state.messages.remove(message(call));
            return Service.answer(200, "删除成功");
        });
        // the member's articles, newest first; num: shares made (common) or people joined (week)
        Service.route("User/myArticle", call -> {
            Member member = call.member();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Article article : Profile.published(member.id)) {
                list.add(Service.map("id", article.id, "title", article.title, "shareMoney", article.shareMoney, "headImg", article.headImg,
                        "isWeek", article.isWeek, "num", String.valueOf(sharers(article).size()), "joinPerson", article.joinPerson,
                        "shareNum", article.shareNum));
            }
            return Service.ok("", call.page(list));
        });
        // the share count of an article and the avatars of those who shared it
        Service.route("User/articleDetail", call -> {
            call.byToken();
            Article article = article(call.get("artId"));
            List<Map<String, Object>> image = new ArrayList<>();
            List<String> sharers = sharers(article);
            List<String> seen = new ArrayList<>();
            for (String userId : sharers) {
                Member member = Service.state.member(userId);
                if (member != null && !seen.contains(userId)) {
                    seen.add(userId);
                    image.add(Service.map("url", head(member)));
                }
            }
            return Service.ok("", Service.map("image", image, "number", String.valueOf(sharers.size())));
        });
        // the member's week tasks: person is the number who joined
        Service.route("Task/getEndWeekTask", call -> {
            Member member = call.member();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Article article : Profile.published(member.id)) {
                if ("1".equals(article.isWeek)) {
                    list.add(Service.map("id", article.id, "headImg", article.headImg, "title", article.title,
                            "person", String.valueOf(Service.state.weekTasks(article.id).size()), "joinPerson", article.joinPerson));
                }
            }
            return Service.ok("", call.page(list));
        });
        // the participants of the publisher's week task; qi is the days uploaded
        Service.route("Task/weekTaskUser", call -> {
            Article article = own(call, call.get("artId"));
            List<Map<String, Object>> data = new ArrayList<>();
            for (WeekTask task : Service.state.weekTasks(article.id)) {
                Member member = Service.state.member(task.userId);
                data.add(Service.map("userId", task.userId, "taskId", task.id, "headImg", member == null ? "" : head(member),
                        "nickname", member == null ? "" : member.nickname, "isFreeze", task.isFreeze,
                        "qi", String.valueOf(task.uploads.size())));
            }
            return Service.ok("", Service.map("data", data, "joinPerson", article.joinPerson, "count", String.valueOf(data.size())));
        });
        // what the publisher paid for the ad: its expense entries, else reward x people wanted
        Service.route("Task/setArticleMoney", call -> {
            Article article = own(call, call.get("artId"));
            double paid = 0;
            for (State.Entry entry : Service.state.entries(article.userId, "expense")) {
                if (article.id.equals(entry.refId)) {
                    paid -= entry.amount;
                }
            }
            if (paid == 0) {
                paid = number(article.shareMoney) * number("1".equals(article.isWeek) ? article.joinPerson : article.shareNum);
            }
            return Service.ok("", Service.map("data", State.money(paid)));
        });
        // a participant's screenshots by day
        Service.route("Task/getUserTaskImg", call -> {
            WeekTask task = task(call);
            if (!task.userId.equals(call.get("userId"))) {
                throw new Service.Reply(201, "该用户没有参加此任务");
            }
            List<State.Upload> uploads = new ArrayList<>(task.uploads);
            uploads.sort(Comparator.comparingInt(upload -> Integer.parseInt(upload.taskDay)));
            return Service.ok("", Service.map("data", uploads));
        });
        Service.route("Task/freezePerson", call -> {
            WeekTask task = task(call);
            if ("1".equals(task.isFreeze)) {
                throw new Service.Reply(201, "该参与者已被冻结");
            }
            task.isFreeze = "1";
            Article article = Service.state.article(task.artId);
            Service.state.addMessage(task.userId, "任务已被冻结", "您参加的周任务《" + article.title + "》已被发布者冻结。");
            return Service.answer(200, "冻结成功");
        });
    }

    /** The member's read or unread messages, newest first, as MsgBean reads them. */
    private static List<Map<String, Object>> messages(Member member, boolean read) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = Service.state.messages.size() - 1; i >= 0; i--) {
            Message message = Service.state.messages.get(i);
            if (message.userId.equals(member.id) && message.read == read) {
                list.add(Service.map("msgId", message.id, "msgTitle", message.title, "msgContent", message.content, "createTime", message.time));
            }
        }
        return list;
    }

    /** The member's message msg_id. */
    private static Message message(Call call) throws Service.Reply {
        Member member = call.member();
        for (Message message : Service.state.messages) {
            if (message.id.equals(call.get("msg_id")) && message.userId.equals(member.id)) {
                return message;
            }
        }
        throw new Service.Reply(201, "消息不存在");
    }

    private static Article article(String artId) throws Service.Reply {
        Article article = Service.state.article(artId);
        if (article == null) {
            throw new Service.Reply(201, "文章不存在");
        }
        return article;
    }

    /** The article when the token's member published it. */
    private static Article own(Call call, String artId) throws Service.Reply {
        Member member = call.byToken();
        Article article = article(artId);
        if (!member.id.equals(article.userId)) {
            throw new Service.Reply(201, "这不是您发布的任务");
        }
        return article;
    }

    /** The week task wtId of an article the token's member published. */
    private static WeekTask task(Call call) throws Service.Reply {
        for (WeekTask task : Service.state.weekTasks) {
            if (task.id.equals(call.get("wtId"))) {
                own(call, task.artId);
                return task;
            }
        }
        throw new Service.Reply(201, "任务不存在");
    }

    /** Who shared the article, one per share (common) or per week task (week). */
    private static List<String> sharers(Article article) {
        List<String> list = new ArrayList<>();
        for (State.Share share : Service.state.shares(article.id)) {
            list.add(share.userId);
        }
        for (WeekTask task : Service.state.weekTasks(article.id)) {
            list.add(task.userId);
        }
        return list;
    }

    private static String head(Member member) {
        return member.url == null ? "" : member.url;
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }
}
