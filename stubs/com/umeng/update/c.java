// Stand-in for the Umeng update SDK's update agent (obfuscated name c, as the app calls it).
package com.umeng.update;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Checks for a new version. There is no update server: the check answers "no update" (status 1)
 * unless {@link #setUpdate(o)} set one, in which case it answers status 0 with that response.
 * The answer goes to the listener on the main looper; with auto-popup on, an available update
 * also shows the update dialog.
 */
public final class c {
	private static boolean autoPopup = true;
	private static k listener;
	private static o pendingUpdate;

	private c() {
	}

	/** The update the next checks will find; null means none. */
	public static void setUpdate(o update) {
		pendingUpdate = update;
	}

	/** Whether an available update shows its dialog without the listener's help. */
	public static void d(boolean auto) {
		autoPopup = auto;
	}

	/** The listener told the result of each check; null for none. */
	public static void a(k l) {
		listener = l;
	}

	/** Starts an update check for the given context. */
	public static void c(final Context context) {
		final k l = listener;
		final boolean popup = autoPopup;
		final o update = pendingUpdate;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				int status = update == null ? 1 : 0;
				if (l != null) {
					l.a(status, update);
				}
				if (popup && update != null) {
					a(context, update);
				}
			}
		});
	}

	/** Shows the dialog that offers the given update. */
	public static void a(Context context, o response) {
		if (context == null || response == null) {
			return;
		}
		// Both buttons only close the dialog; Umeng's dialog starts the download.
		new AlertDialog.Builder(context)
				.setTitle("发现新版本")
				.setMessage("有新版本可用，是否更新？")
				.setPositiveButton("确定", null)
				.setNegativeButton("取消", null)
				.show();
	}
}
