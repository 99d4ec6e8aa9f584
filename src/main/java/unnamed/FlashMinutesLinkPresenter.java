package unnamed;

import com.alibaba.dingtalk.flashminutes.detail.link.IFlashMinutesLinkContract;
import com.alibaba.dingtalk.flashminutes.engine.FlashMinutesEngine;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesLinkModel;

/**
 * Asks the minutes service to make or delete the minutes document and to delete links, and tells
 * the links tab the answer while it is there. No answer is an error of the service.
 */
public class FlashMinutesLinkPresenter {

    public final IFlashMinutesLinkContract.IFlashMinutesLinkView view;

    public FlashMinutesLinkPresenter(IFlashMinutesLinkContract.IFlashMinutesLinkView view) {
        this.view = view;
    }

    public void createMinutesDoc() {
        FlashMinutesEngine.getInstance().createMinutesDoc(response -> {
            if (!view.isActive()) {
                return;
            }
            if (response == null) {
                view.onServiceError();
            } else {
                view.createMinutesDocSuccess(response);
            }
        });
    }

    public void deleteConfSummary() {
        FlashMinutesEngine.getInstance().deleteMinutesDoc(response -> {
            if (!view.isActive()) {
                return;
            }
            if (response == null) {
                view.onServiceError();
            } else {
                view.deleteConfSummarySuccess(response);
            }
        });
    }

    public void deleteLink(final MinutesLinkModel model) {
        FlashMinutesEngine.getInstance().deleteLink(model, response -> {
            if (!view.isActive()) {
                return;
            }
            if (response == null) {
                view.onServiceError();
            } else {
                view.deleteLinkSuccess(model, response);
            }
        });
    }

    /**
     * The minutes document and other links alike are deleted as links.
     */
    public void deleteLinkV2(MinutesLinkModel model) {
        deleteLink(model);
    }
}
