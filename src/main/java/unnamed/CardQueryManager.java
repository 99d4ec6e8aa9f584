package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.android.dingtalk.interactivecard.Callback;
import com.alibaba.android.dingtalk.interactivecard.datacenter.datasource.IDataStrategy;
import com.alibaba.android.dingtalk.interactivecard.datacenter.datasource.remote.RemoteDataSourceRepository;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.InteractiveCardObject;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The interactive-card data center: the signed-in user's card store, and the remote repository
 * that registers the card push handlers and keeps the store current. A stored card gives way only
 * to a newer version.
 */
public class CardQueryManager {

    private static CardQueryManager instance;

    public final InteractiveCardDbSource dbSource = new InteractiveCardDbSource();
    public final LocalDataSource<InteractiveCardObject> localDataSource = new LocalDataSource<>(dbSource);
    public final RemoteDataSourceRepository remoteRepository;
    public final ExecutorService dbExecutor = Executors.newSingleThreadExecutor();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public CardQueryManager() {
        dbSource.setUpdateStrategy(new IDataStrategy<InteractiveCardObject>() {
            @Override
            public boolean update(InteractiveCardObject stored, InteractiveCardObject incoming) {
                return incoming.version > stored.version;
            }
        });
        remoteRepository = new RemoteDataSourceRepository(localDataSource);
    }

    public static synchronized CardQueryManager getInstance() {
        if (instance == null) {
            instance = new CardQueryManager();
        }
        return instance;
    }

    /**
     * The highest version among the stored cards (0 when there are none), read off the main
     * thread and answered on it.
     */
    public void queryMaxVersion(final Callback<Long> callback) {
        dbExecutor.execute(new Runnable() {
            @Override
            public void run() {
                final long max = dbSource.max("version");
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(max);
                    }
                });
            }
        });
    }
}
