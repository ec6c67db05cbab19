package com.valsavel.chemistry.account;

import static org.junit.Assert.assertEquals;

import com.valsavel.chemistry.framework.KeyUtil;

import org.junit.Test;

/** The request sign header and the password login sends are real, stable digests (SHA-1, MD5 hex). */
public class KeyUtilTest {

	@Test
	public void signIsSha1HexAndEncryptIsMd5Hex() {
		// Fixed lower-case hex digests; a change of algorithm, charset or case fails here.
		assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", KeyUtil.sign("abc"));
		assertEquals("e99a18c428cb38d5f260853678922e03", KeyUtil.encrypt("abc123"));
		assertEquals(KeyUtil.encrypt("abc123"), KeyUtil.encrypt("abc123"));
	}
}
