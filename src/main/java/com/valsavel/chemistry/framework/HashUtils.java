/*
 * Collects independent hash functions over strings, char arrays, byte arrays and ints. Only
 * combinedHash64 and combinedHashHex call other members, building on fnv1aMixStringHash. Results
 * are reduced in different ways: checksumMod and hashModulo take a remainder by tableSize,
 * maskHash and tableHash AND with the caller's shift value, several clear the sign bit with
 * 0x7FFFFFFF, and the rest can return negative numbers. The only shared state is SHIFT and MASK,
 * read by fnv1Hash.
 */
package com.valsavel.chemistry.framework;

/**
 * Hash算法
 *
 */
class HashUtils {
	// 求和取模Hash
	public static int checksumMod(String key, int tableSize) {
		// The length plus the sum of the char codes, e.g. "ab" with tableSize 10 gives (2 + 97 +
		// 98) % 10 = 7.
		int hash = key.length();
		for (int i = 0; i < key.length(); i++)
			hash += (int) key.charAt(i);
		return hash % tableSize;
	}

	// XOR Hash
	public static int hashModulo(String s, int tableSize) {
		int N = s.length();
		int hash = N;
		for (int i = 0; i < N; i++) {
			int c = (int) s.charAt(i);
			// Shifts left by 4, folds the top bits back with an arithmetic shift of 28, then mixes
			// in the char; the mask before the remainder keeps the index non-negative.
			hash = (hash << 4) ^ (hash >> 28) ^ c;
		}
		return (hash & 0x7FFFFFFF) % tableSize;
	}

	// One-at-a-time Hash
	public static int oneAtATimeHash(String str) {
		int hash = 0;
		for (int i = 0; i < str.length(); i++) {
			hash += str.charAt(i);
			hash += (hash << 10);
			hash ^= (hash >> 6);
		}
		hash += (hash << 3);
		hash ^= (hash >> 11);
		hash += (hash << 15);
		return hash;
	}

	// times33Hash
	public static int times33Hash(final String s) {
		int hash = 0;
		int N = s.length();
		for (int i = 0; i < N; i++) {
			int c = (int) s.charAt(i);
			hash = 33 * hash + c;
		}
		return hash;
	}

	// 对每个字符的每一位，为0时异或表中对应的值
	public static int maskHash(char[] c, int shift, int[] T) {
		int h = c.length;
		// Walks 8 bit slots per char, so T needs at least 8 * c.length entries; only the low 8
		// bits of each char are tested, and each clear bit XORs in its table entry.
		for (int i = 0; i < (c.length << 3); i += 8) {
			if ((c[i >> 3] & 1) == 0)
				h ^= T[i + 0];
			if ((c[i >> 3] & 2) == 0)
				h ^= T[i + 1];
			if ((c[i >> 3] & 4) == 0)
				h ^= T[i + 2];
			if ((c[i >> 3] & 8) == 0)
				h ^= T[i + 3];
			if ((c[i >> 3] & 16) == 0)
				h ^= T[i + 4];
			if ((c[i >> 3] & 32) == 0)
				h ^= T[i + 5];
			if ((c[i >> 3] & 64) == 0)
				h ^= T[i + 6];
			if ((c[i >> 3] & 128) == 0)
				h ^= T[i + 7];
		}
		// shift is applied as a bit mask, e.g. 0xFF keeps the low 8 bits.
		return h & shift;
	}

	// Zobrist Hashing
	public static int tableHash(char[] str, int shift, int[][] T) {
		int h = str.length;
		int i;
		for (i = 0; i < str.length; i++)
			h ^= T[i][str[i]];
		return h & shift;
	}

	// Fowler/Noll/Vo hash
	static int SHIFT = 0, MASK = 0x8765FED1;

	static public int fnv1Hash(byte[] buf) {
		final int P = 16777619;
		// 2166136261 and 16777619 are the 32-bit FNV offset basis and prime; the basis is written
		// as a long and narrowed because it exceeds Integer.MAX_VALUE.
		int hash = (int) 2166136261L;

		// Bytes are sign-extended before the XOR, so values above 0x7F also flip the upper bits;
		// this version multiplies before the XOR, while fnv1aMixHash XORs first.
		for (byte b : buf)
			hash = (hash * P) ^ b;
		if (SHIFT != 0)
			hash = (hash ^ (hash >> SHIFT)) & MASK;
		return hash;
	}

	public static int fnv1aMixHash(byte[] buf) {
		final int P = 16777619;
		int hash = (int) 2166136261L;

		for (byte b : buf)
			hash = (hash ^ b) * P;
		// These shift-add and shift-XOR steps spread changes in the low bits across the whole
		// word.
		hash += hash << 13;
		hash ^= hash >> 7;
		hash += hash << 3;
		hash ^= hash >> 17;
		hash += hash << 5;
		return hash;
	}

