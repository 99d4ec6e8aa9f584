/*
 * Wraps MutableLiveData so that each set value reaches observers at most once. setValue raises a
 * pending flag, and the wrapped observer forwards a value only if it can clear that flag first. A
 * value that has already been delivered is therefore not delivered again when an observer
 * re-subscribes.
 */
package com.solmetix.common.event

import android.util.Log
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**

 * description： SingleLiveEvent 如果我们不想数据被观测者”重新收到“ 就需要使用 SingleLiveEvent 类去二次处理 MutableLiveData
 *
 */

class SingleLiveEvent<T> : MutableLiveData<T>() {
    
    private val pending = AtomicBoolean(false)
    
    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.")
        }
        
        super.observe(
            owner,
            Observer { t ->
                if (pending.compareAndSet(true, false)) {
                    // With several observers, the first one to clear the flag gets the value and
                    // the rest skip it.
                    observer.onChanged(t)
                }
            }
        )
    }
    
    @MainThread
    override fun setValue(t: T?) {
        pending.set(true)
        super.setValue(t)
    }
    
    @MainThread
    fun clear() {
        // Goes through setValue, so the flag is raised and one observer receives null once.
        setValue(null)
    }
}
