/*
 * Runs BackgroundTaskManager with a Recorder callback, whose three methods append pre, bg and the
 * result to one list, and checks the order of those calls. The tests poll up to 50 rounds of a 20
 * ms sleep plus an idle of the main looper, so work posted to the main thread gets to run. Polling
 * stops once three calls are in. The expected list fixes both the order and that no call repeats.
 */
package com.valsavel.chemistry.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BackgroundTaskManagerTest {

	/** Records the calls a task makes on its callback; preExecute's answer decides whether the task runs. */
	static class Recorder implements BackgroundTaskCallback<String> {
		/**
		 * Written from whichever thread each callback runs on, and read only after polling ends.
		 */
		final List<String> calls = new ArrayList<String>();
		final boolean run;

		Recorder(boolean run) {
			this.run = run;
		}

		public boolean preExecute(BackgroundTask<String> task, Integer taskId) {
			calls.add("pre" + taskId);
			return run;
		}

		public String doTaskInBackground(Integer taskId) {
			calls.add("bg" + taskId);
			return "done" + taskId;
		}

		public void onResult(Integer taskId, String result) {
			calls.add(result);
		}
	}

	private List<String> runTask(boolean run) throws Exception {
		Recorder recorder = new Recorder(run);
		new BackgroundTaskManager(RuntimeEnvironment.getApplication()).execute(recorder, 7);
		// About one second at most; each round drains the main looper.
		for (int i = 0; i < 50 && recorder.calls.size() < 3; i++) {
			Thread.sleep(20);
			ShadowLooper.idleMainLooper();
		}
		return recorder.calls;
	}

	@Test
	public void executeRunsTheCallbackInOrderAndHandsBackTheResult() throws Exception {
		assertEquals("[pre7, bg7, done7]", runTask(true).toString());
	}

	@Test
	public void aSecondStartOfARunningIdLeavesTheFirstToFinish() throws Exception {
		// Holds the first task inside doTaskInBackground until the second execute with the same id
		// has returned.
		CountDownLatch running = new CountDownLatch(1);
		Recorder recorder = new Recorder(true) {
			@Override
			public String doTaskInBackground(Integer taskId) {
				try {
					running.await();
				} catch (InterruptedException e) {
					throw new IllegalStateException(e);
				}
				return super.doTaskInBackground(taskId);
			}
		};
		BackgroundTaskManager manager = new BackgroundTaskManager(RuntimeEnvironment.getApplication());
		manager.execute(recorder, 7);
		try {
			manager.execute(recorder, 7);
		} finally {
			// Counting down in finally frees the first task even if the second execute throws, so
			// the test cannot hang on the latch.
			running.countDown();
		}
		for (int i = 0; i < 50 && recorder.calls.size() < 3; i++) {
			Thread.sleep(20);
			ShadowLooper.idleMainLooper();
		}
		// A single pre, bg, result sequence means the second start of id 7 did not run the
		// callback again.
		assertEquals("[pre7, bg7, done7]", recorder.calls.toString());
	}

	@Test
	public void aCallbackThatRefusesInPreExecuteGetsNoResult() throws Exception {
		// When preExecute answers false, the task must never reach onResult.
		List<String> calls = runTask(false);
		assertEquals("pre7", calls.get(0));
		assertFalse(calls.contains("done7"));
	}
}