	public static int fnv1aMixStringHash(String buf) {
		final int P = 16777619;
		int hash = (int) 2166136261L;

		// XORs whole 16-bit chars, so for non-ASCII text the result differs from fnv1aMixHash over
		// the encoded bytes.
		for (int i = 0; i < buf.length(); i++)
			hash = (hash ^ buf.charAt(i)) * P;
		hash += hash << 13;
		hash ^= hash >> 7;
		hash += hash << 3;
		hash ^= hash >> 17;
		hash += hash << 5;
		return hash;
	}

	public static int integerMixHash(int hash) {
		hash += ~(hash << 15);
		// Uses unsigned shifts, so the sign bit is not copied downward as with >> in the functions
		// above.
		hash ^= (hash >>> 10);
		hash += (hash << 3);
		hash ^= (hash >>> 6);
		hash += ~(hash << 11);
		hash ^= (hash >>> 16);
		return hash;
	}

	// RS Hash Function
	public static int rsHash(String str) {
		int b = 378551;
		int a = 63689;
		int hash = 0;
		for (int i = 0; i < str.length(); i++) {
			hash = hash * a + str.charAt(i);
			// The multiplier changes each step, since a is multiplied by b after every char.
			a = a * b;
		}
		return (hash & 0x7FFFFFFF);
	}

	// MIX Hash Function
	public static int mixedXorHash(String str) {
		int hash = 1315423911;
		for (int i = 0; i < str.length(); i++)
			hash ^= ((hash << 5) + (int) str.charAt(i) + (hash >> 2));
		return (hash & 0x7FFFFFFF);
	}

	// ELF hash Hash Function
	public static int elfHash(String key) {
		int hash = 0;
		for (int i = 0; i < key.length(); i++) {
			hash = (hash << 4) + key.charAt(i);
			int high = hash & 0xF0000000;
			if (high != 0) {
				// When the top nibble is set, it is folded into bits 4 to 7 and then cleared,
				// keeping the hash within 28 bits.
				hash ^= high >> 24;
				hash &= 0x0FFFFFFF;
			}
		}
		return hash & 0x7FFFFFFF;
	}

	public static int elfHashMasked(String key) {
		int hash = 0;
		for (int i = 0; i < key.length(); i++) {
			hash = (hash << 4) + key.charAt(i);
			int high = hash & 0xF0000000;
			if (high != 0) {
				hash ^= high >> 24;
				// Clearing exactly the set top bits has the same effect as masking with
				// 0x0FFFFFFF, so this returns the same values as elfHash.
				hash &= ~high;
			}
		}
		return hash & 0x7FFFFFFF;
	}

	// times131Hash(Mono Hash)
	public static int times131Hash(String key) {
		int hash = 0;
		for (int i = 0; i < key.length(); i++) {
			hash = 131 * hash + (int) key.charAt(i);
		}
		return (hash & 0x7FFFFFFF);
	}

	// SDBMHash Hash
	public static int sdbmHash(String key) {
		int hash = 0;
		for (int i = 0; i < key.length(); i++) {
			hash = (int) key.charAt(i) + (hash << 6) + (hash << 16) - hash;
		}
		return (hash & 0x7FFFFFFF);
	}

	// DJBHash Hash

	public static int djb2Hash(String key) {
		int hash = 5381;
		for (int i = 0; i < key.length(); i++) {
			hash += (hash << 5) + key.charAt(i);
		}
		return (hash & 0x7FFFFFFF);
	}

	// SHIFT-XOR Hash
	public static int shiftXorHash(String key) {
		int hash = key.length();
		for (int i = 0; i < key.length(); i++) {
			int c = (int) key.charAt(i);
			hash = (hash << 5) ^ (hash >> 27) ^ c;
		}
		return (hash & 0x7FFFFFFF);
	}

	// ALTERNATINGHash
	public static int alternatingHash(String key) {
		int hash = 0;
		for (int i = 0; i < key.length(); i++) {
			// Even and odd positions use different shifts, and odd positions XOR in the complement
			// of their mix.
			if ((i & 1) == 0)
				hash ^= ((hash << 7) ^ key.charAt(i) ^ (hash >> 3));
			else
				hash ^= (~((hash << 11) ^ key.charAt(i) ^ (hash >> 5)));
		}
		return hash;
	}

	// mutiplication Hash
	public static int times31Hash(String key) {
		int hash = 0;
		for (int i = 0, n = key.length(); i < n; i++)
			hash = 31 * hash + key.charAt(i);
		return hash;
	}
	
	//Combine Strong Hash with Java Hash
	public static long combinedHash64(String data){
		// The Java hash fills the upper 32 bits; masking with 0xFFFFFFFFL stops the lower int's
		// sign extension from overwriting them.
		return (long) data.hashCode() << 32 |
			(fnv1aMixStringHash(data) & 0xFFFFFFFFL);
	}
	public static String combinedHashHex(String data){
		// Leading zeros are dropped, so the text is 1 to 16 hex digits long.
		return Long.toHexString(combinedHash64(data));
	}
}
