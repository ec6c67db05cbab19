/*
 * Pins the exact accepted and rejected inputs of StringUtils' mobile and password checks, and the
 * exact output of formatNumber and formatMoney.
 */
package com.valsavel.chemistry.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The account screens' input checks and the number formats of the detail screens. */
public class StringUtilsTest {

	@Test
	public void mobileNumbersAreElevenDigitsWithAKnownPrefix() {
		for (String mobile : new String[] { "13800138000", "14700000000", "15912345678", "17012345678", "18600000000" }) {
			assertTrue(mobile, StringUtils.isMobileNumber(mobile));
		}
		// Rejected: prefixes 12 and 16, ten and twelve digits, a letter, and a leading space,
		// which shows the value is not trimmed.
		for (String mobile : new String[] { "12800138000", "16600000000", "1380013800", "138001380001", "1380013800a", " 13800138000" }) {
			assertFalse(mobile, StringUtils.isMobileNumber(mobile));
		}
	}

	@Test
	public void passwordsAreSixToSixteenLettersOrDigits() {
		// Lengths 6 and 16 pass while 5 and 17 fail, so both limits are inclusive; underscore,
		// space and non-ASCII letters are refused.
		assertTrue(StringUtils.isValidPassword("abc123"));
		assertTrue(StringUtils.isValidPassword("ABCdef0123456789"));
		assertFalse(StringUtils.isValidPassword("abc12"));
		assertFalse(StringUtils.isValidPassword("ABCdef01234567890"));
		assertFalse(StringUtils.isValidPassword("abc_123"));
		assertFalse(StringUtils.isValidPassword("abc 123"));
		assertFalse(StringUtils.isValidPassword("密码abc123"));
	}

	@Test
	public void formatNumberKeepsTwoDecimalsAndFormatMoneyDropsTrailingZeros() {
		assertEquals("12.50", StringUtils.formatNumber(12.5));
		assertEquals("3.00", StringUtils.formatNumber(3));
		assertEquals("1234.57", StringUtils.formatNumber(1234.567));
		assertEquals("12.5", StringUtils.formatMoney(12.5));
		// 3.001 comes out as 3, so a small fraction is rounded away before trailing zeros and the
		// point are dropped.
		assertEquals("3", StringUtils.formatMoney(3.001));
		assertEquals("100", StringUtils.formatMoney(100.0));
		assertEquals("0.05", StringUtils.formatMoney(0.05));
		assertEquals("", StringUtils.formatMoney(null));
	}
}
