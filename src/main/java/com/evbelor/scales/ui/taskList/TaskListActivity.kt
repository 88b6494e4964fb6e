/*
 * Shows work orders in four tabs: pending, out of stock, finished and the shared grab pool. Fetch
 * results come in through observed view-model resources. Work orders are split into three cached
 * lists by item status, and grab-pool orders go into a fourth list. The list for the checked title
 * is passed through the filter manager into the data adapter. A handler runs a lighter state check
 * every 5000 ms, and a full fetch follows only when list sizes differ from the caches. Tapping an
 * order either opens the main screen or opens a popup whose choice sends shunt requests and then
 * refreshes everything.
 */
package com.evbelor.scales.ui.taskList

import com.alibaba.android.arouter.facade.annotation.Route
import com.evbelor.scales.router.RouterHolder
import android.os.Handler
import android.os.Looper
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.evbelor.lib.mvvm.base.BaseVBActivity
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.evbelor.scales.R
import com.evbelor.scales.adapter.TaskListRvAdapter
import com.evbelor.scales.adapter.TaskListTitleRvAdapter
import com.evbelor.scales.app.AppConstant
import com.evbelor.scales.controller.ScaleServiceManager
import com.evbelor.scales.controller.WorkOrderFilterManager
import com.evbelor.scales.databinding.ActivityTaskListBinding
import com.evbelor.scales.ext.logToFile
import com.evbelor.scales.ext.logToFileAndToast
import com.evbelor.scales.model.bean.SubTaskItemInfo
import com.evbelor.scales.model.bean.WorkOrderInfo
import com.evbelor.scales.model.enum_.SearchType
import com.evbelor.scales.model.enum_.SortingType
import com.evbelor.scales.model.enum_.TaskStatus
import com.evbelor.scales.model.enum_.WorkOrderStatus
import com.evbelor.scales.utils.Resource
import com.evbelor.scales.widget.PartialGrabOrderPopup
import com.evbelor.scales.widget.ProgressDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Registered with ARouter under the task-list path, so other screens open it by route, as this
 * screen does for settings, main and mode entry.
 */
@Route(path = RouterHolder.TaskList.PATH)
class TaskListActivity : BaseVBActivity<ActivityTaskListBinding>(R.layout.activity_task_list) {

    // ========== 依赖注入与工具类 ==========
    private val viewModel: TaskListViewModel by viewModel()
    /**
     * Lazy, so the dialog is built only when the first loading state or grab request needs it.
     */
    private val progressDialog: ProgressDialog by lazy { ProgressDialog(this) }
    /**
     * Bound in initView and unbound in onDestroy; no other code here touches it.
     */
    private val scaleService: ScaleServiceManager by lazy { ScaleServiceManager(this) }
    /**
     * Holds the search type and keyword between taps; refreshCurrentListView applies it to
     * whichever cached list is current.
     */
    private val filterManager = WorkOrderFilterManager()  // 筛选管理器

    // ========== 数据源（原始数据，保持最新数据缓存）==========
    private val pendingProcessOrderList = mutableListOf<WorkOrderInfo>()  // 待加工
    /**
     * Each of these caches is cleared and refilled on every successful fetch. An order with any
     * out-of-stock item is held both here and in the pending list.
     */
    private val outStockOrderList = mutableListOf<WorkOrderInfo>()        // 缺货
    private val finishOrderList = mutableListOf<WorkOrderInfo>()          // 已完成
    /**
     * Filled only by updateGrabOrderList, in reversed server order; its size is what the grab-pool
     * poll compares against.
     */
    private val grabOrderList = mutableListOf<WorkOrderInfo>()            // 公共池

    // ========== 列表适配器 ==========
    private val titleAdapter: TaskListTitleRvAdapter by lazy { TaskListTitleRvAdapter() }
    /**
     * Gets a fresh mutable copy of the filtered list on each refresh, so adapter edits never reach
     * the caches.
     */
    private val dataAdapter: TaskListRvAdapter by lazy { TaskListRvAdapter() }

