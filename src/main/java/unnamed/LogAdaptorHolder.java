package unnamed;

import com.huawei.appgallery.log.LogAdaptor;

/**
 * The one log adaptor that AppLogger writes through.
 */
public final class LogAdaptorHolder {

    public static final Object adaptor = new LogAdaptor();

    private LogAdaptorHolder() {
    }
}
