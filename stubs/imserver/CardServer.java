/*
 * Stand-in for the IM server's interactive-card service, which can't be had: it keeps the cards
 * that business servers send to the signed-in user, gives each change a new version, pushes new
 * cards (topic "7", type 7060) and changes (type 7061) through the sync channel, answers the card
 * RPCs from what it keeps, and hands a user's action on a card to the card's business server.
 * Answers arrive asynchronously on the main thread, as the RPC layer delivers them.
 */
package imserver;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.InteractiveCardModel;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.InteractiveCardUpdateModel;
import com.alibaba.wukong.sync.SyncService;
import com.alibaba.wukong.sync.SyncType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class CardServer {

    /**
     * A card's business server: answers a user's action with the card's new data, or null to leave
     * the card as it is.
     */
    public interface BizServer {
        String onAction(InteractiveCardModel card, String actionId, String value);
    }

    public interface Reply<T> {
        void onResult(T result);

        void onError(String code, String reason);
    }

    /**
     * One page of the user's cards.
     */
    public static final class Page {
        public final List<InteractiveCardModel> cards = new ArrayList<>();
        public boolean hasMore;
        public long nextCursor;
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Map<Long, InteractiveCardModel> CARDS = new TreeMap<>();
    private static final Map<String, BizServer> BIZ_SERVERS = new TreeMap<>();
    private static long clock;
    public static int pageSize = 20;

    private CardServer() {
    }

    public static synchronized void registerBizServer(String name, BizServer server) {
        BIZ_SERVERS.put(name, server);
    }

    private static synchronized long nextVersion() {
        return ++clock;
    }

    private static InteractiveCardModel copy(InteractiveCardModel card) {
        InteractiveCardModel out = new InteractiveCardModel();
        out.cardInstanceId = card.cardInstanceId;
        out.miniAppId = card.miniAppId;
        out.cardData = card.cardData;
        out.privateCardData = card.privateCardData;
        out.version = card.version;
        out.distPlatform = card.distPlatform;
        out.platformBizId = card.platformBizId;
        out.widgetName = card.widgetName;
        out.updateStrategy = card.updateStrategy;
        out.bizServer = card.bizServer;
        out.createTime = card.createTime;
        out.uniqueKeyList = card.uniqueKeyList;
        out.extension = card.extension;
        out.atIdMapping = card.atIdMapping;
        return out;
    }

    /**
     * A business server sends a card; it is kept at a new version and pushed. Without push the
     * user is offline and only finds it by pulling.
     */
    public static InteractiveCardModel sendCard(InteractiveCardModel card, boolean push) {
        InteractiveCardModel kept = copy(card);
        synchronized (CardServer.class) {
            kept.version = nextVersion();
            CARDS.put(kept.cardInstanceId, kept);
        }
        if (push) {
            SyncService.getInstance().push(SyncType.SYNC_A, "7", 7060, Collections.singletonList(copy(kept)));
        }
        return copy(kept);
    }

    /**
     * A business server changes a card's data; the change is kept at a new version and pushed.
     */
    public static void updateCard(long cardId, String cardData, String privateCardData) {
        InteractiveCardUpdateModel update = new InteractiveCardUpdateModel();
        synchronized (CardServer.class) {
            InteractiveCardModel card = CARDS.get(cardId);
            if (card == null) {
                return;
            }
            card.version = nextVersion();
            card.cardData = cardData == null ? card.cardData : cardData;
            card.privateCardData = privateCardData == null ? card.privateCardData : privateCardData;
            update.cardInstanceId = cardId;
            update.cardData = card.cardData;
            update.privateCardData = card.privateCardData;
            update.version = card.version;
        }
        SyncService.getInstance().push(SyncType.SYNC_A, "7", 7061, Collections.singletonList(update));
    }

    private static <T> void answer(final Reply<T> reply, final T result, final String code, final String reason) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (code == null) {
                    reply.onResult(result);
                } else {
                    reply.onError(code, reason);
                }
            }
        });
    }

    /**
     * The cards asked for that exist, in the order asked.
     */
    public static synchronized void getCards(List<Long> cardIds, Reply<List<InteractiveCardModel>> reply) {
        List<InteractiveCardModel> found = new ArrayList<>();
        for (Long id : cardIds) {
            InteractiveCardModel card = id == null ? null : CARDS.get(id);
            if (card != null) {
                found.add(copy(card));
            }
        }
        answer(reply, found, null, null);
    }

    /**
     * The user's cards with a version above the cursor, oldest change first, a page at a time.
     */
    public static synchronized void listCards(long cursor, Reply<Page> reply) {
        List<InteractiveCardModel> newer = new ArrayList<>();
        for (InteractiveCardModel card : CARDS.values()) {
            if (card.version > cursor) {
                newer.add(copy(card));
            }
        }
        Collections.sort(newer, new Comparator<InteractiveCardModel>() {
            @Override
            public int compare(InteractiveCardModel a, InteractiveCardModel b) {
                return Long.compare(a.version, b.version);
            }
        });
        Page page = new Page();
        page.cards.addAll(newer.subList(0, Math.min(pageSize, newer.size())));
        page.hasMore = newer.size() > pageSize;
        page.nextCursor = page.cards.isEmpty() ? cursor : page.cards.get(page.cards.size() - 1).version;
        answer(reply, page, null, null);
    }

    /**
     * Hands the action to the card's business server; a new card data from it is kept at a new
     * version and comes back (null when nothing changed). An unknown card fails with "404".
     */
    public static void interact(long cardId, String actionId, String value, Reply<InteractiveCardModel> reply) {
        InteractiveCardModel card;
        BizServer server;
        synchronized (CardServer.class) {
            card = CARDS.get(cardId);
            server = card == null ? null : BIZ_SERVERS.get(card.bizServer);
        }
        if (card == null) {
            answer(reply, null, "404", "card not found");
            return;
        }
        String data = server == null ? null : server.onAction(copy(card), actionId, value);
        InteractiveCardModel changed = null;
        if (data != null) {
            synchronized (CardServer.class) {
                card.cardData = data;
                card.version = nextVersion();
                changed = copy(card);
            }
        }
        answer(reply, changed, null, null);
    }
}
