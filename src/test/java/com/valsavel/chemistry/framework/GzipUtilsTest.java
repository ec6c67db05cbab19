package com.valsavel.chemistry.framework;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

/** The stored user info and search history are gzip bytes written and read back through these. */
public class GzipUtilsTest {

	@Test
	public void compressedBytesDecompressToTheSource() throws Exception {
		// Non-ASCII text makes the round trip cover multi-byte UTF-8, not just ASCII.
		byte[] source = "{\"nickname\":\"化工\",\"mobile\":\"13800000000\"}".getBytes("UTF-8");
		assertArrayEquals(source, GzipUtils.decompress(GzipUtils.compress(source, true)));
	}

	@Test
	public void compressWithoutGzipKeepsTheSourceAndNullDecompressesToNull() throws Exception {
		byte[] source = {1, 2, 3};
		// With gzip off, compress hands back the very same array, not a copy.
		assertSame(source, GzipUtils.compress(source, false));
		assertNull(GzipUtils.decompress(null));
	}
}