    // ========== 抢单相关 ==========
    private val partialGrabOrderDialog: PartialGrabOrderPopup by lazy {
        // The popup reports a map from sub-task id to amount, and whether the user chose to take
        // everything. Full grab ignores the map and shunts every item of the saved order; partial
        // grab sends only the map entries.
        PartialGrabOrderPopup(this) { completeOrderResult, isAllGrab ->
            logToFile(TAG, "用户选择的分流: isFullGrab=$isAllGrab, map=$completeOrderResult")
            if (isAllGrab) {
                currentGrabWorkOrder?.items?.let { grabOrders(it) }
                // Cleared once its items are handed to grabOrders; the partial branch leaves it
                // until the next pool click replaces it.
                currentGrabWorkOrder = null
            } else {
                partialGrabOrders(completeOrderResult)
            }
        }
    }
    /**
     * Set in showGrabOrderConfirmation just before the popup opens, so the full-grab branch knows
     * which order was tapped.
     */
    private var currentGrabWorkOrder: WorkOrderInfo? = null

    // ========== 模式配置 ==========
    private var processMode = AppConstant.getSortingType()
    /**
     * Time of the last accepted item tap, used by the 1000 ms guard in handleDataItemClick.
     */
    private var lastItemClickTime = 0L

    // 定时刷新Handler
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Calls the lighter state fetches, whose observers compare sizes with the caches and only then
     * request a full list. The runnable reposts itself, so one post keeps it going until onDestroy
     * removes it.
     */
    private val refreshRunnable = object : Runnable {
        override fun run() {
            viewModel.getWorkOrderListState(processMode)
            viewModel.getGrabOrderListState(processMode)
            // The next check is queued after both requests are issued, giving a poll every 5000 ms
            // on the main thread.
            handler.postDelayed(this, 5000)
        }
    }

    /**
     * Log tag passed to every logToFile and toast call in this screen.
     */
    val TAG = "TaskListActivity"

    // ==================== 生命周期 ====================
    override fun initView() {
        // 1. 初始化列表适配器
        setupRecyclerViews()

        // 2. 绑定点击事件
        setupClickListeners()

        // 3. 初始化秤服务
        bindService()

        // 4. 初始化搜索框（直接显示）
        initSearchSpinner()
    }

    /**
     * Titles come from the view model's defaults. Polling starts here, while onResume does the
     * full fetch.
     */
    override fun initData() {
        // 标题列表初始化（使用ViewModel的默认数据）
        titleAdapter.setNewInstance(viewModel.getData())
        startPeriodicRefresh()
    }

    override fun onResume() {
        super.onResume()
        // Every return to this screen clears the keyword and refetches both lists, so the shown
        // data is current after leaving the main screen.
        refreshAllData()
    }

    /**
     * All five observers are tied to this activity's lifecycle, so results arriving after
     * destruction are not delivered.
     */
    override fun startObserve() {
        observeWorkOrderList()
        observeGrabOrderList()
        observeRobOrderResult()
        observeWorkOrderStateChanges()
        observeGrabOrderStateChanges()
    }

    override fun onDestroy() {
        // Removing the runnable first stops the 5000 ms loop, which would otherwise keep posting
        // view-model calls after the screen is gone.
        handler.removeCallbacks(refreshRunnable)
        scaleService.unbind()
        super.onDestroy()
    }

    // ==================== 服务管理 ====================
    private fun bindService() {
        // The callback reports only failure; a successful connection is silent.
        scaleService.bind { connected ->
            if (!connected) {
                logToFileAndToast(TAG,"秤服务连接失败,请尝试重新打开软件或检查称重串口")
            }
        }
    }

    // ==================== 列表初始化 ====================
    private fun setupRecyclerViews() {
        mBinding.rvRecycle.adapter = titleAdapter
        mBinding.rvRecycleData.adapter = dataAdapter
    }

    private fun setupClickListeners() {
        // 标题切换
        titleAdapter.setOnItemClickListener { _, _, position ->
            updateSelectedTitle(position)
            // Re-renders from the cached lists without a network call.
            refreshCurrentListView()
        }

        // 工单点击（区分业务）
        dataAdapter.setOnItemClickListener { _, _, position ->
            handleDataItemClick(position)
        }

        // 刷新按钮
        mBinding.tvRefresh.clickWithTrigger { refreshAllData() }

        // 返回上一步
        mBinding.llBackToPrevious.clickWithTrigger { backToPrevious() }

        // 设置按钮
        mBinding.tvSetting.clickWithTrigger {
            ARouter.getInstance().build(RouterHolder.Setting.PATH).navigation()
        }

        // 搜索按钮
        mBinding.tvSearch.clickWithTrigger {
            // 更新筛选条件
            filterManager.setSearchType(SearchType.getObjectFromDes(mBinding.spSearchType.selectedItem.toString()))
            // The keyword is read only here, so typing alone does not filter the list until search
            // is tapped.
            filterManager.setKeyword(mBinding.etSearchKeyword.text.toString())
            // 刷新列表
            refreshCurrentListView()
        }
    }

