/*
 * Builds the work-order screen around one MainViewModel. The mode fragment and the three tab
 * fragments share that ViewModel and read the order and the chosen sub-task from it. Three
 * LiveData streams (the first load and the two refreshes) all end in showWorkOrder, which
 * publishes the order and chooses a sub-task again. Each choice sends the sub-task to the
 * ViewModel and requests its two label templates, which observeLabel turns into the current files.
 * The tabs are fragments kept under fixed tags and only shown or hidden.
 */
package com.evbelor.scales.ui.main

import androidx.lifecycle.LiveData
import com.alibaba.android.arouter.facade.annotation.Route
import com.evbelor.lib.mvvm.base.BaseVBActivity
import com.evbelor.manage.store.model.remote.response.ApiResponse
import com.evbelor.scales.R
import com.evbelor.scales.adapter.MainItemListRvAdapter
import com.evbelor.scales.adapter.MainRvAdapter
import com.evbelor.scales.app.AppConstant
import com.evbelor.scales.databinding.ActivityMainBinding
import com.evbelor.scales.ext.logToFile
import com.evbelor.scales.ext.logToFileAndToast
import com.evbelor.scales.manager.LabelManager
import com.evbelor.scales.model.bean.GetLabelInfo
import com.evbelor.scales.model.bean.SubTaskItemInfo
import com.evbelor.scales.model.bean.WorkOrderInfo
import com.evbelor.scales.model.entity.ItemEntity
import com.evbelor.scales.model.enum_.SortingType
import com.evbelor.scales.router.RouterHolder
import com.evbelor.scales.utils.BusUtils
import com.evbelor.scales.utils.MessageEvent
import com.evbelor.scales.utils.Resource
import com.evbelor.scales.widget.ProgressDialog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 加工主界面: loads the work order opened from the list (extra BUSINESS_SELECT_WORK_ORDER_NUMBER),
 * lists its sub-tasks and hands the chosen one to the count or weight fragment (by the sorting
 * mode), which shares this activity's MainViewModel. Below it, the tabs 加工记录 / 加工流水 / 历史流水
 * (MainViewModel.getData()). The order is fetched again after a task is started (gainLastWoInfo),
 * after an upload (autoGainLastWoInfo) and after a rollback (KEY_MAIN_ROLLBACK_SUCCESS). The chosen
 * sub-task's PLU and box label templates (numbers barCodeNumber / barCodeNumberOne) are fetched and
 * made current through LabelManager.
 */
@Route(path = RouterHolder.Main.PATH)
class MainActivity : BaseVBActivity<ActivityMainBinding>(R.layout.activity_main) {

    private val TAG = "MainActivity"
    private val mMainVM: MainViewModel by viewModel()
    private val mProgressDialog: ProgressDialog by lazy { ProgressDialog(this) }
    private val itemAdapter: MainItemListRvAdapter by lazy { MainItemListRvAdapter() }
    private val tabAdapter: MainRvAdapter by lazy { MainRvAdapter() }
    /**
     * One LabelManager serves both templates. Each call names the template's symbol and its target
     * file.
     */
    private val labelManager = LabelManager()

    /**
     * Read once when the activity is built. It chooses the mode fragment and is passed with every
     * order fetch.
     */
    private val sortingType = AppConstant.getSortingType()
    /**
     * Read lazily from the intent, and empty when the extra is missing. showWorkOrder keeps only
     * the returned order with exactly this number.
     */
    private val workOrderNumber: String by lazy {
        intent.getStringExtra(AppConstant.BUSINESS_SELECT_WORK_ORDER_NUMBER) ?: ""
    }

    /** Sub-tasks of the loaded order, in the order of the list rows. */
    private var subTasks: List<SubTaskItemInfo> = emptyList()
    /**
     * Index of the chosen row. showSubTasks starts from it when the order is refreshed, so the
     * choice survives a reload.
     */
    private var selectedIndex = 0

