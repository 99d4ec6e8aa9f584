/*
 * Serves a photo viewer by splitting an ordered list of file identifiers into three windows around
 * a target: previous, initial and next. fetchPhotoObjects loads the initial window and marks the
 * target as selected. fetchPrePhotoObjects and fetchNextPhotoObjects each load up to three
 * identifiers from the edge nearest the current window and shrink their list on success. All three
 * fetch methods go through fetchPhotosImpl, which loads models with the shared source parameter
 * and converts them to photo objects. init must run before any fetch, and each direction allows
 * one request at a time.
 */
package com.alibaba.dingtalk.cspace.data;

import androidx.annotation.NonNull;

import com.alibaba.alimei.cspace.model.DentryModel;
import com.alibaba.dingtalk.cspacebase.idl.model.CSpaceSourceParam;
import com.alibaba.dingtalk.cspacebase.model.DentryIdentifier;
import com.alibaba.laiwang.photokit.browser.PagingPhotoObjectsFetcher;
import com.alibaba.wukong.Callback;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.DentryLoader;
import unnamed.DentryUtils;
import unnamed.ItemSlots;
import unnamed.PhotoCallbacks;
import unnamed.PhotoObject;

public class CsPagingPhotoObjectsFetcher implements PagingPhotoObjectsFetcher {

    private static final long serialVersionUID = -2049344345786491043L;

    /**
     * INIT_NUM / 2 is the number of neighbours kept on each side of the target in the initial
     * window, which is 1 here. PRELOAD_NUM caps how many identifiers one paging request loads.
     */
    private final int INIT_NUM = 3;
    private final int PRELOAD_NUM = 3;
    private CSpaceSourceParam mSourceParam;

    /**
     * There is one flag per direction. Each is set before loading and cleared on success or
     * failure, so a second request in the same direction fails at once with code -1.
     */
    private boolean mIsFetching;
    private boolean mIsFetchingPre;
    private boolean mIsFetchingNext;

    /**
     * This is the target's position inside the initial window, handed to the viewer as the
     * selected index.
     */
    private int mInitIndex;
    /**
     * These three lists are assigned only by init, so init must run before any fetch method.
     */
    @NonNull
    private ArrayList<DentryIdentifier> mPreImageIdentifiers;
    @NonNull
    private ArrayList<DentryIdentifier> mInitImageIdentifiers;
    @NonNull
    private ArrayList<DentryIdentifier> mNextImageIdentifiers;


    @Override
    public void fetchNextPhotoObjects(final Callback<ItemSlots> callback) {
        if (mIsFetchingNext) {
            PhotoCallbacks.fail(callback, "-1", "is fetching next");
            return;
        }
        if (CollectionUtils.isEmpty(mNextImageIdentifiers)) {
            PhotoCallbacks.fail(callback, "-1", "next empty");
            return;
        }
        mIsFetchingNext = true;

        // The request takes the identifiers nearest the current window. With 5 pending, ids 0..2
        // load, and on success the list becomes the former 3..4.
        final int count = Math.min(mNextImageIdentifiers.size(), PRELOAD_NUM);
        fetchPhotosImpl(
                mNextImageIdentifiers.subList(0, count),
                new Callback<ItemSlots>() {
                    @Override
                    public void onSuccess(ItemSlots itemSlots) {
                        PhotoCallbacks.success(callback, itemSlots);
                        // Copying into a new ArrayList detaches the remainder from the sublist
                        // view that was handed to the loader. On failure the list is left as it
                        // was, so a retry loads the same ids. The caller is notified before this
                        // trim and before the flag clears.
                        mNextImageIdentifiers = new ArrayList<>(mNextImageIdentifiers.subList(count, mNextImageIdentifiers.size()));
                        mIsFetchingNext = false;
                    }

                    @Override
                    public void onProgress(ItemSlots itemSlots, int progress) {
                    }

                    @Override
                    public void onException(String code, String reason) {
                        PhotoCallbacks.fail(callback, code, reason);
                        mIsFetchingNext = false;
                    }
                }
        );
    }

    @Override
    public void fetchPhotoObjects(final Callback<ItemSlots> callback) {
        if (mIsFetching) {
            PhotoCallbacks.fail(callback, "-1", "is fetching");
            return;
        }
        mIsFetching = true;

        fetchPhotosImpl(
                mInitImageIdentifiers,
                new Callback<ItemSlots>() {
                    @Override
                    public void onSuccess(ItemSlots itemSlots) {
                        // The null check protects the selected-index assignment when the result
                        // carries no slots object.
                        if (itemSlots != null) itemSlots.selectedIndex = mInitIndex;
                        PhotoCallbacks.success(callback, itemSlots);
                        mIsFetching = false;
                    }

                    @Override
                    public void onProgress(ItemSlots itemSlots, int progress) {
                    }

                    @Override
                    public void onException(String code, String reason) {
                        PhotoCallbacks.fail(callback, code, reason);
                        mIsFetching = false;
                    }
                }
        );
    }

