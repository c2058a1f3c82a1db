/*
 * Parses a string of key={value} entries separated by '};', scanning left to right and keeping
 * only the resultStatus and result values. Other keys are skipped, and a repeated key keeps its
 * last value. A null string, or one with no '={', leaves both getters returning null.
 */
package cc.ralnenex.sdk.alipay;

/**
 * 支付宝 PayTask.pay 返回串的解析: resultStatus={..};memo={..};result={..}
 */
public class AlipayResult {
    private String resultStatus;
    private String result;

    public AlipayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        int pos = 0;
        while (pos < rawResult.length()) {
            int open = rawResult.indexOf("={", pos);
            if (open < 0) {
                break;
            }
            int close = rawResult.indexOf("};", open);
            if (close < 0) {
                // The final entry has no ';' after it, so its value ends at the last '}'.
                close = rawResult.lastIndexOf('}');
            }
            if (close < open) {
                break;
            }
            String key = rawResult.substring(pos, open).trim();
            String value = rawResult.substring(open + 2, close);
            if ("resultStatus".equals(key)) {
                resultStatus = value;
            } else if ("result".equals(key)) {
                result = value;
            }
            pos = close + 2;
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
