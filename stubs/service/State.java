/*
 * Service replacement (see Service): its in-memory state. It starts from data.json beside it (what only others could
 * create: trades, cities, banners, questions, advertisers and their articles, the official account, the latest
 * version) and the files in upload/; members, shares, uploads, money entries and messages are added as the app runs.
 * Times are epoch seconds as strings, as the app's TimeUtil reads them.
 */
package service;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class State {

    public static class Member {
        public String id, phone, password, token, nickname, url, sex, cityId, tradeId, address, autograph;
        /** null until set: publishing then takes the login password */
        public String payPassword;
        /** withdraw password, null until set */
        public String cashPass;
        /** the WeChat account bound to the member, null when none */
        public String openid;
        /** whether the member follows the official account */
        public boolean official;
        /** ids of the advertisers (members) followed */
        public List<String> follows = new ArrayList<>();

        /** the pay password publishing asks for: the login password until one is set */
        public String currentPayPassword() {
            return payPassword != null ? payPassword : password;
        }
    }

    /** An ad: a common task (isWeek "0") or a week task ("1"), published by the member userId. */
    public static class Article {
        public String id, userId, title, content, linkUrl, headImg, isWeek, isPc, isTop, isZhuan;
        /** reward per share (common) or per finished week (week) */
        public String shareMoney;
        /** shares per day (common), people wanted (week) */
        public String shareNum, joinPerson;
        /** times the article's detail was read (Task/getArticleDetail's num) */
        public int reads;
        public String startTime, createTime;
        /** start times of the common ad's days */
        public List<String> times = new ArrayList<>();
        public List<String> images = new ArrayList<>();
    }

    /** A share of an article by a member; money is what it earned. */
    public static class Share {
        public String id, userId, artId, platform, money, time;
    }

    /** A member's week task: started by the week share, one screenshot a day. */
    public static class WeekTask {
        public String id, userId, artId, startTime;
        public String isFreeze = "0";
        public List<Upload> uploads = new ArrayList<>();
    }

    public static class Upload {
        public String url, taskDay, addtime;
    }

    /** A money entry: kind recharge, share (+), expense, cash (withdrawal, -); amount signed. */
    public static class Entry {
        public String id, userId, kind, desc, time, refId;
        public double amount;
    }

    public static class Message {
        public String id, userId, title, content, time;
        public boolean read;
    }

    public static class Named {
        public String id, name;
    }

    public static class Banner {
        public String url, images;
    }

    public static class Question {
        public String title, content;
    }

    public static class Version {
        public int number;
        public String url;
    }

    // from data.json
    public List<Named> trades = new ArrayList<>();
    public List<Named> cities = new ArrayList<>();
    public List<Banner> banners = new ArrayList<>();
    public List<Question> questions = new ArrayList<>();
    /** the customer-service address (Version/addressAdmin) */
    public String addressAdmin;
    /** the "about" page (User/mayiquan) */
    public String about;
    public Version version;
    // seeded by data.json, then grown by the app
    public List<Member> members = new ArrayList<>();
    public List<Article> articles = new ArrayList<>();
    public List<Share> shares = new ArrayList<>();
    public List<WeekTask> weekTasks = new ArrayList<>();
    public List<Entry> entries = new ArrayList<>();
    public List<Message> messages = new ArrayList<>();
    /** image name under /upload/ → bytes */
    public transient Map<String, byte[]> images = new HashMap<>();
    private int lastId = 1000;

    static State load() throws IOException {
        State state = Service.read(State.class.getResourceAsStream("data.json"), State.class);
        state.images = new HashMap<>();
        for (String name : new String[]{"banner1.png", "banner2.png", "head1.png", "head2.png", "ad1.png", "ad2.png", "ad3.png", "app.apk"}) {
            InputStream in = State.class.getResourceAsStream("upload/" + name);
            if (in != null) {
                state.images.put(name, Service.readAll(in));
            }
        }
        return state;
    }

    public String nextId() {
        return String.valueOf(++lastId);
    }

    public static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /** Keeps uploaded bytes under /upload/ and answers the path the app puts after SERVICE_IMG. */
    public String saveImage(byte[] bytes) {
        String name = "u" + nextId() + ".png";
        images.put(name, bytes);
        return name;
    }

    public Member member(String id) {
        for (Member member : members) {
            if (member.id.equals(id)) {
                return member;
            }
        }
        return null;
    }

    public Member memberByPhone(String phone) {
        for (Member member : members) {
            if (member.phone != null && member.phone.equals(phone)) {
                return member;
            }
        }
        return null;
    }

    public Article article(String id) {
        for (Article article : articles) {
            if (article.id.equals(id)) {
                return article;
            }
        }
        return null;
    }

    /** Gives a member a new token: login. */
    public Member login(Member member) {
        member.token = "t" + member.id + "-" + nextId();
        return member;
    }

    public Entry addEntry(String userId, String kind, double amount, String desc, String refId) {
        Entry entry = new Entry();
        entry.id = nextId();
        entry.userId = userId;
        entry.kind = kind;
        entry.amount = amount;
        entry.desc = desc;
        entry.refId = refId;
        entry.time = now();
        entries.add(entry);
        return entry;
    }

    /** The member's entries of the kinds given, newest first. */
    public List<Entry> entries(String userId, String... kinds) {
        List<Entry> list = new ArrayList<>();
        for (int i = entries.size() - 1; i >= 0; i--) {
            Entry entry = entries.get(i);
            if (entry.userId.equals(userId) && (kinds.length == 0 || java.util.Arrays.asList(kinds).contains(entry.kind))) {
                list.add(entry);
            }
        }
        return list;
    }

    public double sum(String userId, String... kinds) {
        double sum = 0;
        for (Entry entry : entries(userId, kinds)) {
            sum += entry.amount;
        }
        return sum;
    }

    /** What the member can spend: every entry. */
    public double balance(String userId) {
        return sum(userId);
    }

    /** What the member can withdraw: share income less withdrawals. */
    public double income(String userId) {
        return sum(userId, "share", "cash");
    }

    public Message addMessage(String userId, String title, String content) {
        Message message = new Message();
        message.id = nextId();
        message.userId = userId;
        message.title = title;
        message.content = content;
        message.time = now();
        messages.add(message);
        return message;
    }

    public static String money(double value) {
        return String.format(java.util.Locale.US, "%.2f", value);
    }

    public List<Share> shares(String artId) {
        List<Share> list = new ArrayList<>();
        for (Share share : shares) {
            if (share.artId.equals(artId)) {
                list.add(share);
            }
        }
        return list;
    }

    public List<WeekTask> weekTasks(String artId) {
        List<WeekTask> list = new ArrayList<>();
        for (WeekTask task : weekTasks) {
            if (task.artId.equals(artId)) {
                list.add(task);
            }
        }
        return list;
    }

    /** An article as the task lists read it (AdItemBean): realNum the shares made, zhou the people who joined. */
    public Map<String, Object> item(Article article) {
        return Service.map("id", article.id, "title", article.title, "isWeek", article.isWeek, "shareMoney", article.shareMoney,
                "headImg", article.headImg, "isTop", article.isTop, "isZhuan", article.isZhuan, "startTime", article.startTime,
                "joinPerson", article.joinPerson, "zhou", String.valueOf(weekTasks(article.id).size()),
                "shareNum", article.shareNum, "realNum", String.valueOf(shares(article.id).size()));
    }

    public List<Map<String, Object>> items(List<Article> articles) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Article article : articles) {
            list.add(item(article));
        }
        return list;
    }
}