    override fun initView() {
        mBinding.rvItemList.adapter = itemAdapter
        itemAdapter.setOnItemClickListener { _, _, position -> selectTask(position) }
        // Runs only when the container is empty. After a recreation the fragment manager restores
        // the fragments, and adding them again would stack a second set.
        if (supportFragmentManager.findFragmentById(R.id.flContainer) == null) {
            val fragment = if (sortingType == SortingType.WEIGHT_MODE.value) {
                TaskMainWeightModeFragment()
            } else TaskMainCountModeFragment()
            val tabs = listOf(ProcessingRecordFragment(), DetailRecordFragment(), HistoryDetailRecordFragment())
            supportFragmentManager.beginTransaction().replace(R.id.flContainer, fragment).apply {
                tabs.forEachIndexed { index, tab ->
                    add(R.id.flTabContainer, tab, "tab$index")
                    // All three tabs are added at once under the tags tab0 to tab2, so each exists
                    // and observes from the start. All but the first are hidden, and selectTab
                    // finds them by these tags.
                    if (index > 0) hide(tab)
                }
            }.commit()
        }
        mBinding.rvMain.adapter = tabAdapter
        // The tab rows come from the ViewModel. Their positions must match the tags given above,
        // since selectTab maps a row index to a tag.
        tabAdapter.setList(mMainVM.getData())
        tabAdapter.setOnItemClickListener { _, _, position -> selectTab(position) }
        // Registered here and unregistered in onDestroy, so the rollback event is received for the
        // activity's whole life.
        BusUtils.register(this)
    }

    override fun onDestroy() {
        BusUtils.unregister(this)
        super.onDestroy()
    }

