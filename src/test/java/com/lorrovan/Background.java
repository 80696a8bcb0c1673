package com.lorrovan;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.Backend;

import com.obnetra.lorrovan.webservice;

import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Test helper: starts the backend stand-in for the app, and runs the app's AsyncTasks on a
 * background thread that the test steps.
 */
public class Background {

	private static PausedExecutorService executor;

	/** Starts the backend on a free port and points the app at it. */
	public static Backend backend() throws Exception {
		// Port 0 lets the backend take a free port, which port() then reports.
		Backend backend = Backend.start(0);
		// The URL ends with a slash because invokeWebMethod appends the method name.
		webservice.URL = "http://localhost:" + backend.port() + "/";
		executor = new PausedExecutorService();
		// AsyncTasks queue on this executor and run only when settle drains it.
		ShadowPausedAsyncTask.overrideExecutor(executor);
		return backend;
	}

	/** Runs the queued AsyncTasks, and what they post to the main thread, until none are left. */
	public static void settle() {
		do {
			// Idles first because main-thread work may queue tasks. The loop repeats because a
			// finished task can post work that queues another.
			shadowOf(Looper.getMainLooper()).idle();
		} while (executor.runAll() > 0);
	}

	public static String call(String method, String json) throws Exception {
		return webservice.invokeWebMethod(json, method, "json");
	}
}
