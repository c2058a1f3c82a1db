/*
 * Checks that AlipayResult takes the text between the braces after resultStatus= and result= out
 * of PayTask's answer, whatever order the fields come in. Empty braces give an empty result, and a
 * null answer gives a null status.
 */
package cc.ralnenex.sdk.alipay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

// AlipayHelper decides paid / pending / failed on the status this parser reads from PayTask's answer.
public class AlipayResultTest {

    @Test
    public void readsStatusAndResultOfEachAnswer() {
        AlipayResult paid = new AlipayResult(
                "resultStatus={9000};memo={};result={partner=\"2088\"&out_trade_no=\"17\"&success=\"true\"}");
        assertEquals("9000", paid.getResultStatus());
        // Quotes and ampersands inside the braces are kept as they are.
        assertEquals("partner=\"2088\"&out_trade_no=\"17\"&success=\"true\"", paid.getResult());

        AlipayResult left = new AlipayResult("resultStatus={6001};memo={操作已经取消。};result={}");
        assertEquals("6001", left.getResultStatus());
        assertEquals("", left.getResult());

        AlipayResult reordered = new AlipayResult("memo={处理中};result={x=1};resultStatus={8000}");
        assertEquals("8000", reordered.getResultStatus());
        assertEquals("x=1", reordered.getResult());

        assertNull(new AlipayResult(null).getResultStatus());
    }
}