    // ==================== 标题选择逻辑 ====================
    private fun updateSelectedTitle(position: Int) {
        // Leaves exactly one title checked for a valid position. A position outside the data
        // unchecks them all.
        titleAdapter.data.forEachIndexed { index, item -> item.check = index == position }
        titleAdapter.notifyDataSetChanged()
    }

    private fun getCurrentTitle(): String {
        // With nothing checked, the fallback string goes to getCurrentList, whose else branch also
        // returns the pending list.
        return titleAdapter.data.find { it.check }?.title ?: "待处理"
    }

    // ==================== 按业务分离的点击处理 ====================
    private fun handleDataItemClick(position: Int) {
        // 防止快速点击
        if (System.currentTimeMillis() - lastItemClickTime < 1000) return
        // Only accepted taps move the timestamp. Taps at 0 ms and 600 ms: the second is dropped. A
        // tap at 1200 ms is accepted.
        lastItemClickTime = System.currentTimeMillis()

        val workOrder = dataAdapter.data[position]
        // Here the fallback is empty, so with no checked title it matches no branch and the tap
        // does nothing.
        val title = titleAdapter.data.find { it.check }?.title ?: ""

        when (title) {
            // 业务1：待加工/缺货/已完成 → 点击看详情/进入主页面
            WorkOrderStatus.PENDING_PROCESS.des,
            WorkOrderStatus.OUT_STOCK.des,
            WorkOrderStatus.FINISH.des -> {
                // Pending, out-of-stock and finished orders all open the same main screen.
                navigateToMain(workOrder)
            }

            // 业务2：公共池加工单 → 点击直接抢单/分配
            WorkOrderStatus.GRAB.des -> {
                // Grab-pool orders are not opened; they go to the shunt popup instead.
                showGrabOrderConfirmation(workOrder)
            }
        }
    }

    private fun navigateToMain(workOrder: WorkOrderInfo) {
        // The whole order is serialised to the log file before leaving.
        logToFile(TAG,"用户点击的加工单信息:加工单号=${workOrder.workOrderNumber},内容=\n${Gson().toJson(workOrder)}")
        ARouter.getInstance()
            .build(RouterHolder.Main.PATH)
            .withString(
                AppConstant.BUSINESS_SELECT_WORK_ORDER_NUMBER,
                workOrder.workOrderNumber
            )
            .navigation()
        // Finishing removes this screen from the back stack; onResume is not relied on to refresh
        // it later.
        finish()
    }

    private fun backToPrevious() {
        // Goes to the mode-entry route explicitly, then finishes, instead of relying on system
        // back.
        ARouter.getInstance().build(RouterHolder.ModeEntry.PATH).navigation()
        finish()
    }

    // ==================== 公共池加工单抢单确认 ====================
    private fun showGrabOrderConfirmation(workOrder: WorkOrderInfo) {
        // Saved before showing the popup, because the full-grab callback reads it later.
        currentGrabWorkOrder = workOrder
        logToFile(
            TAG,
            "用户点击公共池加工单: 加工单号=${workOrder.workOrderNumber}, 内容=\n${Gson().toJson(workOrder)}"
        )
        // The flag is true only in count mode, matching how grabOrders picks sortAmount over
        // targetWeight.
        partialGrabOrderDialog.setSubTaskList(workOrder.items, processMode == SortingType.COUNT_MODE.value)
            .showPopupWindow()
    }

    // ==================== 数据刷新 ====================
    /**
     * 刷新所有列表
     */
    private fun refreshAllData() {
        // Clears both the field and the filter's keyword; the selected search type is kept.
        mBinding.etSearchKeyword.setText("")
        filterManager.setKeyword("")
        viewModel.getWorkOrderList(processMode)
        viewModel.getGrabOrderList(processMode)
    }