    private fun selectTab(position: Int) {
        // Only the clicked row stays checked. The whole list is redrawn because any other row may
        // have been the checked one.
        tabAdapter.data.forEachIndexed { index, tab -> tab.check = index == position }
        tabAdapter.notifyDataSetChanged()
        supportFragmentManager.beginTransaction().apply {
            for (index in tabAdapter.data.indices) {
                // A tag without a fragment is skipped, so the transaction still runs for the
                // others.
                val tab = supportFragmentManager.findFragmentByTag("tab$index") ?: continue
                if (index == position) show(tab) else hide(tab)
            }
        }.commit()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(msg: MessageEvent) {
        // Other event types are ignored. After a rollback the order is fetched again, and the
        // result arrives through uiStateGainLastWoInfo, the same stream as after a task start.
        if (msg.type == AppConstant.KEY_MAIN_ROLLBACK_SUCCESS) {
            mMainVM.gainLastWoInfo(sortingType, workOrderNumber)
        }
    }

    override fun initData() {
        logToFile(TAG, "打开加工单: $workOrderNumber, 模式=$sortingType")
        // The first load; its result arrives through uiStateMainActivityGetWoList.
        mMainVM.mainActivityGetWoList(sortingType, workOrderNumber)
    }

    override fun startObserve() {
        // Three requests share one handler: the first load, the refresh after a task start or
        // rollback, and the refresh after an upload all show the order the same way.
        mMainVM.uiStateMainActivityGetWoList.observe(this, ::showWorkOrder)
        mMainVM.uiStateGainLastWoInfo.observe(this, ::showWorkOrder)
        mMainVM.uiStateAutoGainLastWoInfo.observe(this, ::showWorkOrder)
        // The PLU and box templates go through the same steps, each with its own LiveData,
        // download call and target file.
        observeLabel(LabelManager.PLU, LabelManager.PLU_TARGET, mMainVM.uiStatePluLabelName,
            mMainVM.uiStatePluLabelDownLoad, mMainVM::downLoadPluLabelModel)
        observeLabel(LabelManager.BOX, LabelManager.BOX_TARGET, mMainVM.uiStateBoxLabelName,
            mMainVM.uiStateBoxLabelDownLoad, mMainVM::downLoadBoxLabelModel)
    }

    /**
     * A template's info → reuse its file or download it → copy it to [target]; the default template
     * when there is none or a step fails.
     */
    private fun observeLabel(
        symbol: String,
        target: String,
        labelInfo: LiveData<Resource<ApiResponse<GetLabelInfo>>>,
        download: LiveData<Resource<Boolean>>,
        startDownload: (fileName: String, saveFileName: String) -> Unit
    ) {
        // Shared by the two observers below. It is set when a download starts and read when that
        // download reports success, so the saved file is found under the name LabelManager
        // supplied.
        var fileName = ""
        val fallback = { labelManager.loadDefault(target) }
        // An error result uses the default template at once. A success hands the label data to
        // handleLabel, or null when the response reports failure. It also passes a download step
        // that remembers the name and starts the download with the URL first and the name second,
        // plus the same fallback.
        labelInfo.observe(this) { resource ->
            when (resource) {
                is Resource.Error -> fallback()
                is Resource.Success -> labelManager.handleLabel(
                    resource.data.data.takeIf { resource.data.success }, symbol, target,
                    { name, url -> fileName = name; startDownload(url, name) }, fallback
                )
                else -> {}
            }
        }
        // A download error falls back to the default. A success passes the remembered name to
        // onDownloadSuccess, along with the same fallback.
        download.observe(this) { resource ->
            when (resource) {
                is Resource.Error -> fallback()
                is Resource.Success -> labelManager.onDownloadSuccess(fileName, target, fallback)
                else -> {}
            }
        }
    }

    private fun showWorkOrder(resource: Resource<ApiResponse<List<WorkOrderInfo>>>) {
        // Hidden for every result except Loading, before the branches, so neither an error nor the
        // early return below leaves the dialog showing.
        if (resource !is Resource.Loading) mProgressDialog.hideLoading()
        when (resource) {
            is Resource.Loading -> mProgressDialog.showLoading("正在获取加工单信息...")
            is Resource.Error -> logToFileAndToast(TAG, "获取加工单信息失败: ${resource.message}")
            is Resource.Success -> {
                val response = resource.data
                // The response may hold several orders, and only the one with the opened number is
                // used. A missing match counts as a failure even when success is true.
                val workOrder = response.data?.find { it.workOrderNumber == workOrderNumber }
                if (!response.success || workOrder == null) {
                    logToFileAndToast(TAG, "获取加工单信息失败: ${response.message}")
                    return
                }
                // The order goes to the ViewModel, where the tab fragments read it. Its sub-tasks
                // then fill the list.
                mMainVM.sendWorkOrderInfo(workOrder)
                showSubTasks(workOrder.items)
            }
        }
    }

    /**
     * Fills the list and selects the first unfinished sub-task from the current row on (else the
     * current row).
     */
    private fun showSubTasks(items: List<SubTaskItemInfo>) {
        subTasks = items
        itemAdapter.setList(items.map {
            ItemEntity(it.goodsName, it.lfCode, it.status, isSuperSingle = it.isSuperSingle)
        })
        // Returning on an empty list also keeps coerceIn below from getting the range 0..-1, which
        // throws.
        if (items.isEmpty()) return
        // Example: with row 3 chosen and a refreshed order of two sub-tasks, the search starts at
        // row 1.
        val from = selectedIndex.coerceIn(0, items.size - 1)
        val next = mMainVM.getNextUnfinishedTaskIndex(itemAdapter.data, from)
        // -1 means no unfinished sub-task from that row on, so the current row stays chosen.
        selectTask(if (next == -1) from else next)
    }

    /**
     * Marks the row, syncs the task's global status, pushes the sub-task to the fragment and fetches
     * its label templates.
     */
    private fun selectTask(position: Int) {
        selectedIndex = position
        itemAdapter.data.forEachIndexed { index, item -> item.check = index == position }
        itemAdapter.notifyDataSetChanged()
        // The rows are mapped one to one from the sub-tasks, so the same position names the same
        // sub-task in itemAdapter.data and in subTasks.
        mMainVM.syncTaskGlobalStatus(itemAdapter.data[position])
        mMainVM.sendSelectTaskItemInfo(subTasks[position])
        // A template number that does not parse as a Long is sent as 0.
        mMainVM.getPluLabelName(subTasks[position].barCodeNumber.toLongOrNull() ?: 0)
        mMainVM.getBoxLabelName(subTasks[position].barCodeNumberOne.toLongOrNull() ?: 0)
    }
}
