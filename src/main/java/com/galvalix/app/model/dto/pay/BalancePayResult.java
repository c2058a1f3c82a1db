/*
 * Fixes PayResult's charge type to String and adds no members.
 */
package com.galvalix.app.model.dto.pay;

public class BalancePayResult extends PayResult<String> {
}
