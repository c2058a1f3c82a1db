/*
 * Fixes PayResult's charge type to WechatPay from the dto package.
 */
package com.galvalix.app.model.dto.pay;

import com.galvalix.app.model.dto.WechatPay;

public class WxPayResult extends PayResult<WechatPay> {
}
