/*
 * Declares one hook for handing an RxJava Disposable to its owner.
 */
package com.solmetix.common.base;

import androidx.annotation.NonNull;

import io.reactivex.disposables.Disposable;

public interface OperaDisposable {
    void addDisposable(@NonNull Disposable disposable);

}
