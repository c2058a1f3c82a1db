// Stands in for the payment providers' servers (Alipay, WeChat Pay; not served by any registry): once their app-side
// stand-ins (PayTask, WXAPIFactory) answer paid, the provider tells the merchant's server, as a POST of out_trade_no to
// the notify_url of the charge. Alipay's order string carries that address; WeChat's pay request does not, so the server
// replacement gives each prepay id its notify_url here, as its unified order with WeChat would. Same run only.
package com.galvalix.server;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PayNotify {
    private static final Map<String, String[]> PREPAYS = new ConcurrentHashMap<>();

    private PayNotify() {
    }

    static void prepay(String prepayId, String notifyUrl, String outTradeNo) {
        PREPAYS.put(prepayId, new String[]{notifyUrl, outTradeNo});
    }

    /** WeChat: the prepay was paid. */
    public static void paidPrepay(String prepayId) {
        String[] order = PREPAYS.remove(prepayId);
        if (order != null) paid(order[0], order[1]);
    }

    /** The trade was paid: the merchant's server is told at its notify_url. */
    public static void paid(String notifyUrl, String outTradeNo) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(notifyUrl).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(("out_trade_no=" + URLEncoder.encode(outTradeNo, "UTF-8")).getBytes(StandardCharsets.UTF_8));
            }
            c.getResponseCode();
            c.disconnect();
        } catch (IOException e) {
            throw new IllegalStateException("notify " + notifyUrl, e);
        }
    }
}
