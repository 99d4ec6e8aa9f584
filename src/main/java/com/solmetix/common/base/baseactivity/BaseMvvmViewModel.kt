/*
 * Base ViewModel that runs network requests in coroutines on a main-thread scope and reports to
 * the page through the SingleLiveEvent fields grouped in UIChange. Requests return BaseBean.
 * handleResponse treats any status other than 200 as a ResponseThrowable. The handleException
 * overloads turn failures into ResponseThrowable for an error callback and always run complete.
 * launchOnlyresult chains these into one call: block on IO, data unwrapped into success, failures
 * logged and passed to error. onCleared cancels the shared job, which ends every coroutine started
 * through launchUI.
 */
package com.solmetix.common.base.baseactivity

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.solmetix.common.R
import com.solmetix.common.enty.bean.BaseBean
import com.solmetix.common.event.SingleLiveEvent
import com.solmetix.common.http.exception.ExceptionEngine
import com.solmetix.common.http.neterror.ExceptionHandle
import com.solmetix.common.http.neterror.ResponseThrowable
import java.net.ConnectException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.HttpException
import unnamed.NativeBridge
import unnamed.LoadState

abstract class BaseMvvmViewModel : ViewModel(), LifecycleObserver {
    /*UI事件*/
    val uiChange by lazy { UIChange()}
    /**
     * 包含协程
     */
    private val job = SupervisorJob()
    /**
     * Main dispatcher plus a SupervisorJob, so a failing child coroutine does not cancel its
     * siblings, while cancelling job ends them all.
     */
    val scope = CoroutineScope(Dispatchers.Main+job)
    /**
     * Each event object is created lazily on first access, and the page observes these to show or
     * hide loading, toasts and load state.
     */
    inner class UIChange {
        //加载弹窗显示
        val showLoadingEvent by lazy { SingleLiveEvent<String>() }
        //加载弹窗消失
        val dismissLoadingEvent by lazy { SingleLiveEvent<Void>() }
        //toast用法
        val toastEvent by lazy { SingleLiveEvent<String>() }
        //动态加载页面状态事件 (the page's onMessage / onLoadStateChanged gets it)
        val toast by lazy { SingleLiveEvent<LoadState>() }
    }

    companion object {}

    /**
     * 状态码不是200时抛出ResponseThrowable，否则把data交给success
     */
    suspend fun <T> handleResponse(response: BaseBean<T>, success: suspend (T?) -> Unit) {
        // For example, status 404 with message "x" throws ResponseThrowable(404, "x") and success
        // is never called; the caller's catch turns it into an error callback.
        if (response.status != 200) {
            throw ResponseThrowable(response.status, response.message)
        }
        success(response.data)
    }
    /**
     * 执行请求，异常转换成ResponseThrowable交给error，最后总是执行complete
     */
    suspend fun handleException(
        block: suspend () -> Unit,
        error: suspend (ResponseThrowable) -> Unit,
        complete: suspend () -> Unit,
    ) {
        try {
            block()
        } catch (e: Throwable) {
            // Any Throwable from block is caught here and converted by ExceptionHandle, so error
            // always receives a ResponseThrowable.
            error(ExceptionHandle.handleException(e))
        } finally {
            complete()
        }
    }
    /**
     * 执行请求并把结果交给success，处理Http错误码，最后总是执行complete
     * @param block  执行的代码
     * @param success  成功回调
     * @param error  失败回调
     * @param complete 完成
     */
    suspend fun <T> handleException(
        block: suspend () -> BaseBean<T>,
        success: suspend (BaseBean<T>) -> Unit,
        error: suspend (ResponseThrowable) -> Unit,
        complete: suspend () -> Unit,
    ) {
        try {
            // A ResponseThrowable thrown by handleResponse inside success is caught by this same
            // catch.
            success(block())
        } catch (e: Throwable) {
            if (e is HttpException) {
                // These side effects run before error is called; other HTTP codes only reach
                // error.
                when (e.code()) {
                    // refreshToken is invoked with an empty JSONObject only when the bridge has
                    // one set; the safe call skips it when null.
                    401 -> NativeBridge.getInstance().refreshToken?.invoke(JSONObject())
                    403 -> uiChange.toastEvent.postValue("无访问权限")
                    500 -> uiChange.toastEvent.postValue("请求失败，请稍候再试！")
                }
            }
            // ResponseThrowables pass through unchanged so the server status and message are kept;
            // everything else is converted first.
            if (e is ResponseThrowable) {
                error(e)
            } else {
                error(ExceptionHandle.handleException(e))
            }
        } finally {
            complete()
        }
    }

