/*
 * Hosts one task screen whose layout depends on the integer "flag" extra. It places up to two
 * fragments into the offline and task-deal containers, loads details for the passed list item and
 * pushes them into the fragments that flag shows. Pressing commit validates the visible fragments,
 * collects their form values into one parameter map and sends it; flags 0 and 2 also file a
 * trouble report. Both replies count down the shared pendingCount, and the activity posts
 * "success" on RxBus and closes only when the count reaches zero. loadData places the fragments
 * before initData requests details.
 */
package com.solmetix.track.ui.mytask.taskdeal

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.XPopup
import com.solmetix.common.base.baseactivity.BaseMvvmActivity
import com.solmetix.track.BR
import com.solmetix.track.R
import com.solmetix.track.databinding.TrackActivityMytaskDealBinding
import com.solmetix.track.entity.CommitTroubleBean
import com.solmetix.track.entity.CommitTroubleResultBean
import com.solmetix.track.entity.MyTaskListBean
import com.solmetix.track.entity.TaskDetailsBean
import com.solmetix.track.ui.deviceservice.web_6088.Enter6088Activity
import com.solmetix.track.ui.mytask.taskdeal.deal.MyTaskDealFragment
import com.solmetix.track.ui.mytask.taskdeal.deal.details.TaskDealDetailsFragment
import com.solmetix.track.ui.mytask.taskdeal.offlinecase.OfflineCaseFragment
import com.solmetix.track.ui.mytask.taskdeal.offlinecase.details.OfflineCaseDetailsFragment
import com.solmetix.track.ui.mytask.taskdeal.voicedevice.MyTaskVoiceDeviceDealFragment
import unnamed.RxBus
import unnamed.UserSession
import unnamed.PopupImageLoader

/**
 * The lazy fragment fields keep one instance per role, so the instance placed by initFragments is
 * the same one that initData feeds and submit reads.
 */
