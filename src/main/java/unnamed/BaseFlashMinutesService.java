package unnamed;

import com.alibaba.dingtalk.flashminutes.engine.IFlashMinutes;

/** A service of one minutes document, alive until the document's page goes away. */
public class BaseFlashMinutesService {
    public IFlashMinutes flashMinutes;

    public BaseFlashMinutesService(IFlashMinutes flashMinutes) {
        this.flashMinutes = flashMinutes;
    }

    public void onDestroy() {
        flashMinutes = null;
    }
}