    @Override
    public void fetchPrePhotoObjects(final Callback<ItemSlots> callback) {
        if (mIsFetchingPre) {
            PhotoCallbacks.fail(callback, "-1", "is fetching pre");
            return;
        }
        if (CollectionUtils.isEmpty(mPreImageIdentifiers)) {
            PhotoCallbacks.fail(callback, "-1", "pre empty");
            return;
        }
        mIsFetchingPre = true;

        // Previous identifiers are consumed from the end, which sits next to the current window.
        // With 4 pending, startIndex is 1, ids 1..3 load, and on success only id 0 remains.
        final int startIndex = Math.max(mPreImageIdentifiers.size() - PRELOAD_NUM, 0);
        fetchPhotosImpl(
                mPreImageIdentifiers.subList(startIndex, mPreImageIdentifiers.size()),
                new Callback<ItemSlots>() {
                    @Override
                    public void onSuccess(ItemSlots itemSlots) {
                        PhotoCallbacks.success(callback, itemSlots);
                        mPreImageIdentifiers = new ArrayList<>(mPreImageIdentifiers.subList(0, startIndex));
                        mIsFetchingPre = false;
                    }

                    @Override
                    public void onProgress(ItemSlots itemSlots, int progress) {
                    }

                    @Override
                    public void onException(String code, String reason) {
                        PhotoCallbacks.fail(callback, code, reason);
                        mIsFetchingPre = false;
                    }
                }
        );
    }

    /**
     * Loads the given identifiers and reports one ItemSlots holding a photo object per loaded
     * model. Loader progress is ignored, and failures pass their code and reason through
     * unchanged.
     */
    private void fetchPhotosImpl(@NonNull List<DentryIdentifier> dentryIdentifiers, @NonNull final Callback<ItemSlots> callback) {
        DentryLoader.load(dentryIdentifiers, mSourceParam, new Callback<List<DentryModel>>() {
            @Override
            public void onSuccess(List<DentryModel> objList) {
                PhotoObject[] objs = null;
                // A null or empty result yields slots whose items array is null rather than empty.
                // Otherwise each model becomes a PhotoObject of its identifier and URL, in the
                // loader's order.
                if (!CollectionUtils.isEmpty(objList)) {
                    objs = new PhotoObject[objList.size()];

                    for (int i = 0; i < objList.size(); i++) {
                        objs[i] = new PhotoObject(DentryUtils.toIdentifier(objList.get(i), null, mSourceParam), DentryUtils.getUrl(objList.get(i)));
                    }
                }
                ItemSlots slots = new ItemSlots();
                slots.items = objs;
                callback.onSuccess(slots);
            }

            @Override
            public void onProgress(List<DentryModel> dentryModels, int progress) {
            }

            @Override
            public void onException(String code, String reason) {
                callback.onException(code, reason);
            }
        }).start();

    }

    public void init(@NonNull List<DentryIdentifier> dentryIdentifiers, int targetIndex) {
        // An out-of-range target falls back to 0, which includes any target in an empty list. An
        // empty list then leaves all three windows empty, because endTarget becomes -1.
        if (targetIndex < 0 || targetIndex >= dentryIdentifiers.size()) {
            targetIndex = 0;
        }

        // With 10 ids and target 5, firstTarget is 4, endTarget is 6 and mInitIndex is 1, so
        // previous holds 0..3, initial holds 4..6 and next holds 7..9. With target 0, the initial
        // window shrinks to 0..1 and mInitIndex is 0.
        int firstTarget = Math.max(0, targetIndex - INIT_NUM / 2);
        int endTarget = Math.min(targetIndex + INIT_NUM / 2, dentryIdentifiers.size() - 1);
        mInitIndex = targetIndex - firstTarget;

        mPreImageIdentifiers = new ArrayList<>(dentryIdentifiers.subList(0, firstTarget));
        mInitImageIdentifiers = new ArrayList<>(dentryIdentifiers.subList(firstTarget, endTarget + 1));
        mNextImageIdentifiers = new ArrayList<>(dentryIdentifiers.subList(endTarget + 1, dentryIdentifiers.size()));
    }

    /**
     * The source parameter is read at fetch time by the loader and by the conversion back to
     * identifiers, so it must be set before fetching.
     */
    public void setSourceParam(CSpaceSourceParam mSourceParam) {
        this.mSourceParam = mSourceParam;
    }
}
