/*
 * Runs a subclass's fetch on the given executor and relays its success, failure or progress back
 * to callbacks on the Android main thread. execute builds an internal callback that wraps each
 * outcome in a Result and passes it to postResult, which posts a ResultDelivery to the main
 * handler. In async mode each outcome takes one more hop through the executor, so processResult
 * can rewrite it off the main thread. A 408 failure sets timedOut, after which postResult drops
 * every later result, while progress updates still get through.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.wukong.Callback;

import java.util.concurrent.Executor;

/**
 * An abstract class for async loading data.
 * 
 * @param <V> the params type
 * @param <T> the result type
 */
public abstract class AsyncLoadTask<V, T> {
	/**
	 * Shared by all tasks and bound to the main looper, so everything posted here runs on the UI
	 * thread.
	 */
	public final static Handler mainHandler = new Handler(Looper.getMainLooper());

	public final Callback<? super T> callback;
	public final Executor executor;
	// set once a "408" error arrives; later results are no longer delivered
	public boolean timedOut = false;
	public final boolean async;

	/**
	 * @param callback notify the result
	 * @param async   whether the process need be executed async
	 */
	public AsyncLoadTask(final Callback<? super T> callback, final boolean async, final Executor executor) {
		this.async = async;
		this.callback = callback;
		this.executor = executor;
	}
	
	/**
	 * The default passes null to fetch; subclasses that need input override it. It is called on
	 * the executor thread, not the caller's.
	 */
	public V getParams() {
		return null;
	}

	// hook for subclasses to adjust a result in async mode
	public Result processResult(Result result) {
		return result;
	}
	
	public void execute() {
		Trace trace = null;
		try {
			trace = DbLog.startTrace("[TAG] IMTask");

			executor.execute(new Runnable() {

				@Override
				public void run() {
					Callback<T> resultCallback = new Callback<T>() {

						@Override
						public void onException(final String code, final String message) {
							if (async) {
								Trace trace = null;
								try {
									trace = DbLog.startTrace("[TAG] IMTask exp");

									executor.execute(new Runnable() {

										@Override
										public void run() {
											Result result = new Result();
											result.success = false;
											result.code = code;
											result.message = message;
											result.cached = timedOut;

											result = processResult(result);

											// Posting before setting timedOut lets the 408 failure
											// itself reach the callback; only results that arrive
											// after it are dropped.
											postResult(result);

											if ("408".equals(code)) {
												timedOut = true;
											}

										}
									});
								} finally {
									DbLog.endTrace(trace);

								}
							} else {
								// Sync branch: there is no second executor hop and no
								// processResult call, so an override of processResult only affects
								// async tasks.
								Result result = new Result();
								result.success = false;
								result.code = code;
								result.message = message;
								result.cached = timedOut;

								postResult(result);

								if ("408".equals(code)) {
									timedOut = true;
								}
							}

						}

						@Override
						public void onSuccess(final T data) {
							if (async) {
								Trace trace = null;
								try {
									trace = DbLog.startTrace("[TAG] IMTask suc");

									executor.execute(new Runnable() {

										@Override
										public void run() {
											Result result = new Result();
											result.success = true;
											result.code = "200";
											result.data = data;
											result.cached = timedOut;

											result = processResult(result);

											postResult(result);

										}
									});
								} finally {
									DbLog.endTrace(trace);

								}
							} else {
								Result result = new Result();
								result.success = true;
								result.code = "200";
								result.data = data;
								result.cached = timedOut;

								postResult(result);
							}
						}

						@Override
						public void onProgress(final T data, final int progress) {
							// Progress skips postResult, so it is delivered even after a timeout.
							mainHandler.post(new Runnable() {

								@Override
								public void run() {
									if (callback != null) {
										callback.onProgress(data, progress);
									}
								}
							});
						}
					};

					// Called from the executor thread. Which thread later invokes resultCallback
					// depends on the subclass; the main-thread post covers each case.
					AsyncLoadTask.this.fetch(getParams(), resultCallback);
				}
			});
		} finally {
			DbLog.endTrace(trace);

		}

	}

	public abstract void fetch(V params, Callback<T> callback);

	public final void postResult(final Result result) {
		// Checked when the result is posted, not when it runs, so a result already queued on the
		// main handler is still delivered.
		if (!timedOut) {
			mainHandler.post(new ResultDelivery(result));
		}
	}

	public class Result {
		public T data;
		public boolean success;
		public String code;
		public String message;
		public boolean cached;
	}

	public class ResultDelivery implements Runnable {
		public final Result result;

		public ResultDelivery(Result result) {
			this.result = result;
		}

		@Override
		public void run() {
			// A null callback means the outcome is dropped without notice.
			if (result.success) {
				if (callback != null) {
					callback.onSuccess(result.data);
				}
			} else {
				if (callback != null) {
					callback.onException(result.code, result.message);
				}
			}
		}
	}
}
