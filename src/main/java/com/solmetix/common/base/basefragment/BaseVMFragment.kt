/*
 * Creates the binding and the view model as early as onAttach, then hands that binding's root back
 * from onCreateView. When the first generic argument is not a concrete binding class, it falls
 * back to plain inflation instead. When a refresh-layout id is given, pull-to-refresh resets
 * paging and load-more passes the current page to loadMore until maxPage is passed. onViewCreated
 * subscribes to the view model's loading, toast and message events, and loading is shown by a host
 * BaseMvvmActivity. onDestroy cancels the coroutine scope and releases the binding.
 */
package com.solmetix.common.base.basefragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.blankj.utilcode.util.ToastUtils
import com.solmetix.common.base.baseactivity.BaseMvvmActivity
import com.solmetix.common.base.baseactivity.BaseMvvmViewModel
import com.solmetix.common.base.baseactivity.ViewModelFactory
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import java.lang.reflect.ParameterizedType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import unnamed.LayoutIds
import unnamed.LoadState

/**
 *@Description 创建BaseVMFragment
 */
abstract class BaseVMFragment<DB: ViewDataBinding, VM: BaseMvvmViewModel>(
        private val layoutId: Int,
        private val viewModelVariableId: Int?,
        private val clickListenerVariableId: Int?,
        private val smartRefreshId: Int?=null
):Fragment(),View.OnClickListener, CoroutineScope by MainScope(){
    private var cache: HashMap<*, *>? = null
    lateinit var viewModel: VM private set
    private var refreshLayout : SmartRefreshLayout? = null
    var dataBinding: DB? = null
        private set
    private val emptyView: View by lazy { layoutInflater.inflate(LayoutIds.common_layout_empty, null, false)}
    /**
     * Type argument 1 is VM. The provider is scoped to this fragment, so it returns the same
     * instance while the fragment lives.
     */
    private fun initViewModel(){
        javaClass.genericSuperclass.let {
            if(it is ParameterizedType){
                viewModel = ViewModelProviders.of(this, ViewModelFactory()).get(
                        it.actualTypeArguments[1] as? Class<BaseMvvmViewModel> ?: BaseMvvmViewModel::class.java) as VM
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewModel()
        // Registering the model as an observer lets it receive this fragment's lifecycle events.
        lifecycle.addObserver(viewModel)
        // Both casts throw unless this class directly extends BaseVMFragment with a plain class as
        // its first argument.
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        val bindingClass = type as Class<*>
        // 仅当第一个泛型参数是具体的 ViewDataBinding 子类时才在此创建绑定
        if (ViewDataBinding::class.java != bindingClass && ViewDataBinding::class.java.isAssignableFrom(bindingClass)) {
            // Inflated without a parent because no container exists yet in onAttach.
            dataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, null, false)
            dataBinding?.lifecycleOwner = this
            viewModelVariableId?.let { dataBinding?.setVariable(it, viewModel) }
            clickListenerVariableId?.let { dataBinding?.setVariable(it, this) }
            smartRefreshId?.let {
                val byId: SmartRefreshLayout? = dataBinding?.root?.findViewById(it)
                byId?.setOnRefreshListener { onRefresh(it) }
                byId?.setOnLoadMoreListener(object : OnLoadMoreListener {
                    override fun onLoadMore(it: RefreshLayout) {
                        // 已超过最大页数时不再加载
                        if (page - 1 >= maxPage){
                            it.finishLoadMoreWithNoMoreData()
                            return
                        }
                        loadMore(it, page)
                    }
                })
                refreshLayout = byId
            }
        }
    }

    /**
     * Resets page to firstPage (1), so overrides should call super before reloading.
     */
    open fun onRefresh(it: RefreshLayout?){
        page = firstPage
    }

    /**
     * The default does nothing. Subclasses fetch pageNo and then finish the given layout.
     */
    open fun loadMore(refreshLayout: RefreshLayout, pageNo: Int){}

    private var page : Int = 1
    private val firstPage = 1
    /**
     * With the default Int.MAX_VALUE and page starting at 1, the check in onLoadMore never stops
     * loading.
     */
    private var maxPage : Int = Int.MAX_VALUE
    protected var pageSize = 20

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding from onAttach is reused, and invalidateAll forces every expression to be
        // re-evaluated for this new view.
        return if (dataBinding != null) {
            dataBinding?.invalidateAll()
            dataBinding?.root
        } else {
            // Without a binding, the layout is inflated normally and attached by the fragment
            // manager rather than here.
            inflater.inflate(layoutId, container, false)
        }
    }

    override fun onDestroy() {
        // This cancels the whole scope, so coroutines launched after this point start already
        // cancelled.
        this.cancel()
        if (dataBinding != null) {
            dataBinding?.unbind()
            dataBinding = null
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops any loading indicator that is still running when the view goes away.
        hideLoading()
        dataBinding?.unbind()
        clearCache()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeLiveData()
        initData()
    }

    open fun clearCache() {
        cache?.clear()
    }

    abstract fun initData()

    /**
     * The activity indicator is dismissed only when the host is a BaseMvvmActivity. The refresh
     * and load-more animations are finished either way.
     */
    private fun hideLoading() {
        (activity as? BaseMvvmActivity<*, *>)?.finishLoading()
        refreshLayout?.finishRefresh()
        refreshLayout?.finishLoadMore()
    }

    /**
     * Observers bound to viewLifecycleOwner are removed with the view, so re-subscribing in each
     * onViewCreated never stacks duplicates.
     */
    private fun observeLiveData() {
        viewModel.uiChange.showLoadingEvent.observe(viewLifecycleOwner, Observer {
            showLoading()
        })
        viewModel.uiChange.dismissLoadingEvent.observe(viewLifecycleOwner, Observer {
            hideLoading()
        })
        viewModel.uiChange.toastEvent.observe(viewLifecycleOwner, Observer {
            ToastUtils.showShort(it)
        })
        viewModel.uiChange.toast.observe(viewLifecycleOwner, Observer {
            // Null messages are dropped before onMessage is called.
            it?.let { onMessage(it) }
        })
    }

    /**
     * The default ignores the message, so subclasses override this to react to load states.
     */
    open fun onMessage(msg: LoadState) {
    }

    /**
     * This has no effect when the host is not a BaseMvvmActivity.
     */
    private fun showLoading() {
        (activity as? BaseMvvmActivity<*, *>)?.showLoading()
    }

}
