/*
 * Fixed retry policy with three retries, each waiting 2000 times the retry number: retry 1 waits
 * 2000 and retry 3 waits 6000.
 */
package unnamed;

import com.alibaba.android.dingtalk.feedscore.upload.RetryStrategy;

public class LinearRetryStrategy implements RetryStrategy {

    @Override
    public int retry() {
        return 3;
    }

    @Override
    public long getInterval(int retry) {
        return 2000 * retry;
    }
}