    private fun startPeriodicRefresh() {
        // Uses post, not postDelayed, so the first state check runs at once and later ones every
        // 5000 ms.
        handler.post(refreshRunnable)
    }

    // ==================== 工单分类工具 ====================
    private fun isAllFinished(workOrder: WorkOrderInfo): Boolean {
        // An order with no items counts as finished, because all is true for an empty list.
        return workOrder.items.all { it.status == TaskStatus.FINISH.value }
    }

    private fun isOutOfStock(workOrder: WorkOrderInfo): Boolean {
        // True if at least one item is out of stock, whatever the other items' status.
        return workOrder.items.any { it.status == TaskStatus.OUT_STOCK.value }
    }

    /**
     * Finished is checked first, so an order whose items are all finished never lands in out of
     * stock. Items FINISH and OUT_STOCK: not all finished, one out of stock, so the order goes to
     * both out of stock and pending.
     */
    private fun classifyWorkOrders(orderList: List<WorkOrderInfo>) {
        pendingProcessOrderList.clear()
        outStockOrderList.clear()
        finishOrderList.clear()
        orderList.forEach { workOrder ->
            when {
                isAllFinished(workOrder) -> finishOrderList.add(workOrder)
                isOutOfStock(workOrder) -> {
                    outStockOrderList.add(workOrder)
                    pendingProcessOrderList.add(workOrder)
                }
                else -> pendingProcessOrderList.add(workOrder)
            }
        }
        // Each list is reversed, so it shows the server's order back to front.
        pendingProcessOrderList.reverse()
        outStockOrderList.reverse()
        finishOrderList.reverse()
    }

    private fun updateGrabOrderList(list: List<WorkOrderInfo>) {
        grabOrderList.clear()
        // Replaces the grab pool with a reversed copy of the response.
        grabOrderList.addAll(list.reversed())
    }

    // ==================== 观察者集合 ====================
    /**
     * 核心：工单列表观察（主状态流，触发 handleLoading）
     */
    private fun observeWorkOrderList() {
        // handleLoading hides the dialog for error and success, so every branch below leaves it
        // closed except Loading.
        viewModel.uiStateWorkOrderList.observe(this) { resource ->
            handleLoading(resource)
            when (resource) {
                is Resource.Loading -> progressDialog.showLoading("正在获取加工单列表...")
                is Resource.Error -> logToFileAndToast(TAG,"$TAG 获取加工单列表失败: ${resource.message}")
                is Resource.Success -> {
                    val response = resource.data
                    if (response?.success == true) {
                        // Null data counts as an empty list, so all three caches are emptied.
                        val orderList = response.data ?: emptyList()
                        logToFile(TAG, "获取加工单列表成功: ${orderList.size}条")
                        // Caches are rebuilt before the view refresh, so the current tab shows the
                        // new data.
                        classifyWorkOrders(orderList)
                        refreshCurrentListView()
                    } else {
                        // On a server-side failure the caches keep their previous contents.
                        logToFileAndToast(TAG,"获取加工单列表失败,后台报错: ${response?.message ?: "后台报错为空"}")
                    }
                }
            }
        }
    }

    /**
     * 公共池列表观察（辅助状态流）
     */
    private fun observeGrabOrderList() {
        // Mirrors the work-order observer but touches only the grab pool cache.
        viewModel.uiStateGrabOrderList.observe(this) { resource ->
            handleLoading(resource)
            when (resource) {
                is Resource.Loading -> progressDialog.showLoading("正在获取分流列表...")
                is Resource.Error -> logToFileAndToast(TAG,"$TAG 获取分流列表失败: ${resource.message}")
                is Resource.Success -> {
                    val response = resource.data
                    if (response?.success == true) {
                        val orderList = response.data ?: emptyList()
                        logToFile(TAG, "获取分流列表成功: ${orderList.size}条")
                        // Only the grab pool is replaced; the three work-order caches are
                        // untouched.
                        updateGrabOrderList(orderList)
                        refreshCurrentListView()
                    } else {
                        logToFileAndToast(TAG,"获取分流列表失败,后台报错: ${response?.message ?: "后台报错为空"}")
                    }
                }
            }
        }
    }

