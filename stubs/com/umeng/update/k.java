// Stand-in for the Umeng update SDK's update result listener (obfuscated name k, as the app calls it).
package com.umeng.update;

/**
 * Told the result of an update check: 0 = an update is available (response describes it),
 * 1 = no update, 2 = no update check without Wi-Fi, 3 = timeout.
 */
public interface k {
	void a(int status, o response);
}
