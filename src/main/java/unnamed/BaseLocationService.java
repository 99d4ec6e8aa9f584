package unnamed;

import android.content.Context;

import com.alibaba.android.rimet.DtLocationCallback;

/** A location service of the host: one position, or positions until stopped, under its name. */
public abstract class BaseLocationService {
    public abstract void getCurrentLocation(Context context, String str, LocationOptions options, DtLocationCallback callback);

    public abstract String getServiceName();

    public abstract void stopPersistentLocation(String str);

    public abstract void startPersistentLocation(Context context, String str, LocationOptions options, DtLocationCallback callback);
}