    /**
     * 分流结果观察（辅助状态流）
     */
    private fun observeRobOrderResult() {
        // A shunt call may fire several times from one popup choice, and each success or failure
        // is shown separately.
        viewModel.uiStateRobOrder.observe(this) { resource ->
            handleLoading(resource)
            when (resource) {
                is Resource.Loading -> progressDialog.showLoading("正在提交分流请求...")
                is Resource.Error -> logToFileAndToast(TAG,"分流连接异常: ${resource.message}")
                is Resource.Success -> {
                    val response = resource.data
                    if (response?.success == true) {
                        logToFileAndToast(TAG,"分流成功，请进入待处理列表查看")
                        // Only the grab pool is refetched here; the work-order list is refreshed
                        // by the shunt methods' own refreshAllData.
                        viewModel.getGrabOrderList(processMode)
                    } else {
                        logToFileAndToast(TAG,"分流失败，后台爆错: ${response?.message ?: "后台报错为空"}")
                    }
                }
            }
        }
    }

    /**
     * 工单状态变更检测观察（辅助状态流 - 不触发 handleLoading，只做微调）
     */
    private fun observeWorkOrderStateChanges() {
        // Skipping handleLoading means a poll neither shows nor hides the progress dialog, so it
        // never interrupts a visible load.
        viewModel.uiStateWorkOrderListState.observe(this) { resource ->
            // 不调用 handleLoading
            when (resource) {
                is Resource.Loading -> {}  // 不处理加载状态
                is Resource.Error -> {
                    logToFileAndToast(TAG,"检查加工单状态失败: ${resource.message}")
                }
                is Resource.Success -> {
                    val response = resource.data
                    // 失败静默处理，不干扰用户
                    if (response?.success == true) {
                        // Applies the same rules as classifyWorkOrders, but into local lists, so
                        // the caches stay intact for the comparison.
                        response.data?.let { latestOrders ->
                            // 重新分类最新数据
                            val newPending = mutableListOf<WorkOrderInfo>()
                            val newOutStock = mutableListOf<WorkOrderInfo>()
                            val newFinish = mutableListOf<WorkOrderInfo>()
                            latestOrders.forEach { order ->
                                when {
                                    isAllFinished(order) -> newFinish.add(order)
                                    isOutOfStock(order) -> {
                                        newOutStock.add(order)
                                        newPending.add(order)
                                    }
                                    else -> newPending.add(order)
                                }
                            }

                            // 判断是否有数量变化
                            if (hasListSizeChanged(
                                    pendingSize = newPending.size,
                                    outStockSize = newOutStock.size,
                                    finishSize = newFinish.size
                                )) {
                                logToFile(
                                    TAG,
                                    "状态检查成功：待加工 ${newPending.size}；缺货 ${newOutStock.size}；已完成 ${newFinish.size}"
                                )
                                logToFile(TAG, "加工单状态发生变化，触发正式刷新")
                                // Only counts are compared. Moving one order from pending to
                                // finished changes two counts and triggers a fetch; a change that
                                // keeps all three counts equal does not.
                                viewModel.getWorkOrderList(processMode)  // 触发主列表刷新
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 公共池状态变更检测观察（辅助状态流 - 数量变化时才刷新）
     */
    private fun observeGrabOrderStateChanges() {
        // Unlike the work-order state observer, this one calls handleLoading, so a poll result
        // hides the progress dialog.
        viewModel.uiStateGrabOrderListState.observe(this) { resource ->
            handleLoading(resource)
            when (resource) {
                is Resource.Loading -> {}  // 不处理加载状态
                is Resource.Error -> {
                    logToFileAndToast(TAG,"$TAG 检查分流列表状态失败: ${resource.message}")
                }
                is Resource.Success -> {
                    val response = resource.data
                    // 失败静默处理，不干扰用户
                    if (response?.success == true) {
                        val latestGrabOrders = response.data ?: emptyList()
                        LogUtils.i(TAG, "成功接收分流列表状态，共 ${latestGrabOrders.size} 条")
                        // 对比公共池列表数量
                        if (latestGrabOrders.size != grabOrderList.size) {
                            logToFile(
                                TAG,
                                "$TAG 分流列表数量发生变化 (${grabOrderList.size} -> ${latestGrabOrders.size})，正在刷新"
                            )
                            // Triggers a full grab-pool fetch only when the item count changed;
                            // for example, 5 cached and 4 received.
                            viewModel.getGrabOrderList(processMode)  // 触发公共池列表刷新
                        }
                    }
                }
            }
        }
    }

    // ==================== 工具方法 ====================
    /**
     * 检测列表数量是否变化（只看数量是否变了）
     */
    private fun hasListSizeChanged(pendingSize: Int, outStockSize: Int, finishSize: Int): Boolean {
        // Compares against the caches. New sizes 3, 1 and 2 against caches of 3, 1 and 2 return
        // false, so no full fetch happens.
        return pendingSize != pendingProcessOrderList.size ||
                outStockSize != outStockOrderList.size ||
                finishSize != finishOrderList.size
    }

    // ==================== 分流逻辑 ====================
    /**
     * 部分抢单
     */
    fun partialGrabOrders(grabMap: Map<Long, Double>) {
        logToFile(TAG, "开始部分分流, 分流项数=${grabMap.size}")
        // Each shuntOrder call is made in turn. The refresh follows a fixed 500 ms delay rather
        // than waiting for the result observer.
        lifecycleScope.launch {
            progressDialog.showLoading("正在抢单中...")
            grabMap.forEach { (id, amount) ->
                viewModel.shuntOrder(id, amount, processMode)
            }
            // 延迟后再统一刷新
            delay(500)
            // The refresh's Loading state replaces the grab message, and the dialog closes when a
            // fetch result arrives.
            refreshAllData()
            logToFile(TAG, "部分分流请求已发出, 分流项数=${grabMap.size}")
        }
    }

    /**
     * 全量抢单
     */
    fun grabOrders(items: List<SubTaskItemInfo>) {
        logToFile(TAG, "开始全量分流, 分流项数=${items.size}")
        lifecycleScope.launch {
            progressDialog.showLoading("正在抢单中...")
            items.forEach { item ->
                val amount =
                    if (processMode == SortingType.COUNT_MODE.value) item.sortAmount.toDouble() else item.targetWeight
                // The amount is the item's sortAmount in count mode and its targetWeight
                // otherwise.
                viewModel.shuntOrder(item.id, amount, processMode)
            }
            // 延迟后再统一刷新
            delay(500)
            refreshAllData()
            logToFile(TAG, "全量分流请求已发出, 分流项数=${items.size}")
        }
    }

    /**
     * 获取当前标题对应的列表
     */
    private fun getCurrentList(): List<WorkOrderInfo> {
        // The title text selects the list. An unmatched title falls back to pending, the same as
        // getCurrentTitle's default.
        return when (getCurrentTitle()) {
            WorkOrderStatus.PENDING_PROCESS.des -> pendingProcessOrderList
            WorkOrderStatus.OUT_STOCK.des -> outStockOrderList
            WorkOrderStatus.FINISH.des -> finishOrderList
            WorkOrderStatus.GRAB.des -> grabOrderList
            else -> pendingProcessOrderList
        }
    }

    /**
     * 刷新当前列表
     */
    private fun refreshCurrentListView() {
        val currentList = getCurrentList()
        // The filter builds a separate result, and the cached list itself is not changed by
        // searching.
        val filteredList = filterManager.filter(currentList)

        // The copy keeps adapter changes from reaching the cached lists.
        dataAdapter.setNewInstance(filteredList.toMutableList())

        // 仅滚动到顶部，不触发任何加载状态
        mBinding.rvRecycleData.scrollToPosition(0)
    }

    /**
     * Any result other than Loading closes the dialog, including results from other requests still
     * running.
     */
    private fun handleLoading(resource: Resource<*>) {
        when (resource) {
            is Resource.Loading -> {}
            else -> progressDialog.hideLoading()
        }
    }

    // ==================== 搜索下拉列表 ====================
    private fun initSearchSpinner() {
        // 搜索类型Spinner
        setupSpinner(mBinding.spSearchType, SearchType.getAllDes())
    }

    private fun setupSpinner(spinner: Spinner, options: List<String>) {
        // The options come from SearchType.getAllDes. Search maps the chosen text back with
        // getObjectFromDes, so the entries must stay those exact strings.
        val adapter = ArrayAdapter(this, R.layout.spinner_item, options)
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item)
        spinner.adapter = adapter
    }
}
