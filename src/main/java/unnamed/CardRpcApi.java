package unnamed;

import com.alibaba.android.dingtalk.interactivecard.datacenter.models.CardRequestObject;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.InteractionResponseObject;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.InteractiveCardListObject;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.InteractiveCardObject;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.UserInteractionObject;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.InteractiveCardModel;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;

import java.util.ArrayList;
import java.util.List;

import imserver.CardServer;

/**
 * The interactive-card calls to the IM server, their answers turned into card objects.
 */
public final class CardRpcApi {

    private CardRpcApi() {
    }

    private abstract static class Forward<S, T> implements CardServer.Reply<S> {
        final ApiEventListener<T> listener;

        Forward(ApiEventListener<T> listener) {
            this.listener = listener;
        }

        abstract T convert(S result);

        @Override
        public void onResult(S result) {
            listener.onDataReceived(convert(result));
        }

        @Override
        public void onError(String code, String reason) {
            listener.onException(code, reason);
        }
    }

    private static Forward<List<InteractiveCardModel>, List<InteractiveCardObject>> cardList(
            ApiEventListener<List<InteractiveCardObject>> listener) {
        return new Forward<List<InteractiveCardModel>, List<InteractiveCardObject>>(listener) {
            @Override
            List<InteractiveCardObject> convert(List<InteractiveCardModel> result) {
                return InteractiveCardObject.fromIdl(result);
            }
        };
    }

    public static void getCard(long cardId, final ApiEventListener<InteractiveCardObject> listener) {
        List<Long> ids = new ArrayList<>();
        ids.add(cardId);
        CardServer.getCards(ids, new Forward<List<InteractiveCardModel>, InteractiveCardObject>(listener) {
            @Override
            InteractiveCardObject convert(List<InteractiveCardModel> result) {
                return result.isEmpty() ? null : InteractiveCardObject.fromIdl(result.get(0));
            }
        });
    }

    public static void getCardList(List<Long> cardIds, ApiEventListener<List<InteractiveCardObject>> listener) {
        CardServer.getCards(cardIds, cardList(listener));
    }

    public static void getCardListV2(List<CardRequestObject> requests, ApiEventListener<List<InteractiveCardObject>> listener) {
        List<Long> ids = new ArrayList<>();
        for (CardRequestObject request : requests) {
            if (request != null) {
                ids.add(request.cardInstanceId);
            }
        }
        CardServer.getCards(ids, cardList(listener));
    }

    public static void listMyInteractiveCards(long cursor, ApiEventListener<InteractiveCardListObject> listener) {
        CardServer.listCards(cursor, new Forward<CardServer.Page, InteractiveCardListObject>(listener) {
            @Override
            InteractiveCardListObject convert(CardServer.Page page) {
                InteractiveCardListObject list = new InteractiveCardListObject();
                list.cardList = InteractiveCardObject.fromIdl(page.cards);
                list.hasMore = page.hasMore;
                list.nextCursor = page.nextCursor;
                return list;
            }
        });
    }

    /**
     * A null interaction fails as the server would, with "400".
     */
    public static void sendInteractionRequest(UserInteractionObject interaction,
                                              ApiEventListener<InteractionResponseObject> listener) {
        if (interaction == null) {
            listener.onException("400", "no interaction");
            return;
        }
        CardServer.interact(interaction.cardInstanceId, interaction.actionId, interaction.value,
                new Forward<InteractiveCardModel, InteractionResponseObject>(listener) {
                    @Override
                    InteractionResponseObject convert(InteractiveCardModel card) {
                        InteractionResponseObject response = new InteractionResponseObject();
                        response.isSyncUpdateData = card != null;
                        response.interactiveCardObject = InteractiveCardObject.fromIdl(card);
                        return response;
                    }
                });
    }
}
