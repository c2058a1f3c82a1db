/*
 * JUnit 4 cases that fix which strings IdCardUtils.checkIdCard and ValidationUtil.isValidNumber
 * accept. Each case is a standalone assertion with no shared state, so cases can be added or
 * reordered without touching the others.
 */
package com.galvalix.app.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

// The real-name screen's ID-card check and the scan screen's bike-number check.
public class InputRulesTest {

    @Test
    public void idCardOf18DigitsNeedsItsCheckCodeAndARealBirthDate() {
        assertTrue(IdCardUtils.checkIdCard("11010519491231002X"));
        // A lowercase x in the check position is accepted the same as X.
        assertTrue(IdCardUtils.checkIdCard("11010519491231002x"));
        // A birth year as early as 1880 still passes.
        assertTrue(IdCardUtils.checkIdCard("440524188001010014"));
        assertFalse(IdCardUtils.checkIdCard("110105194912310021")); // wrong check code
        assertFalse(IdCardUtils.checkIdCard("110105194902300020")); // 30 February
        assertFalse(IdCardUtils.checkIdCard("11010519491231002"));  // 17 digits
        // Null must give false rather than throw.
        assertFalse(IdCardUtils.checkIdCard(null));
    }

    @Test
    public void idCardOf15DigitsIsTheOldFormWithoutCheckCode() {
        assertTrue(IdCardUtils.checkIdCard("110105491231002"));
        assertFalse(IdCardUtils.checkIdCard("110105491331002")); // month 13
        // The 15-digit form has no check character, so a trailing X fails.
        assertFalse(IdCardUtils.checkIdCard("11010549123100X"));
    }

    @Test
    public void bikeNumberIsTenDigits() {
        assertTrue(ValidationUtil.isValidNumber("1000000001"));
        // Nine digits fail, and so do ten characters that include a letter.
        assertFalse(ValidationUtil.isValidNumber("100000001"));
        assertFalse(ValidationUtil.isValidNumber("10000000a1"));
        assertFalse(ValidationUtil.isValidNumber(""));
        assertFalse(ValidationUtil.isValidNumber(null));
    }
}
