/*
 * Service replacement (see Service): income, expenses, recharge, withdraw.
 * All amounts come from the member's money entries in State (share +, expense -, recharge +, cash -).
 */
package service;

import service.State.Entry;
import service.State.Member;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

class Money {

    /** The merchant's WeChat app and account ids: placeholders, as the app's own Constants.WX_APP_ID. */
    private static final String APP_ID = "YOUR_WX_APP_ID", PARTNER_ID = "YOUR_WX_PARTNER_ID", PAY_KEY = "YOUR_WX_PAY_KEY";

    static void register() {
        // share income and withdrawals, newest first
        Service.route("User/userMoney", call -> {
            List<Object> rows = new ArrayList<>();
            for (Entry entry : Service.state.entries(call.member().id, "share", "cash")) {
                rows.add(Service.map("artId", entry.refId != null ? entry.refId : entry.id, "income", State.money(entry.amount),
                        "desc", entry.desc, "createTime", entry.time));
            }
            return Service.ok("", call.page(rows));
        });
        // the ads paid for
        Service.route("User/expenditure", call -> {
            List<Object> rows = new ArrayList<>();
            for (Entry entry : Service.state.entries(call.member().id, "expense")) {
                State.Article article = entry.refId == null ? null : Service.state.article(entry.refId);
                rows.add(Service.map("artId", entry.refId, "isWeek", article == null ? "0" : article.isWeek,
                        "balance", State.money(entry.amount), "desc", entry.desc, "createTime", entry.time));
            }
            return Service.ok("", call.page(rows));
        });
        // one row of the lists above: the member's latest entry for the article (or the entry itself), and the balance now
        Service.route("User/userDetailed", call -> {
            Member member = call.member();
            String artId = call.get("artId");
            for (Entry entry : Service.state.entries(member.id)) {
                if (artId != null && (artId.equals(entry.refId) || entry.refId == null && artId.equals(entry.id))) {
                    return Service.ok("", Service.map("data", Service.map("share_money", State.money(entry.amount),
                            "time", entry.time, "balance", State.money(Service.state.balance(member.id)))));
                }
            }
            throw new Service.Reply(201, "暂无数据");
        });
        Service.route("User/payDetail", call -> {
            List<Object> rows = new ArrayList<>();
            for (Entry entry : Service.state.entries(call.member().id, "recharge")) {
                rows.add(Service.map("balance", State.money(entry.amount), "createTime", entry.time));
            }
            return Service.ok("", call.page(rows));
        });
        // A WeChat prepay order for the amount (flat, as PayReq reads it). Nothing is credited here: a recharge entry
        // would come from WeChat's payment notice, which never comes (the billing service is not part of this stand-in).
        Service.route("Wxpay/wxapp", call -> {
            call.byId();
            double money = amount(call.get("money"));
            if (money <= 0) {
                throw new Service.Reply(201, "请输入充值金额");
            }
            Map<String, String> order = new TreeMap<>();
            order.put("appid", APP_ID);
            order.put("partnerid", PARTNER_ID);
            // The prepay id is built from this server's own id counter, whereas WeChat Pay issues
            // a prepay id from its unified-order request.
            order.put("prepayid", "wx" + Service.state.nextId());
            order.put("noncestr", Long.toHexString(Double.doubleToLongBits(Math.random())));
            order.put("timestamp", State.now());
            order.put("package", "Sign=WXPay");
            StringBuilder text = new StringBuilder();
            for (Map.Entry<String, String> field : order.entrySet()) {
                text.append(field.getKey()).append('=').append(field.getValue()).append('&');
            }
            order.put("sign", md5(text.append("key=").append(PAY_KEY).toString()).toUpperCase());
            return order;
        });
        // 200: a withdraw password is set, 2: none
        Service.route("User/isCash", call -> {
            if (call.byId().cashPass == null) {
                throw new Service.Reply(2, "请先设置提现密码");
            }
            return Service.answer(200, "已设置提现密码");
        });
        Service.route("User/withCash", call -> {
            Member member = call.member();
            double money = amount(call.get("money"));
            if (money < 10 || money > 200) {
                throw new Service.Reply(6, "每次提现只能10-200元");
            }
            if (money > Service.state.income(member.id) + 1e-9) {
                throw new Service.Reply(4, "收益不足提现额度");
            }
            if (member.cashPass == null || !member.cashPass.equals(call.get("cash_pass"))) {
                throw new Service.Reply(5, "提现密码不正确");
            }
            if (!member.official) {
                throw new Service.Reply(2, "请先关注公众号");
            }
            if (member.openid == null) {
                throw new Service.Reply(3, "请先绑定微信");
            }
            // the WeChat red-packet payout is a billing service: the withdrawal is recorded, nothing is paid out here
            Service.state.addEntry(member.id, "cash", -money, "提现", null);
            Service.state.addMessage(member.id, "提现成功", "您已提现" + State.money(money) + "元，将以微信红包发放。");
            return Service.answer(200, "提现成功");
        });
        Service.route("User/withCashList", call -> {
            List<Object> rows = new ArrayList<>();
            for (Entry entry : Service.state.entries(call.member().id, "cash")) {
                rows.add(Service.map("id", entry.id, "cash_number", State.money(-entry.amount), "create_time", entry.time));
            }
            return Service.ok("", call.page(rows));
        });
        Service.route("User/withCashDetail", call -> {
            Member member = call.byToken();
            for (Entry entry : Service.state.entries(member.id, "cash")) {
                if (entry.id.equals(call.get("cashId"))) {
                    return Service.ok("", Service.map("data",
                            Service.map("cash_number", State.money(-entry.amount), "create_time", entry.time)));
                }
            }
            throw new Service.Reply(201, "没有这条提现记录");
        });
    }

    /** The amount sent, or 0 when missing or not a number. */
    private static double amount(String text) {
        try {
            return text == null ? 0 : Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