class MyTaskDealActivity : BaseMvvmActivity<TrackActivityMytaskDealBinding, MyTaskDealModle>(R.layout.track_activity_mytask_deal,
    BR.viewModel,
    BR.clickListener,
    useCustomTitle = true) {
    // 离线案例
    private val offLineCaseFragment: OfflineCaseFragment by lazy { OfflineCaseFragment() }

    // 任务处理，这俩上下出现，可以同时存在
    private val myTaskDealFragment: MyTaskDealFragment by lazy { MyTaskDealFragment() }

    // 语音设备操作
    private val voiceDeviceDealFragment: MyTaskVoiceDeviceDealFragment by lazy { MyTaskVoiceDeviceDealFragment() }

    // 离线案例详情
    private val offLinCaseDetailsFragment: OfflineCaseDetailsFragment by lazy { OfflineCaseDetailsFragment() }

    // 任务详情
    private val taskDealDetailsFragment: TaskDealDetailsFragment by lazy { TaskDealDetailsFragment() }

    // 0 ：离线案例 + 任务处理
    // 1 ：任务处理
    // 2 ：离线案例 + 语音设备操作
    // 3 ：语音设备操作
    // 4 ：离线案例详情 + 任务详情
    // 5、6 ：任务详情
    // 7 ：离线案例详情 + 任务详情
    private val flag: Int by lazy { intent.getIntExtra("flag", 0) }

    /**
     * This is the caller's list item and may be null; when it or its id is null, no detail request
     * is made and no fragment receives details.
     */
    private val data: MyTaskListBean? by lazy { intent.getParcelableExtra("data") }

    /**
     * 将 troubleImg 字符串按逗号拆分为列表
     */
    private fun splitTroubleImages(troubleImg: String): List<String> {
        // For "a.jpg,b.jpg" this yields ["a.jpg", "b.jpg"]; a string without commas gives a
        // one-element list.
        return troubleImg.split(",")
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 监听提交问题上报
        viewModel.addTroubleResponse.observe(this, object : Observer<CommitTroubleResultBean?> {
            override fun onChanged(bean: CommitTroubleResultBean?) {
                // This shares its countdown with the submit observer. With flag 0, submit raises
                // pendingCount to 2, one reply lowers it to 1 and the other to 0, so the screen
                // closes after the last reply, whichever arrives first.
                pendingCount--
                if (pendingCount == 0) {
                    ToastUtils.showLong("提交成功")
                    RxBus.getDefault().post("success")
                    finish()
                }
            }
        })

        // 监听提交
        viewModel.submitResponse.observe(this, object : Observer<Any?> {
            override fun onChanged(bean: Any?) {
                // Flags 1 and 3 send only this request, so this reply alone takes pendingCount
                // from 1 to 0.
                pendingCount--
                if (pendingCount == 0) {
                    ToastUtils.showLong("提交成功")
                    RxBus.getDefault().post("success")
                    finish()
                }
            }
        })

        // 监听 6088 web版地址
        viewModel.config6088Response.observe(this, object : Observer<String?> {
            override fun onChanged(s: String?) {
                // Each emitted address opens Enter6088Activity, passing the value along as it
                // arrived.
                getIpBySegmentIdResult(s)
            }
        })
    }

    /**
     * The observer is registered before getTaskDetails is called, so the reply has a listener when
     * it arrives.
     */
    private fun initData() {
        // 监听 任务详情数据
        viewModel.detailsResponse.observe(this, object : Observer<TaskDetailsBean> {
            override fun onChanged(bean: TaskDetailsBean) {
                // The details are stored first because submit, commitTrouble and the image viewer
                // later read them from taskDetails.
                viewModel.taskDetails.set(bean)

                // These flag checks mirror initFragments, so details go only to fragments that
                // were actually placed.
                if (flag == 0 || flag == 2) {
                    offLineCaseFragment.setTaskDetails(bean)
                }

                if (flag == 0 || flag == 1) {
                    myTaskDealFragment.setTaskDetails(bean)
                }

                if (4 == flag) {
                    offLinCaseDetailsFragment.bindTaskDetails(bean)
                    taskDealDetailsFragment.showDetails(bean)
                } else if (5 == flag || 6 == flag) {
                    taskDealDetailsFragment.showDetails(bean)
                } else if (7 == flag) {
                    offLinCaseDetailsFragment.bindTaskDetails(bean)
                    taskDealDetailsFragment.showDetails(bean)
                }
            }
        })

        data?.id?.let {
            viewModel.getTaskDetails(it)
        }

        // This passes the flag, the intent and the list item to the view model, whatever their
        // values.
        viewModel.updateFlags(flag, intent, data)
    }

    private fun initFragments() {
        // Each when block checks flag on its own, so one flag can fill both containers. For
        // example, flag 0 puts the offline case in lay_fragment_offline and the task form in
        // lay_fragment_taskdeal, while flag 3 fills only the task-deal container. A flag outside 0
        // to 7 places nothing.
        when (flag) {
            0, 2 -> {
                switchFragment(offLineCaseFragment, R.id.lay_fragment_offline)
            }
        }

        when (flag) {
            0, 1 -> {
                switchFragment(myTaskDealFragment, R.id.lay_fragment_taskdeal)
            }
        }

        when (flag) {
            2, 3 -> {
                switchFragment(voiceDeviceDealFragment, R.id.lay_fragment_taskdeal)
            }
        }

        when (flag) {
            4 -> {
                switchFragment(offLinCaseDetailsFragment, R.id.lay_fragment_offline)
            }
        }
        when (flag) {
            4, 5, 6 -> {
                switchFragment(taskDealDetailsFragment, R.id.lay_fragment_taskdeal)
            }
        }

        when (flag) {
            7 -> {
                switchFragment(offLinCaseDetailsFragment, R.id.lay_fragment_offline)
                switchFragment(taskDealDetailsFragment, R.id.lay_fragment_taskdeal)
            }
        }

        // 如果大于3，就是无按钮，
        if (flag > 3)
            // Flags above 3 have no commit button, so submit cannot be triggered from this
            // screen for them.
            dataBinding.btnCommit.visibility = View.GONE
    }

    fun switchFragment(fragment: Fragment, @IdRes id: Int) {
        // 找到容器，移除旧的 Fragment 后添加新的
        val fragmentById: Fragment? = supportFragmentManager.findFragmentById(id)
        val transaction = supportFragmentManager.beginTransaction()
        // This is an identity check: switching to the fragment already in the container leaves it
        // alone instead of adding the same instance twice.
        if (fragmentById !== fragment) {
            if (fragmentById != null) {
                transaction.remove(fragmentById)
            }
            transaction.add(id, fragment)
        }
        // The transaction commits even if the activity state was already saved, so the change may
        // be lost when the activity is restored.
        transaction.commitAllowingStateLoss()
    }

    var pendingCount = 0 // 标志请求流程

    /**
     * Every early return happens before pendingCount changes, so a failed validation sends nothing
     * and leaves the counter untouched.
     */
    private fun submit() {
        val params = hashMapOf<String, Any>()
        when (flag) {
            0 -> {
                // 离线案例 + 任务处理
                if (!offLineCaseFragment.checkSelected()) {
                    return
                }
                if (!myTaskDealFragment.validateInput()) {
                    return
                }

                myTaskDealFragment.fillParams(params)
                offLineCaseFragment.fillProblemCodes(params)

                // This counts the extra trouble report, which answers through addTroubleResponse.
                pendingCount++
                commitTrouble(offLineCaseFragment.viewModel.text.get())
            }

            1 -> {// 任务处理
                if (!myTaskDealFragment.validateInput()) {
                    return
                }
                myTaskDealFragment.fillParams(params)
            }

            2 -> {// 离线案例 + 语音设备操作
                if (!offLineCaseFragment.checkSelected()) {
                    return
                }

                if (!voiceDeviceDealFragment.validateMeasure()) { // 检查测量值
                    return
                }
                voiceDeviceDealFragment.fillFormParams(params)
                offLineCaseFragment.fillProblemCodes(params)

                // For flag 2, the report description is the voice fragment's measure value rather
                // than the offline case text.
                pendingCount++
                commitTrouble(voiceDeviceDealFragment.viewModel.handleMeasure.get())
            }

            3 -> { // 语音设备操作
                if (!voiceDeviceDealFragment.validateMeasure()) { // 检查测量值
                    return
                }
                voiceDeviceDealFragment.fillFormParams(params)
            }
            else -> {

            }

        }

        // This counts the task submit for every flag that gets this far, including the empty else
        // branch.
        pendingCount++
        viewModel.taskDetails.get()?.id?.let {
            params["id"] = it
        }
        // The handler's name and job number come from the current user session.
        params["handleUserName"] = UserSession.getInstance().userName
        params["handleJobNo"] = UserSession.getInstance().jobNo
        viewModel.submitTask(params)
    }

    /**
     * 一键上报
     */
    private fun commitTrouble(s: String?) {
        var addTroubleBean = CommitTroubleBean()
        // Problem types always come from the offline case fragment, because only flags 0 and 2
        // call this method and both show that fragment.
        addTroubleBean.deviceProblemTypes = offLineCaseFragment.buildProblemTypes()

        val deviceProblem = CommitTroubleBean.DeviceProblem()
        deviceProblem.deviceId = viewModel.taskDetails.get()?.deviceId
        // A null description leaves the bean's default value in place.
        if (s != null) {
            deviceProblem.description = s
        }
        deviceProblem.equiptypeName = viewModel.taskDetails.get()?.deviceVersion
        deviceProblem.deviceStatus = viewModel.taskDetails.get()?.lineStatusStr

        addTroubleBean.deviceProblem = deviceProblem
        viewModel.addTrouble(addTroubleBean)
    }

    override fun onClick(view: View?) {
        if (view?.id == R.id.btn_commit) {
            submit()
        } else if (view?.id == R.id.config) {
            // The segment name and unit come from the intent's list item, and the address comes
            // back through config6088Response.
            viewModel.getIpBySegmentId(data?.segmentName!!, data!!.unit!!)
        } else if (view?.id == R.id.imagesCheck) {
            // TextUtils.isEmpty is true for both null and "", so missing details also show the
            // no-photo toast.
            if (TextUtils.isEmpty(viewModel.taskDetails.get()?.troubleImg)) {
                ToastUtils.showLong("暂无照片")
                return
            }
            viewModel.taskDetails.get()?.troubleImg?.let {
                // The viewer opens at index 0 with no source view and shows every comma-separated
                // image.
                XPopup.Builder(this)
                    .asImageViewer(
                        null,
                        0,
                        splitTroubleImages(it),
                        null,
                        PopupImageLoader()
                    )
                    .show()
            }
        }
    }

    override fun loadData() {
        // Fragments are placed first so that the detail observer in initData finds them ready.
        initFragments()
        initData()
    }

    fun getIpBySegmentIdResult(ip: String?) {
        val intent = Intent(this, Enter6088Activity::class.java)
        intent.putExtra("ip6088", ip)
        startActivity(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        val fragments = supportFragmentManager.fragments
        // Results are forwarded only to the task-deal fragments, MyTaskDealFragment and
        // MyTaskVoiceDeviceDealFragment; other hosted fragments do not receive them.
        for (fragment: Fragment in fragments) {
            if (fragment is MyTaskDealFragment) {
                fragment.onActivityResult(requestCode, resultCode, data)
            } else if (fragment is MyTaskVoiceDeviceDealFragment) {
                fragment.onActivityResult(requestCode, resultCode, data)
            }
        }
    }
}