    /**
     *  json转对象返回
     *  @param block  执行的代码
     */
    @ExperimentalCoroutinesApi
    fun <T> launchFlow(block: suspend () -> BaseBean<T>): Flow<BaseBean<T>> =
        flow {
            // retry(2) collects again only when the failure is a ConnectException, so block can
            // run up to three times in total, on IO because of flowOn.
            emit(block())
        }.retry(2) { e ->
            e is ConnectException
        }.flowOn(Dispatchers.IO).catch {
            // Any other failure, or a third ConnectException, becomes a BaseBean with status 999
            // and a message from ExceptionEngine, so collectors receive a value instead of an
            // exception.
            emit(BaseBean<T>().apply {
                status = 999
                message = ExceptionEngine.handleException(it)
            })
        }

    /**
     * @param block  执行的代码
     * @param success  成功回调
     * @param error 错误回调
     * @param isShowDialog 是否显示加载框
     * @param complete 完成
     */
    fun <T> launchOnlyresult(
            block: suspend () -> BaseBean<T>,
            success: (T?) -> Unit,
            error: (ResponseThrowable) -> Unit = {},
            isShowDialog: Boolean = true,
            complete: () -> Unit={},){
        // The show here and the dismiss in complete are both guarded by isShowDialog, so they stay
        // paired.
        if (isShowDialog) uiChange.showLoadingEvent.clear()
        launchUI {
            handleException(
                {
                    // Only block runs on IO; success, error and complete run on the Main scope.
                    withContext(Dispatchers.IO) { block() }
                },{
                    //请求成功
                     handleResponse(it){data->
                         success(data)
                     }
                },{
                    LogUtils.d("${it.code}:${it.errMsg}")
                    //网络错误
                    error(it)
            },{
                    // Runs after either success or error, because handleException calls complete
                    // in finally.
                    if (isShowDialog) uiChange.dismissLoadingEvent.clear()
                    complete()
            })
        }
    }

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }
    /**
     * 在UI协程作用域中执行block
     */
    fun launchUI( block: suspend () -> Unit) = scope.launch { block() }

    /**
     * Runs block on IO to obtain a LiveData and adds it as a source of result. Each emitted value
     * is forwarded to result, and a status of 401 also triggers the token refresh. If block
     * throws, result receives a BaseBean with status 999 and the api_error_message string.
     */
    private fun launch(showLoading: Boolean,result:MediatorLiveData<BaseBean<Any>> ,block: () -> LiveData<BaseBean<Any>>) {
        launchUI {
            if (showLoading) uiChange.showLoadingEvent.clear()
            try {
                val data = withContext(Dispatchers.IO) {
                    block()
                }
                result.addSource(data) {
                    if (it != null && it.status==401) {
                         NativeBridge.getInstance().refreshToken?.invoke(JSONObject())
                    }
                    result.value = it
                    // This dismiss runs for every emitted value whether or not showLoading was
                    // set.
                    uiChange.dismissLoadingEvent.clear()
                }
            } catch (e: Throwable) {
                if (showLoading)uiChange.dismissLoadingEvent.clear()
                e.printStackTrace()
                result.value = BaseBean<Any>().apply {
                    status = 999
                    message = StringUtils.getString(R.string.api_error_message)
                }
            }
        }
    }

    /**
     * Emits the response only when its status is 200. Statuses 401, 403 and 500 run their side
     * effects and emit nothing, and any other status also emits nothing. An Exception posts its
     * message as a toast, and finally pairs the dismiss with the show at the start.
     */
    private fun <T> launchFlowTest(
        showLoading: Boolean,
        block: suspend () -> BaseBean<T>,
    ): Flow<BaseBean<T>> = flow {
        try {
            if (showLoading) uiChange.showLoadingEvent.clear()
            val result = block()
            when (result.status) {
                200->{
                    emit(result)
                }
                401->{
                    NativeBridge.getInstance().refreshToken?.invoke(JSONObject())
                }
                403->{
                    uiChange.toastEvent.postValue("无访问权限")
                }
                500->{
                    uiChange.toastEvent.postValue("请求失败，请稍候再试！")
                }
            }
        } catch (e: Exception) {
            uiChange.toastEvent.postValue(e.message)
        } finally {
            if (showLoading) uiChange.dismissLoadingEvent.clear()
        }
    }

    /**
     * The default error posts "code:errMsg" as a toast. The loading dialog is off by default, and
     * complete runs after either outcome, dismissing the dialog when it was shown.
     */
    private fun launchGo(
        block: suspend () -> Unit,
        error: suspend (ResponseThrowable) -> Unit = {
            uiChange.toastEvent.postValue("${it.code}:${it.errMsg}")
        },
        isShowDialog: Boolean = false,
        complete: suspend () -> Unit = {},
    ) {
        if (isShowDialog) uiChange.showLoadingEvent.clear()
        launchUI {
            // withContext只返回block本身，block在当前协程中由handleException执行
            withContext(Dispatchers.IO) { block }.let { requestBlock ->    handleException(requestBlock,{ error(it) }){
                if (isShowDialog) uiChange.dismissLoadingEvent.clear()
                complete()}    }
        }
    }
}
