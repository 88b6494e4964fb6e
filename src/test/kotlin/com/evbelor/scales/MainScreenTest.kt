package com.evbelor.scales

import android.view.KeyEvent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evbelor.lib.mvvm.util.AppStatusManager
import com.evbelor.scales.adapter.DRfragmentRvAdapter
import com.evbelor.scales.adapter.HsyDRfragmentRvAdapter
import com.evbelor.scales.adapter.TaskListRvAdapter
import com.evbelor.scales.app.AppConstant
import com.evbelor.scales.host.ProductionServer
import com.evbelor.scales.host.ServerAddress
import com.evbelor.scales.ui.SortingTypeEntry.SortingTypeEntryActivity
import com.evbelor.scales.ui.main.MainActivity
import com.evbelor.scales.ui.main.TaskMainCountModeFragment
import com.evbelor.scales.ui.taskList.TaskListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import NorneZo.ScalesOS.ScalesSDK
import com.evbelor.scales.host.ScaleServiceHost

/**
 * Opening a work order from the list: the main screen lists its sub-tasks under the mode's fragment;
 * a started sub-task takes confirmed weights as pending flow records (加工流水), which are uploaded
 * to the server (by hand or past the threshold) and then listed as uploaded (历史流水). Records carry
 * the chosen operators and batch; a packer's barcode stores a record; the scale tares.
 */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private val server = ProductionServer()

    @Before
    fun setUp() {
        AppStatusManager.setAppStatusNormal() // this process went through the splash
        AppConstant.setDevActStatus(true)
        ServerAddress.set(server.url)
        ScaleServiceHost.register(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        server.close()
        endProcess()
    }

    /** Logs in, picks the mode and opens [order] from the work-order list. */
    private fun openOrder(modeId: Int, order: String): MainActivity {
        login("operator", "prt123456")
        launch<SortingTypeEntryActivity>(awaitStartedActivity()).tap(modeId)
        val list = launch<TaskListActivity>(awaitStartedActivity())
        val rows = list.findViewById<RecyclerView>(R.id.rvRecycleData)
        val orders = { (rows.adapter as TaskListRvAdapter).data.map { it.workOrderNumber } }
        assertTrue(runUntil { order in orders() })
        val position = orders().indexOf(order)
        clickRow(rows, position)

        val intent = awaitStartedActivity()!!
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        return launch<MainActivity>(intent)
    }

    @Test
    fun weighingShowsTheLiveWeight() {
        val main = openOrder(R.id.ctlWeightSort, "WO20261212101")
        assertTrue(runUntil { main.findViewById<TextView>(R.id.tvProduct)?.text == "牛腩" })
        ScalesSDK.getInstance(main).setSimulatedWeight(1.25, true)
        assertTrue(runUntil { main.findViewById<TextView>(R.id.tvWeight).text.toString().startsWith("1.25") })
    }

    @Test
    fun openingAnOrderShowsItsSubTasksInCountMode() {
        val main = openOrder(R.id.ctlCountSort, "WO20261212001")
        val subTasks = main.findViewById<RecyclerView>(R.id.rvItemList)
        assertTrue(runUntil { subTasks.childCount == 2 })
        val texts = (0 until subTasks.childCount).map { subTasks.getChildAt(it).find<TextView>(R.id.tvItemName).text.toString() }
        assertEquals(listOf("2100101-精品五花肉\n待加工", "2100102-鸡翅中\n待加工"), texts)
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.flContainer) is TaskMainCountModeFragment)
    }

    private fun serverItem(id: Long) = server.workOrders.flatMap { it.getAsJsonArray("Items") }
        .map { it.asJsonObject }.first { it.get("Id").asLong == id }

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Opens [order] and starts its first sub-task [id] from 加工记录. */
    private fun openAndStart(modeId: Int, order: String, id: Long): MainActivity {
        val main = openOrder(modeId, order)
        assertTrue(runUntil { main.text(R.id.tvWorkOrderNum) == order })
        main.tap(R.id.tvStartTask)
        assertTrue(runUntil { AppConstant.getStatusTaskStart(false) })
        assertEquals(3, serverItem(id).get("Status").asInt)
        return main
    }

    /** Takes the last goods off the scale and puts on [kg], settled; taps 确认 when [tap]. */
    private fun weigh(main: MainActivity, kg: Double, tap: Boolean = true) {
        val scale = ScalesSDK.getInstance(main)
        scale.setSimulatedWeight(0.0, false)
        scale.setSimulatedWeight(kg, true)
        if (tap) main.tap(R.id.tvConfirm)
    }

    private fun tab(main: MainActivity, position: Int) = clickRow(main.findViewById(R.id.rvMain), position)

    private fun pending(main: MainActivity) =
        (main.findViewById<RecyclerView>(R.id.rvRecycle).adapter as DRfragmentRvAdapter).data

    private fun history(main: MainActivity) = (main.supportFragmentManager.findFragmentByTag("tab2")!!
        .requireView().findViewById<RecyclerView>(R.id.rvRecycle).adapter as HsyDRfragmentRvAdapter).data

    @Test
    fun confirmedWeightsArePendingAndOneCanBeDeleted() {
        val main = openAndStart(R.id.ctlCountSort, "WO20261212001", 101)
        tab(main, 1)
        weigh(main, 0.5)
        assertTrue(runUntil { pending(main).size == 1 && main.text(R.id.tvProcessingNumber) == "1" })
        assertEquals(0.5, pending(main)[0].flowData.actualWeight, 1e-6)

        weigh(main, 0.8)
        assertTrue(runUntil { latestToast().contains("确认重量不合格") })
        weigh(main, 0.52)
        assertTrue(runUntil { pending(main).size == 2 && main.text(R.id.tvProcessingNumber) == "2" })

        val rows = main.findViewById<RecyclerView>(R.id.rvRecycle)
        assertTrue(runUntil { rows.findViewHolderForAdapterPosition(0) != null })
        Thread.sleep(650)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.find<TextView>(R.id.tvDelete).performClick()
        assertTrue(runUntil { pending(main).size == 1 && main.text(R.id.tvProcessingNumber) == "1" })
        assertEquals(0.5, pending(main)[0].flowData.actualWeight, 1e-6)
    }

    @Test
    fun uploadMovesRecordsToHistoryAndRaisesTheCompletedAmount() {
        val main = openAndStart(R.id.ctlCountSort, "WO20261212001", 101)
        weigh(main, 0.5)
        tab(main, 1)
        assertTrue(runUntil { pending(main).size == 1 })
        main.tap(R.id.tvCommitRecord)
        assertTrue(runUntil { pending(main).isEmpty() && main.text(R.id.tvProcessingNumber) == "0" })
        assertEquals("1", main.text(R.id.tvCompletedAmount))
        assertEquals(1, serverItem(101).get("FinishedAmount").asInt)
        assertEquals(setOf("1"), server.flowSheets[101L]!!.keys)
        tab(main, 2)
        assertTrue(runUntil { history(main).map { it.upload } == listOf(1) })
    }

    @Test
    fun uploadInWeightModeMovesThePendingWeight() {
        val main = openAndStart(R.id.ctlWeightSort, "WO20261212101", 301)
        weigh(main, 1.25)
        assertTrue(runUntil { main.text(R.id.tvProcessingNumber) == "1.250" })
        tab(main, 1)
        assertTrue(runUntil { pending(main).size == 1 })
        main.tap(R.id.tvCommitRecord)
        assertTrue(runUntil { main.text(R.id.tvProcessingNumber).toDouble() == 0.0 })
        assertEquals(1.25, main.text(R.id.tvCompletedAmount).toDouble(), 1e-6)
        assertEquals(1.25, serverItem(301).get("FinishedWeight").asDouble, 1e-6)
    }

    @Test
    fun automaticUploadSendsThePendingRecordsAtTheThreshold() {
        AppConstant.setAutoFlowUploadEnabled(true)
        AppConstant.setAutoFlowUploadThreshold(2)
        val main = openAndStart(R.id.ctlCountSort, "WO20261212001", 101)
        weigh(main, 0.5)
        assertTrue(runUntil { main.text(R.id.tvProcessingNumber) == "1" })
        assertEquals(null, server.flowSheets[101L])
        weigh(main, 0.51)
        assertTrue(runUntil { serverItem(101).get("FinishedAmount")?.asInt == 2 })
        assertTrue(runUntil { main.text(R.id.tvProcessingNumber) == "0" && main.text(R.id.tvCompletedAmount) == "2" })
    }

    @Test
    fun autoConfirmStoresASettledInRangeWeight() {
        val main = openAndStart(R.id.ctlWeightSort, "WO20261212101", 301)
        main.findViewById<CheckBox>(R.id.cbAuto).apply { Thread.sleep(650); performClick() }
        weigh(main, 1.3, tap = false)
        assertTrue(runUntil { main.text(R.id.tvProcessingNumber) == "1.300" })
        tab(main, 1)
        assertTrue(runUntil { pending(main).size == 1 })
    }

    /** The popup on top once it shows [id]. */
    private fun popup(id: Int): View {
        assertTrue(runUntil { runCatching { topWindow().find<View>(id) }.isSuccess })
        return topWindow()
    }

    /** Ticks [rows] of the popup's list [listId] and confirms the popup. */
    private fun tickAndConfirm(popup: View, listId: Int, vararg rows: Int) {
        val list = popup.find<RecyclerView>(listId)
        for (row in rows) {
            assertTrue(runUntil { list.findViewHolderForAdapterPosition(row) != null })
            list.findViewHolderForAdapterPosition(row)!!.itemView.find<CheckBox>(R.id.checkBox).performClick()
        }
        popup.find<View>(R.id.tvConfirm).performClick()
    }

    @Test
    fun aRecordHoldsTheChosenOperatorsAndTheBatchThatIsRequired() {
        AppConstant.setSortWithBatchNumber(true)
        val main = openAndStart(R.id.ctlCountSort, "WO20261212001", 101)
        tab(main, 1)
        weigh(main, 0.5)
        assertTrue(runUntil { latestToast().contains("请添加选择批次号后再继续加工") })

        main.tap(R.id.tvSelectPersonnel)
        val operators = popup(R.id.rvPersonnel)
        operators.find<EditText>(R.id.edtNewLocalPersonnel).setText("0007-李明")
        operators.find<View>(R.id.tvAddPersonnel).performClick()
        tickAndConfirm(operators, R.id.rvPersonnel, 0, 2)
        assertEquals("0007-李明, 1002-班组长", main.text(R.id.tvPersonnel))

        main.tap(R.id.tvBatchNumber)
        tickAndConfirm(popup(R.id.rvBatchNumbers), R.id.rvBatchNumbers, 1)
        assertEquals("五花肉B批", main.text(R.id.tvBatchNumbers))

        assertEquals(0, pending(main).size)
        main.tap(R.id.tvConfirm)
        assertTrue(runUntil { pending(main).size == 1 })
        assertEquals("0007-李明,1002-班组长", pending(main)[0].flowData.operatorName)
        assertEquals("20261212063000002", pending(main)[0].flowData.batchNumber)
    }

    @Test
    fun aPackerBarcodeStoresOneRecordOnlyOnce() {
        val main = openAndStart(R.id.ctlCountSort, "WO20261212001", 101)
        tab(main, 1)
        val code = "63" + "0000002100101" + "00512" + "1212261212AB000017"
        fun scan(text: String) = popup(R.id.tvPrimPackerBarcode).find<EditText>(R.id.edtNewLocalBatchNumber).run {
            setText(text)
            dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
            dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        }
        main.tap(R.id.tvPackerBarcodeScan)
        scan(code.dropLast(1))
        assertTrue(runUntil { latestToast().contains("条码长度不正确") })
        scan(code.replace("2100101", "2100102"))
        assertTrue(runUntil { latestToast().contains("扫描条码不属于当前任务商品") })
        scan(code)
        assertTrue(runUntil { pending(main).size == 1 })
        assertEquals(0.512, pending(main)[0].flowData.actualWeight, 1e-6)
        assertEquals(code, pending(main)[0].flowData.goodsLabelBarCode)

        popup(R.id.tvPrimPackerBarcode).find<View>(R.id.tvConfirm).performClick()
        assertTrue(runUntil { runCatching { topWindow().find<View>(R.id.tvPrimPackerBarcode) }.isFailure })
        main.tap(R.id.tvPackerBarcodeScan)
        scan(code)
        assertTrue(runUntil { latestToast().contains("该条码已生成流水") })
        assertEquals(1, pending(main).size)
    }

    @Test
    fun tareTakesTheLoadOffTheWeightUntilExitTare() {
        val main = openAndStart(R.id.ctlWeightSort, "WO20261212101", 301)
        val scale = ScalesSDK.getInstance(main)
        scale.setSimulatedWeight(0.3, false)
        main.tap(R.id.tvDoTare)
        assertTrue(runUntil { latestToast().contains("去皮失败: 重量不稳定") })
        scale.setSimulatedWeight(0.3, true)
        main.tap(R.id.tvDoTare)
        assertEquals("退出去皮", main.text(R.id.tvDoTare))
        scale.setSimulatedWeight(1.55, true)
        assertTrue(runUntil { main.text(R.id.tvWeight) == "1.250" })
        main.tap(R.id.tvDoTare)
        assertTrue(runUntil { main.text(R.id.tvWeight) == "1.550" && main.text(R.id.tvDoTare) == "去皮" })
    }
}
