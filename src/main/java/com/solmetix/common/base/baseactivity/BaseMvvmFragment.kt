/*
 * Inflates a data-bound layout and attaches a view model that is resolved from the subclass's
 * second generic argument. onCreateView ties the binding to the fragment's lifecycle, obtains the
 * view model through initViewModel, and binds the model and the fragment (as click listener) to
 * whichever variable ids are non-null. The fragment is its own main-thread coroutine scope.
 * onDestroyView cancels only that scope's children, so jobs end with the view while the scope
 * stays usable for the next view.
 */
package com.solmetix.common.base.baseactivity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import java.lang.reflect.ParameterizedType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren

abstract class BaseMvvmFragment<DB: ViewDataBinding, VM: BaseMvvmViewModel>(
        private val layoutId: Int,
        private val viewModelVariableId: Int?,
        private val clickListenerVariableId: Int?
) : Fragment(), View.OnClickListener, CoroutineScope by MainScope() {
    private var cache: HashMap<*, *>? = null
    lateinit var viewModel: VM private set
    lateinit var dataBinding: DB private set

    /**
     * Index 1 of the direct superclass's type arguments is VM, and the provider is scoped to this
     * fragment. If the superclass is not parameterized, viewModel is never assigned and reading it
     * below throws.
     */
    open fun initViewModel(): VM {
        javaClass.genericSuperclass.let {
            if (it is ParameterizedType) {
                viewModel = ViewModelProviders.of(this, ViewModelFactory()).get(it.actualTypeArguments[1] as? Class<BaseMvvmViewModel> ?: BaseMvvmViewModel::class.java) as VM
            }
        }
        return viewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A layoutId of zero or less skips binding entirely, so dataBinding and viewModel stay
        // unset.
        return if (layoutId > 0) {
            dataBinding = DataBindingUtil.inflate(inflater, layoutId, container, false)
            dataBinding.lifecycleOwner = this
            viewModel = initViewModel()
            viewModelVariableId?.let { dataBinding.setVariable(it, viewModel) }
            clickListenerVariableId?.let { dataBinding.setVariable(it, this) }
            dataBinding.root
        } else {
            super.onCreateView(inflater, container, savedInstanceState)
        }
    }

    override fun onDestroyView() {
        coroutineContext.cancelChildren()
        super.onDestroyView()
        clearCache()
    }

    open fun clearCache() {
        cache?.clear()
    }

}
