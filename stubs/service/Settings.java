/*
 * Service replacement (see Service): WeChat binding and passwords.
 */
package service;

import service.State.Member;

class Settings {

    static void register() {
        // 200: a WeChat account is bound, 2: none
        Service.route("User/bindingsWeixin", call -> {
            if (call.member().openid == null) {
                throw new Service.Reply(2, "未绑定微信");
            }
            return Service.answer(200, "已绑定微信");
        });
        // The code WeChat's authorization gave the app stands for the WeChat account (the code-to-openid exchange
        // with WeChat is not part of this stand-in); 2000: that account is bound to another member.
        Service.route("User/phoneBandingsWeixin", call -> {
            Member member = Service.state.memberByPhone(call.get("phone"));
            if (member == null || call.get("code") == null) {
                throw new Service.Reply(201, "绑定失败");
            }
            String openid = "wx-" + call.get("code");
            for (Member other : Service.state.members) {
                if (other != member && openid.equals(other.openid)) {
                    throw new Service.Reply(2000, "该微信号已被绑定");
                }
            }
            member.openid = openid;
            return Service.answer(200, "绑定成功");
        });
        Service.route("User/alterLoginPassword", call -> {
            Member member = call.member();
            if (!member.password.equals(call.get("password"))) {
                throw new Service.Reply(201, "原密码错误");
            }
            member.password = Accounts.password(call.get("password1"), call.get("password2"));
            return Service.answer(200, "修改成功");
        });
        // until a pay password is set, the login password is the pay password
        Service.route("User/alertPayPassword", call -> {
            Member member = call.member();
            String old = member.currentPayPassword();
            if (!old.equals(call.get("payPassword"))) {
                throw new Service.Reply(201, "原支付密码错误");
            }
            member.payPassword = Accounts.password(call.get("payPassword1"), call.get("payPassword2"));
            return Service.answer(200, "修改成功");
        });
        Service.route("User/isCashPass", call -> Service.ok("",
                Service.map("data", Service.map("is_cash_pass", call.member().cashPass == null ? 0 : 1))));
        Service.route("User/cashPassSet", call -> {
            Member member = call.member();
            if (member.cashPass != null) {
                throw new Service.Reply(201, "提现密码已设置，请修改");
            }
            member.cashPass = Accounts.password(call.get("cashpass"), call.get("recashpass"));
            return Service.answer(200, "设置成功");
        });
        Service.route("User/cashPassEdit", call -> {
            Member member = call.member();
            if (member.cashPass == null || !member.cashPass.equals(call.get("oldCashPass"))) {
                throw new Service.Reply(201, "原提现密码错误");
            }
            member.cashPass = Accounts.password(call.get("cashpass"), call.get("recashpass"));
            return Service.answer(200, "修改成功");
        });
        // after the SMS check in the app: the member's phone and the new pay (zhuangtai 0) or withdraw (1) password
        Service.route("User/forgotPassword", call -> {
            Member member = call.byId();
            if (!member.phone.equals(call.get("phone"))) {
                throw new Service.Reply(201, "手机号与账号不符");
            }
            boolean pay = "0".equals(call.get("zhuangtai"));
            if (!pay && !"1".equals(call.get("zhuangtai"))) {
                throw new Service.Reply(201, "请选择要找回的密码");
            }
            String password = pay ? call.get("pay_password") : call.get("cash_pass");
            String old = pay ? member.currentPayPassword() : member.cashPass;
            if (password != null && password.equals(old)) {
                throw new Service.Reply(201, "新密码与原密码一致");
            }
            password = Accounts.password(password, password);
            if (pay) {
                member.payPassword = password;
            } else {
                member.cashPass = password;
            }
            return Service.answer(200, "密码设置成功");
        });
    }
}
