package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.OperableUI;
import com.solmetix.common.http.exception.ApiException;
import com.solmetix.common.http.exception.ExceptionEngine;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

/**
 * Receives the reply of one request that a presenter starts. While the request runs, the
 * presenter's view shows its loading state (unless isShowLoading says no); a failure is told to
 * the user in a toast (unless showErrorToast says no): the server's own message for a refused
 * request, a plain description for a network or parse failure. Subclasses call super first.
 */
public class ApiObserver<T> implements SingleObserver<T> {
    public final BasePresenter<?> presenter;
    public boolean loading;

    public ApiObserver(BasePresenter<?> presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Disposing through the presenter (a newer request, or the page's end) also ends the
        // loading state that this request holds.
        presenter.addDisposable(Disposables.fromAction(() -> {
            d.dispose();
            endLoading(false);
        }));
        OperableUI ui = ui();
        if (ui != null && isShowLoading()) {
            loading = true;
            ui.setLoadingIndicator(true, false);
        }
    }

    @Override
    public void onSuccess(T t) {
        endLoading(true);
    }

    @Override
    public void onError(Throwable e) {
        endLoading(false);
        if (showErrorToast()) {
            String message = errorMessage(e);
            if (!TextUtils.isEmpty(message)) {
                ToastUtils.showShort(message);
            }
        }
    }

    /**
     * Whether the view shows its loading state while this request runs.
     */
    public boolean isShowLoading() {
        return true;
    }

    /**
     * Whether a failure is shown to the user in a toast.
     */
    public boolean showErrorToast() {
        return true;
    }

    public static String errorMessage(Throwable e) {
        if (e instanceof ApiException) {
            return e.getMessage();
        }
        return ExceptionEngine.INSTANCE.handleException(e);
    }

    public final void endLoading(boolean success) {
        if (loading) {
            loading = false;
            OperableUI ui = ui();
            if (ui != null && ui.isActive()) {
                ui.setLoadingIndicator(false, success);
            }
        }
    }

    public final OperableUI ui() {
        Object view = presenter.getView();
        return view instanceof OperableUI ? (OperableUI) view : null;
    }
}
