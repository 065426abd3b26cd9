/*
 * Service replacement (see Service): login, register, trades, forgotten login password, phone binding after WeChat.
 */
package service;

import service.State.Member;

class Accounts {

    static void register() {
        Service.route("User/userLogin", call -> {
            Member member = Service.state.memberByPhone(call.get("phone"));
            if (member == null || !member.password.equals(call.get("password"))) {
                throw new Service.Reply(201, "手机号或密码错误");
            }
            Service.state.login(member);
            return Service.ok("登录成功", Service.map("data",
                    Service.map("token", member.token, "id", member.id, "nickname", member.nickname, "phone", member.phone)));
        });
        Service.route("User/userRegister", call -> {
            Member member = create(call.get("phone"), call.get("password"), call.get("trade_id"));
            return Service.map("code", 200, "message", "注册成功",
                    "data", Service.map("list", Service.map("phone", member.phone, "password", member.password)));
        });
        Service.route("User/trade", call -> Service.ok("", Service.map("data", Service.state.trades)));
        Service.route("User/findPass", call -> {
            Member member = Service.state.memberByPhone(call.get("phone"));
            if (member == null) {
                throw new Service.Reply(201, "该手机号未注册");
            }
            member.password = password(call.get("password"), call.get("repassword"));
            return Service.answer(200, "密码设置成功");
        });
        Service.route("User/phone", call -> {
            Member member = Service.state.memberByPhone(call.get("phone"));
            if (member == null) {
                throw new Service.Reply(202, "该手机号未注册");
            }
            return bound(Service.state.login(member));
        });
        Service.route("User/bindingsPhone", call -> {
            Member member = create(call.get("phone"), call.get("password"), call.get("trade_id"));
            member.openid = call.get("wechat_id");
            return bound(Service.state.login(member));
        });
    }

    /** A new member with the phone as name. */
    private static Member create(String phone, String password, String tradeId) throws Service.Reply {
        if (phone == null || tradeId == null) {
            throw new Service.Reply(201, "请填写手机号并选择行业");
        }
        if (Service.state.memberByPhone(phone) != null) {
            throw new Service.Reply(201, "该手机号已注册");
        }
        Member member = new Member();
        member.id = Service.state.nextId();
        member.phone = phone;
        member.nickname = phone;
        member.password = password(password, password);
        member.tradeId = tradeId;
        Service.state.members.add(member);
        return member;
    }

    /** The new password when it has 6 to 16 characters and is repeated the same. */
    static String password(String password, String repeat) throws Service.Reply {
        if (password == null || password.length() < 6 || password.length() > 16) {
            throw new Service.Reply(201, "密码为6-16位");
        }
        if (!password.equals(repeat)) {
            throw new Service.Reply(201, "两次输入的密码不一致");
        }
        return password;
    }

    private static Object bound(Member member) {
        return Service.ok("登录成功", Service.map("data",
                Service.map("userId", member.id, "openid", member.openid == null ? "" : member.openid, "token", member.token)));
    }
}
