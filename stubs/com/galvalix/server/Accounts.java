// Stands in for the app's server (not served by any registry): its account side -- SMS codes and captchas, tickets
// and sessions, real-name verification, wallet, deposit, top-ups, coupons, transactions, credit, feedback.
package com.galvalix.server;

import com.galvalix.server.AppServer.Refusal;
import com.galvalix.server.AppServer.Req;
import com.galvalix.server.Store.Account;
import com.sun.net.httpserver.Headers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class Accounts {
    static final String SESSION_ID_HEADER = "X-Session-Id";
    static final String SESSION_KEY_HEADER = "X-Session-Key";
    private static final long RESEND_MS = 60 * 1000L, SMS_VALID_MS = 5 * 60 * 1000L, DAY_MS = 24 * 3600 * 1000L;

    private static class Sms { String code; long sentMs; }

    private static class Captcha { String telephone, text; }

    /** Serialised as the app's Ticket. */
    private static class Ticket { int id; String ticket; transient Account account; }

    private final Store store;
    private final Map<String, Sms> sms = new HashMap<>();
    private final Map<String, Captcha> captchas = new HashMap<>();
    private final Map<Integer, Ticket> tickets = new HashMap<>();
    /** Charges given to a payment provider, by out_trade_no: what to record once the provider says they were paid. */
    private final Map<String, Runnable> charges = new HashMap<>();
    String notifyUrl;

    Accounts(Store store) {
        this.store = store;
    }

    // ---- SMS, captcha, ticket, session ----

    /** Sends a new code, unless the phone had one within 60 s: then a captcha must be solved first. */
    Object sendSms(Req r) {
        String phone = r.need("telephone");
        if (!phone.matches("1\\d{10}")) throw new Refusal("400", "手机号码格式不正确");
        boolean solved = false;
        Captcha captcha = r.param("validate_key") == null ? null : captchas.remove(r.param("validate_key"));
        if (captcha != null) {
            if (!captcha.telephone.equals(phone) || !captcha.text.equalsIgnoreCase(String.valueOf(r.param("validate_value")))) {
                throw new Refusal("400", "图形验证码错误", newCaptcha(phone));
            }
            solved = true;
        }
        Sms last = sms.get(phone);
        if (!solved && last != null && System.currentTimeMillis() - last.sentMs < RESEND_MS) {
            return newCaptcha(phone);
        }
        Sms s = new Sms();
        s.code = store.digits(6);
        s.sentMs = System.currentTimeMillis();
        sms.put(phone, s);
        System.out.println("[SMS to " + phone + "] 您的验证码是 " + s.code + ",5分钟内有效。");
        return new LinkedHashMap<String, Object>();
    }

    private Map<String, Object> newCaptcha(String phone) {
        Captcha c = new Captcha();
        c.telephone = phone;
        c.text = store.digits(4);
        String key = store.token();
        captchas.put(key, c);
        Map<String, Object> validate = new LinkedHashMap<>();
        validate.put("validate_key", key);
        validate.put("code_url", "captcha/" + key + ".png");
        return validate;
    }

    byte[] captchaImage(String key) {
        Captcha c = captchas.get(key);
        return c == null ? null : Images.text(c.text, 120, 48, true);
    }

    /** register/phone (makes the account when new) and login/phone: the SMS code buys a one-time ticket. */
    Object ticket(Req r, boolean register) {
        String phone = r.need("telephone");
        Sms s = sms.get(phone);
        if (s == null || !s.code.equals(r.need("code")) || System.currentTimeMillis() - s.sentMs > SMS_VALID_MS) {
            throw new Refusal("400", "短信验证码错误或已过期");
        }
        Account a = store.account(phone);
        if (a == null && !register) throw new Refusal("404", "该手机号尚未注册");
        if (a == null) a = create(phone);
        sms.remove(phone);
        Ticket t = new Ticket();
        t.id = store.id();
        t.ticket = store.token();
        t.account = a;
        tickets.put(t.id, t);
        return t;
    }

    private Account create(String phone) {
        Account a = new Account();
        a.id = store.id();
        a.telephone = phone;
        a.name = "用户" + phone.substring(7);
        a.user_sequence = String.format(Locale.ENGLISH, "GX%08d", a.id);
        store.accounts.add(a);
        credit(a, store.seed.initial_credit, "初始信用分");
        for (Store.CouponSeed c : store.seed.new_user_coupons) addCoupon(a, c.name, c.amount, c.days);
        return a;
    }

    /** user/session.pub: a ticket gives a new session; the account's earlier session ends (401 there). */
    Object login(Req r) {
        Ticket t = tickets.get(r.intParam("ticket_id", 0));
        if (t == null || !t.ticket.equals(r.param("ticket"))) throw new Refusal("400", "登录凭证无效");
        tickets.remove(t.id);
        t.account.key = store.token();
        t.account.serial = store.token().substring(0, 16);
        return t.account;
    }

    Object logout(Req r) {
        r.user.key = null;
        return "已退出登录";
    }

    Account bySession(Headers headers) {
        String id = headers.getFirst(SESSION_ID_HEADER), key = headers.getFirst(SESSION_KEY_HEADER);
        for (Account a : store.accounts) {
            if (a.key != null && a.key.equals(key) && String.valueOf(a.id).equals(id)) return a;
        }
        return null;
    }

    // ---- verification, wallet, deposit, top-up ----

    Object verify(Req r) {
        String name = r.need("real_name").trim(), idCard = r.need("id_card_no").trim().toUpperCase(Locale.ENGLISH);
        if (name.length() < 2) throw new Refusal("400", "真实姓名至少要两个汉字");
        if (!validIdCard(idCard)) throw new Refusal("400", "身份证号码不正确");
        r.user.real_name = name;
        r.user.id_card_no = idCard;
        r.user.certified = true;
        return "实名认证成功";
    }

    /** 18 characters, a birth date, and the GB 11643 check character; or the older 15 digits (no check character). */
    static boolean validIdCard(String id) {
        if (id.matches("\\d{8}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}")) return true;
        if (!id.matches("\\d{6}(19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[\\dX]")) return false;
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * weights[i];
        return "10X98765432".charAt(sum % 11) == id.charAt(17);
    }

    Object wallet(Req r) {
        Map<String, Object> w = new LinkedHashMap<>();
        w.put("id", r.user.id);
        w.put("balance", r.user.balance);
        w.put("deposit", r.user.deposit);
        w.put("deposit_refund", r.user.deposit_refund);
        w.put("coupon_count", usable(r.user).size());
        w.put("certified", r.user.certified);
        return w;
    }

    /** source 1 = deposit, 2 = balance; recorded when the payment provider notifies that it was paid. */
    Object topUp(Req r) {
        int source = r.intParam("source", 0), amount = r.intParam("amount", 0);
        if (source == 1) {
            if (r.user.deposit > 0) throw new Refusal("409", "押金已缴纳");
            if (amount != store.seed.deposit) throw new Refusal("400", "押金金额应为" + (int) store.seed.deposit + "元");
        } else if (source == 2) {
            if (!store.seed.top_up.contains(amount)) throw new Refusal("400", "充值金额不正确");
        } else {
            throw new Refusal("400", "充值类型不正确");
        }
        Store.TopUp t = new Store.TopUp();
        t.out_trade_no = "T" + store.id();
        t.user_id = r.user.id;
        t.source = source;
        t.amount = amount;
        t.channel = r.need("channel");
        Account user = r.user;
        Object charge = charge(t.channel, t.out_trade_no, amount, source == 1 ? "押金" : "余额充值", () -> {
            t.paid = true;
            if (source == 1) {
                user.deposit = amount;
            } else {
                user.balance += amount;
                transaction(user, amount, "余额充值", t.channel);
            }
        });
        store.topUps.add(t);
        return charge;
    }

    /** What a payment provider's SDK needs to pay: an Alipay order string or a WeChat prepay; paid runs on its notice. */
    Object charge(String channel, String outTradeNo, double amount, String subject, Runnable paid) {
        if (!"alipay".equals(channel) && !"wx".equals(channel)) throw new Refusal("400", "支付方式不正确");
        charges.put(outTradeNo, paid);
        if ("alipay".equals(channel)) {
            return String.format(Locale.ENGLISH, "notify_url=\"%s\"&out_trade_no=\"%s\"&subject=\"%s\"&total_fee=\"%.2f\"",
                    notifyUrl, outTradeNo, subject, amount);
        }
        String prepayId = "wx" + outTradeNo + store.digits(8);
        PayNotify.prepay(prepayId, notifyUrl, outTradeNo);
        Map<String, Object> pay = new LinkedHashMap<>();
        pay.put("appid", "YOUR_WECHAT_APP_ID");
        pay.put("partnerid", "YOUR_WECHAT_PARTNER_ID");
        pay.put("prepayid", prepayId);
        pay.put("package", "Sign=WXPay");
        pay.put("noncestr", store.token());
        pay.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        pay.put("sign", store.token().toUpperCase(Locale.ENGLISH));
        return pay;
    }

    /** notify: a payment provider says the charge of out_trade_no was paid. */
    Object notified(Req r) {
        Runnable paid = charges.remove(r.need("out_trade_no"));
        if (paid == null) throw new Refusal("404", "交易不存在");
        paid.run();
        return "success";
    }

    Object refundDeposit(Req r, Rides rides) {
        if (r.user.deposit <= 0) throw new Refusal("400", "未缴纳押金");
        if (r.user.deposit_refund == 1) throw new Refusal("409", "押金退款处理中");
        if (rides.current(r.user) != null) throw new Refusal("409", "当前行程未结束无法退款");
        r.user.deposit_refund = 1;
        return "申请退款成功,押金将在1-7个工作日原路退回";
    }

    // ---- coupons, transactions, credit ----

    List<Store.Coupon> usable(Account a) {
        List<Store.Coupon> list = new ArrayList<>();
        for (Store.Coupon c : store.coupons) {
            if (c.user_id == a.id && !c.used && c.deadlineMs > System.currentTimeMillis()) list.add(c);
        }
        list.sort((x, y) -> Long.compare(x.deadlineMs, y.deadlineMs));
        return list;
    }

    Object coupons(Req r) {
        return Store.page(usable(r.user), r.intParam("page", 1), r.intParam("limit", 15), false);
    }

    private void addCoupon(Account a, String name, double amount, int days) {
        Store.Coupon c = new Store.Coupon();
        c.id = store.id();
        c.user_id = a.id;
        c.name = name;
        c.amount = amount;
        c.deadlineMs = System.currentTimeMillis() + days * DAY_MS;
        c.deadline = Store.time(c.deadlineMs);
        store.coupons.add(c);
    }

    void setCoupons(Account a, double... amounts) {
        store.coupons.removeAll(usable(a));
        for (double amount : amounts) addCoupon(a, "骑行券", amount, 30);
    }

    void transaction(Account a, double amount, String remark, String channel) {
        Store.Transaction t = new Store.Transaction();
        t.id = store.id();
        t.user_id = a.id;
        t.amount = amount;
        t.remark = remark;
        t.channel = channel;
        t.pay_time = Store.time(System.currentTimeMillis());
        store.transactions.add(t);
    }

    Object transactions(Req r) {
        List<Store.Transaction> mine = new ArrayList<>();
        for (Store.Transaction t : store.transactions) if (t.user_id == r.user.id) mine.add(t);
        return Store.page(mine, r.intParam("page", 1), r.intParam("limit", 15), true);
    }

    void credit(Account a, int score, String remark) {
        Store.Credit c = new Store.Credit();
        c.id = store.id();
        c.user_id = a.id;
        c.score = score;
        c.remark = remark;
        c.create_time = Store.time(System.currentTimeMillis());
        store.credits.add(c);
        a.credit_score += score;
    }

    Object creditLevel(Req r) {
        String level = null;
        for (Store.Level l : store.seed.credit_levels) if (r.user.credit_score >= l.min) level = l.name;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("score", r.user.credit_score);
        m.put("level", level);
        return m;
    }

    Object creditJournal(Req r) {
        List<Store.Credit> mine = new ArrayList<>();
        for (Store.Credit c : store.credits) if (c.user_id == r.user.id) mine.add(c);
        return Store.page(mine, r.intParam("page", 1), r.intParam("limit", 15), true);
    }

    // ---- feedback ----

    Object feedbackTypes(Req r) {
        List<Map<String, String>> types = new ArrayList<>();
        for (String t : store.seed.feedback_types) {
            Map<String, String> m = new HashMap<>();
            m.put("name", t);
            types.add(m);
        }
        Store.WorkPhone phone = null;
        for (Store.WorkPhone w : store.seed.work_phones) {
            if (w.city.equals(r.param("city")) || (phone == null && w.city.isEmpty())) phone = w;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("types", types);
        m.put("work_phone", phone);
        return m;
    }

    Object feedback(Req r) {
        Store.Feedback f = new Store.Feedback();
        f.type = r.need("type");
        f.bike_no = r.need("bike_no");
        f.description = r.param("description");
        if (!store.seed.feedback_types.contains(f.type)) throw new Refusal("400", "请选择问题类型");
        if (store.bike(f.bike_no) == null) throw new Refusal("400", "车辆编号不合法");
        if (f.description != null && f.description.length() > 200) throw new Refusal("400", "补充描述文字数量需少于200字!");
        f.id = store.id();
        f.user_id = r.user.id;
        f.itinerary_id = r.param("itinerary_id");
        f.create_time = Store.time(System.currentTimeMillis());
        byte[] image = r.files.get("image");
        f.image_bytes = image == null ? 0 : image.length;
        store.feedbacks.add(f);
        return "反馈成功";
    }

    // ---- test calls ----

    String smsCode(String telephone) {
        Sms s = sms.get(telephone);
        return s == null ? null : s.code;
    }

    String captchaText(String key) {
        Captcha c = captchas.get(key);
        return c == null ? null : c.text;
    }
}
