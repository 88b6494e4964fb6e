/*
 * Drives the whole main screen under Robolectric. Each test logs in, opens an order through the
 * list screens, then acts through taps, the scale readings and popups read from the top window.
 * The server object's work orders, flow sheets and material requests are edited before a test to
 * shape the data and read afterwards to check what arrived. Printed labels collect in the static
 * ShadowLabelPrinter list. Most checks poll with runUntil, because weights, records and replies
 * reach the views asynchronously through the shared ViewModel.
 */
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
import com.evbelor.scales.host.ShadowLabelPrinter
import com.evbelor.scales.app.DirHolder
import java.io.File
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
 * to the server (by hand or past the threshold) and then listed as uploaded (历史流水); labels print
 * with the sub-task's data on its templates; the order actions (rollback, materials, force-end, out
 * of stock) reach the server. Records carry the chosen operators and batch; a packer's barcode
 * stores a record; the scale tares.
 */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private val server = ProductionServer()

    @Before
    fun setUp() {
        AppStatusManager.setAppStatusNormal() // this process went through the splash
        AppConstant.setDevActStatus(true)
        ServerAddress.set(server.url)
        // Registered before each test, ahead of any screen that reads the scale.
        ScaleServiceHost.register(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        // The printer's list and status are static and would otherwise carry into the next test.
        ShadowLabelPrinter.PRINTED.clear()
        ShadowLabelPrinter.STATUS = 0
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
        // The list loads asynchronously. The row is clicked only once the order is in the
        // adapter's data, at its current position.
        assertTrue(runUntil { order in orders() })
        val position = orders().indexOf(order)
        clickRow(rows, position)

        val intent = awaitStartedActivity()!!
        // The row click must start MainActivity. That intent, carrying the order number, is then
        // launched by hand.
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        return launch<MainActivity>(intent)
    }

    @Test
    fun weighingShowsTheLiveWeight() {
        val main = openOrder(R.id.ctlWeightSort, "WO20261212101")
        // The product name appearing shows that the sub-task reached the weight fragment before
        // the reading is set.
        assertTrue(runUntil { main.findViewById<TextView>(R.id.tvProduct)?.text == "牛腩" })
        ScalesSDK.getInstance(main).setSimulatedWeight(1.25, true)
        // Only the start of the text is compared, since the display may add a third decimal.
        assertTrue(runUntil { main.findViewById<TextView>(R.id.tvWeight).text.toString().startsWith("1.25") })
    }

    @Test
    fun openingAnOrderShowsItsSubTasksInCountMode() {
        val main = openOrder(R.id.ctlCountSort, "WO20261212001")
        val subTasks = main.findViewById<RecyclerView>(R.id.rvItemList)
        // The count-mode order has two sub-tasks, both listed as waiting, and the count fragment
        // fills the container.
        assertTrue(runUntil { subTasks.childCount == 2 })
        val texts = (0 until subTasks.childCount).map { subTasks.getChildAt(it).find<TextView>(R.id.tvItemName).text.toString() }
        assertEquals(listOf("2100101-精品五花肉\n待加工", "2100102-鸡翅中\n待加工"), texts)
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.flContainer) is TaskMainCountModeFragment)
    }

    /**
     * Searches every order's Items for the id and returns the server's own JsonObject. A test can
     * therefore change a sub-task before opening it or read what the app sent afterwards. first
     * throws when no item has the id.
     */
    private fun serverItem(id: Long) = server.workOrders.flatMap { it.getAsJsonArray("Items") }
        .map { it.asJsonObject }.first { it.get("Id").asLong == id }

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Opens [order] and starts its first sub-task [id] from 加工记录. */
    private fun openAndStart(modeId: Int, order: String, id: Long): MainActivity {
        val main = openOrder(modeId, order)
        // The order number in 加工记录 shows that the order arrived before 开始任务 is tapped.
        assertTrue(runUntil { main.text(R.id.tvWorkOrderNum) == order })
        main.tap(R.id.tvStartTask)
        assertTrue(runUntil { AppConstant.getStatusTaskStart(false) })
        // The server marks a started sub-task with status 3. The force-end and out-of-stock tests
        // later expect 4 and 5.
        assertEquals(3, serverItem(id).get("Status").asInt)
        runFor(1000) // the order comes again, and the sub-task's records load
        return main
    }

    /** Takes the last goods off the scale and puts on [kg], settled; taps 确认 when [tap]. */
    private fun weigh(main: MainActivity, kg: Double, tap: Boolean = true) {
        val scale = ScalesSDK.getInstance(main)
        // The unsettled zero between loads makes each call a new placement, even when two calls
        // use the same weight.
        scale.setSimulatedWeight(0.0, false)
        scale.setSimulatedWeight(kg, true)
        if (tap) main.tap(R.id.tvConfirm)
    }

    private fun tab(main: MainActivity, position: Int) = clickRow(main.findViewById(R.id.rvMain), position)

    /**
     * pending reads the first rvRecycle found in the activity, the 加工流水 list. history goes through
     * the tab2 fragment's own view because both tabs use that id.
     */
    private fun pending(main: MainActivity) =
        (main.findViewById<RecyclerView>(R.id.rvRecycle).adapter as DRfragmentRvAdapter).data

    private fun history(main: MainActivity) = (main.supportFragmentManager.findFragmentByTag("tab2")!!
        .requireView().findViewById<RecyclerView>(R.id.rvRecycle).adapter as HsyDRfragmentRvAdapter).data

    @Test
    fun confirmedWeightsArePendingAndOneCanBeDeleted() {
        val main = openAndStart(R.id.ctlCountSort, "WO20261212001", 101)
        tab(main, 1)
        weigh(main, 0.5)
        // 0.5 is inside the sub-task's tolerance, giving one pending record and a pending count of
        // 1.
        assertTrue(runUntil { pending(main).size == 1 && main.text(R.id.tvProcessingNumber) == "1" })
        assertEquals(0.5, pending(main)[0].flowData.actualWeight, 1e-6)

        weigh(main, 0.8)
        // 0.8 lies outside the tolerance, so the confirm is refused and nothing is stored.
        assertTrue(runUntil { latestToast().contains("确认重量不合格") })
        weigh(main, 0.52)
        assertTrue(runUntil { pending(main).size == 2 && main.text(R.id.tvProcessingNumber) == "2" })

        val rows = main.findViewById<RecyclerView>(R.id.rvRecycle)
        assertTrue(runUntil { rows.findViewHolderForAdapterPosition(0) != null })
        // Waits past the click trigger's interval so the delete tap is not dropped.
        Thread.sleep(650)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.find<TextView>(R.id.tvDelete).performClick()
        // Row 0 holds the newer 0.52 record. After its deletion only the 0.5 record remains and
        // the count drops back to 1.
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
        // After the upload the pending list is empty and the pending count reads 0. Completed
        // reads 1, matching the server's FinishedAmount.
        assertTrue(runUntil { pending(main).isEmpty() && main.text(R.id.tvProcessingNumber) == "0" })
        assertEquals("1", main.text(R.id.tvCompletedAmount))
        assertEquals(1, serverItem(101).get("FinishedAmount").asInt)
        // The task had no stored sheet number, so its first sheet is numbered 1.
        assertEquals(setOf("1"), server.flowSheets[101L]!!.keys)
        tab(main, 2)
        // The history tab lists the same record, now with upload set to 1.
        assertTrue(runUntil { history(main).map { it.upload } == listOf(1) })
    }

    @Test
    fun uploadInWeightModeMovesThePendingWeight() {
        val main = openAndStart(R.id.ctlWeightSort, "WO20261212101", 301)
        weigh(main, 1.25)
        // Weight mode shows the pending amount in kilograms with three decimals.
        assertTrue(runUntil { main.text(R.id.tvProcessingNumber) == "1.250" })
        tab(main, 1)
        assertTrue(runUntil { pending(main).size == 1 })
        main.tap(R.id.tvCommitRecord)
        assertTrue(runUntil { main.text(R.id.tvProcessingNumber).toDouble() == 0.0 })
        // The uploaded 1.25 kg moves to completed on screen and to FinishedWeight on the server.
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
        // One record is below the threshold of 2, so no sheet has been sent yet.
        assertEquals(null, server.flowSheets[101L])
        weigh(main, 0.51)
        // The second record reaches the threshold, and the upload runs without a tap.
        assertTrue(runUntil { serverItem(101).get("FinishedAmount")?.asInt == 2 })
        assertTrue(runUntil { main.text(R.id.tvProcessingNumber) == "0" && main.text(R.id.tvCompletedAmount) == "2" })
    }

    @Test
    fun autoConfirmStoresASettledInRangeWeight() {
        val main = openAndStart(R.id.ctlWeightSort, "WO20261212101", 301)
        // The sleep lets the click trigger accept the tick. With auto confirm on, a settled weight
        // within range is stored without tapping 确认.
        main.findViewById<CheckBox>(R.id.cbAuto).apply { Thread.sleep(650); performClick() }
        weigh(main, 1.3, tap = false)
        assertTrue(runUntil { main.text(R.id.tvProcessingNumber) == "1.300" })
        tab(main, 1)
        assertTrue(runUntil { pending(main).size == 1 })
    }

    private fun printed() = ShadowLabelPrinter.PRINTED.map { String(it, Charsets.UTF_8) }

    @Test
    fun choosingASubTaskMakesItsTemplatesCurrentDownloadingThemOnce() {
        val main = openOrder(R.id.ctlCountSort, "WO20261212001")
        val plu = File(DirHolder.resourceDir, "PluLabel.lbl")
        val box = File(DirHolder.resourceDir, "BoxLabel.lbl")
        // Opening the order downloads both templates into the resource directory; their contents
        // begin with PLU and Box.
        assertTrue(runUntil { plu.isFile && box.isFile && plu.readText().startsWith("PLU") })
        assertTrue(box.readText().startsWith("Box"))
        val requests = { path: String -> server.requests.count { it.endsWith(path) } }
        assertEquals(2, requests("/api/label/filedownload"))
        clickRow(main.findViewById(R.id.rvItemList), 1)
        // Choosing the second row asks for both templates' info again, four requests in all. No
        // further download follows, so the files already on disk are used.
        assertTrue(runUntil { requests("/api/label/single") == 4 })
        assertEquals(2, requests("/api/label/filedownload"))
    }

    @Test
    fun autoPrintPrintsTheLabelAndStoresTheRecordOnlyWhenItPrinted() {
        val main = openAndStart(R.id.ctlCountSort, "WO20261212001", 101)
        // Switches the print mode to automatic, so each confirmed weight prints a label.
        main.tap(R.id.ivSwitchModel)
        assertEquals("自动打印", main.text(R.id.tvLabelPrintModel))
        weigh(main, 0.5)
        assertTrue(runUntil { main.text(R.id.tvProcessingNumber) == "1" })
        // Exactly one label, carrying the goods name and the net weight.
        assertTrue(printed().single().let { it.contains("Name1='精品五花肉'") && it.contains("NetWeight='0.5'") })

        // Printer status 1 brings the paper-out toast. The weighing then stores no record and
        // prints nothing.
        ShadowLabelPrinter.STATUS = 1
        weigh(main, 0.52)
        assertTrue(runUntil { latestToast().contains("标签纸缺纸") })
        runFor(1000)
        // A second later, the pending count and the printed labels are unchanged.
        assertEquals("1", main.text(R.id.tvProcessingNumber))
        assertEquals(1, printed().size)
    }

    @Test
    fun printingSeveralLabelsStoresARecordForEachLabel() {
        val main = openAndStart(R.id.ctlCountSort, "WO20261212001", 101)
        weigh(main, 0.5)
        assertTrue(runUntil { main.text(R.id.tvProcessingNumber) == "1" })
        main.tap(R.id.tvPrintMultipleLabels)
        topWindow().find<EditText>(R.id.etNum).setText("3")
        topWindow().find<TextView>(R.id.tvConfirm).performClick()
        // Three labels are printed and the pending count reads 3.
        assertTrue(runUntil { printed().size == 3 && main.text(R.id.tvProcessingNumber) == "3" })
    }

    @Test
    fun severalLabelsKeepTheConfirmedWeightOverALaterLiveReading() {
        val main = openAndStart(R.id.ctlCountSort, "WO20261212001", 101)
        weigh(main, 0.5)
        assertTrue(runUntil { main.text(R.id.tvProcessingNumber) == "1" })
        ScalesSDK.getInstance(main).setSimulatedWeight(0.53, false)
        // An unsettled 0.53 only changes the displayed weight.
        assertTrue(runUntil { main.text(R.id.tvWeight) == "0.530" })
        main.tap(R.id.tvPrintMultipleLabels)
        topWindow().find<EditText>(R.id.etNum).setText("3")
        topWindow().find<TextView>(R.id.tvConfirm).performClick()
        tab(main, 1)
        assertTrue(runUntil { pending(main).size == 3 })
        // Every record made for the labels keeps the confirmed 0.5.
        assertEquals(listOf(0.5), pending(main).map { it.flowData.actualWeight }.distinct())
    }

    /**
     * Reads the value of field='…' from the label at index. The !! fails the test when the field
     * is missing.
     */
    private fun label(index: Int, field: String) = Regex("$field='([^']*)'").find(printed()[index])!!.groupValues[1]

    /** Opens the count order with sub-task 101 changed by [change], starts it and prints each confirm. */
    private fun autoPrinting(change: com.google.gson.JsonObject.() -> Unit): MainActivity {
        // Changed on the server before opening, so the app loads the changed sub-task.
        serverItem(101).change()
        val main = openAndStart(R.id.ctlCountSort, "WO20261212001", 101)
        main.tap(R.id.ivSwitchModel)
        return main
    }

    @Test
    fun truncatedAndRoundedUpTotalsKeepAnExactPrice() {
        AppConstant.setTotalPriceRoundingMode("抹去")
        val main = autoPrinting { addProperty("PackUnitPrice", 5.0) }
        weigh(main, 0.46)
        assertTrue(runUntil { printed().size == 1 })
        AppConstant.setTotalPriceRoundingMode("全进")
        weigh(main, 0.49)
        assertTrue(runUntil { printed().size == 2 })
        // 0.46 × 5.00 = 2.30 and 0.49 × 5.00 = 2.45 are exact in cents. Truncating must not drop
        // them to 2.29 or 2.44, and rounding up must not raise them to 2.31 or 2.46, as binary
        // floating point can leave a product a hair off.
        assertEquals(listOf("2.30", "2.45"), listOf(label(0, "TotalPrice"), label(1, "TotalPrice")))
    }

    @Test
    fun aPieceTaskPricesItsLabelAndShowsItsWeight() {
        val main = autoPrinting {
            // Zero standard weight and tolerances make the sub-task priced per piece: 3.50 for one
            // piece whatever it weighs, while the weight still shows.
            listOf("StandardWeight", "ForwardError", "NegativeError").forEach { addProperty(it, 0.0) }
            addProperty("PackUnitPrice", 3.5)
        }
        weigh(main, 0.5)
        assertTrue(runUntil { printed().size == 1 })
        assertEquals("3.50", label(0, "TotalPrice"))
        assertEquals("0.500", main.text(R.id.tvWeight))
    }

    @Test
    fun anOunceTaskIsPricedPerKilogramWithoutLoss() {
        val main = autoPrinting {
            listOf("StandardWeightUnit", "ForwardErrorUnit", "NegativeErrorUnit").forEach { addProperty(it, "oz") }
            addProperty("StandardWeight", 16.0)
            addProperty("ForwardError", 2.0)
            addProperty("NegativeError", 2.0)
            addProperty("PackUnitPrice", 1.0)
        }
        weigh(main, 0.45)
        assertTrue(runUntil { printed().size == 1 })
        // 1 kg is 1 / 0.028349523125 ≈ 35.274 oz, so a price of 1.00 per ounce prints as 35.27 per
        // kilogram.
        assertEquals("35.27", label(0, "UnitPrice"))
    }

    @Test
    fun aBoxIsPromptedAgainOnceThePendingWeightWasUploaded() {
        // With a box gauge of 2 kg, two 1.25 kg records make 2.5 kg pending, which reaches it and
        // brings up the box prompt.
        serverItem(301).addProperty("WeightBoxGauge", 2.0)
        val main = openAndStart(R.id.ctlWeightSort, "WO20261212101", 301)
        val prompted = { runCatching { topWindow().find<TextView>(R.id.tvMsg).text == "分拣量达到箱规，请打印箱标" }.getOrDefault(false) }
        weigh(main, 1.25)
        weigh(main, 1.25)
        assertTrue(runUntil(prompted))
        topWindow().find<View>(R.id.tvConfirm).performClick()
        tab(main, 1)
        main.tap(R.id.tvCommitRecord)
        // The upload clears the pending weight and the prompt is gone. Two more weighings bring it
        // back, so the prompt follows the pending weight each time.
        assertTrue(runUntil { main.text(R.id.tvProcessingNumber).toDouble() == 0.0 && !prompted() })
        weigh(main, 1.25)
        weigh(main, 1.25)
        assertTrue(runUntil(prompted))
    }

    @Test
    fun standardAndBoxLabelsInWeightMode() {
        val main = openAndStart(R.id.ctlWeightSort, "WO20261212101", 301)
        main.tap(R.id.tvPrintStandardLabel)
        // The standard label stores a 1.200 kg record with no weighing.
        assertTrue(runUntil { main.text(R.id.tvProcessingNumber) == "1.200" })
        main.tap(R.id.tvPrintBoxLabel)
        assertTrue(runUntil { latestToast().contains("箱签打印成功") })
        val barcode = Regex("箱签条码：(\\d+)").find(latestToast())!!.groupValues[1]
        tab(main, 1)
        // The box label's barcode, taken from the success toast, is written into the pending
        // record. Two labels were printed in all.
        assertTrue(runUntil { pending(main).map { it.flowData.boxLabelBarCode } == listOf(barcode) })
        assertEquals(1.2, pending(main)[0].flowData.actualWeight, 1e-6)
        assertEquals(2, printed().size)
    }

    @Test
    fun rollbackHandsBackPartOfTheUnsortedAmountOnceNothingIsPending() {
        val main = openAndStart(R.id.ctlCountSort, "WO20261212001", 101)
        weigh(main, 0.5)
        assertTrue(runUntil { main.text(R.id.tvProcessingNumber) == "1" })
        main.tap(R.id.tvApplyReturn)
        // Rollback is refused while any flow record is pending.
        assertTrue(runUntil { latestToast().contains("有未上传的流水，请先提交后再回退") })

        tab(main, 1)
        main.tap(R.id.tvCommitRecord)
        assertTrue(runUntil { main.text(R.id.tvCompletedAmount) == "1" })
        // Gives the refreshed order time to arrive before rollback is opened again.
        runFor(1000)
        main.tap(R.id.tvApplyReturn)
        topWindow().find<EditText>(R.id.etReturnAmount).setText("5")
        topWindow().find<View>(R.id.tvRollbackPart).performClick()
        topWindow().find<View>(R.id.tvConfirm).performClick() // the double check
        // Handing back 5 leaves a target of 15, on screen and as SortAmount on the server, while
        // the completed amount stays 1.
        assertTrue(runUntil { main.text(R.id.tvTargetAmount) == "/15" })
        assertEquals(15, serverItem(101).get("SortAmount").asInt)
        assertEquals("1", main.text(R.id.tvCompletedAmount))
    }

    @Test
    fun pickingSendsTheTickedMaterials() {
        val main = openAndStart(R.id.ctlCountSort, "WO20261212001", 101)
        main.tap(R.id.tvMaterialPicking)
        val rows = topWindow().find<RecyclerView>(R.id.rvMaterial)
        // The sub-task has three materials. Ticking rows 0 and 2 sends their codes in a single
        // picking-requisition request.
        assertTrue(runUntil { rows.childCount == 3 })
        listOf(0, 2).forEach { rows.getChildAt(it).find<CheckBox>(R.id.checkBox).performClick() }
        topWindow().find<View>(R.id.tvConfirm).performClick()
        assertTrue(runUntil { latestToast().contains("领料提交成功") })
        val (kind, sent) = server.materialRequests[101L]!!.single()
        assertEquals("picking-requisition", kind)
        assertEquals(listOf("BX01", "BQ03"), sent.map { it.asJsonObject.get("code").asString })
    }

    @Test
    fun popupListsKeepTicksAndSearchMatchesAcrossEdits() {
        // With thirty materials, scrolling to row 29 and back lets row 0's view be rebound, and
        // its tick must be restored from the data.
        serverItem(101).addProperty("MaterialJson", (1..30).joinToString(",", "[", "]") { """{"Id": "M$it", "name": "料$it", "code": "C$it"}""" })
        val main = openAndStart(R.id.ctlCountSort, "WO20261212001", 101)
        main.tap(R.id.tvMaterialPicking)
        val rows = popup(R.id.rvMaterial).find<RecyclerView>(R.id.rvMaterial)
        assertTrue(runUntil { rows.findViewHolderForAdapterPosition(0) != null })
        rows.findViewHolderForAdapterPosition(0)!!.itemView.find<CheckBox>(R.id.checkBox).performClick()
        rows.scrollToPosition(29)
        runFor(200)
        rows.scrollToPosition(0)
        assertTrue(runUntil { rows.findViewHolderForAdapterPosition(0) != null })
        assertTrue(rows.findViewHolderForAdapterPosition(0)!!.itemView.find<CheckBox>(R.id.checkBox).isChecked)
        topWindow().find<View>(R.id.tvCancel).performClick()

        main.tap(R.id.tvSelectPersonnel)
        val operators = popup(R.id.rvPersonnel)
        val list = operators.find<RecyclerView>(R.id.rvPersonnel)
        // Searches for 1002. next() then steps to a match that must still be that operator after
        // rows are deleted or added.
        fun search() = operators.find<EditText>(R.id.edtSearchPersonnel).setText("1002").also { operators.find<View>(R.id.tvSearchPersonnel).performClick() }
        fun add(who: String) = operators.find<EditText>(R.id.edtNewLocalPersonnel).setText(who).also { operators.find<View>(R.id.tvAddPersonnel).performClick() }
        fun next() { // through the matches of the search before the edit
            operators.find<View>(R.id.tvSearchNext).performClick()
            assertTrue(operators.find<TextView>(R.id.tvSearchHint).text.endsWith("1002-班组长"))
        }
        // A row is added before the search. The deletion of row 0 and a further addition then
        // shift the rows the search had found.
        add("0007-李明")
        search() // matches the last row
        assertTrue(runUntil { list.findViewHolderForAdapterPosition(0) != null })
        list.findViewHolderForAdapterPosition(0)!!.itemView.find<View>(R.id.tvDelete).performClick()
        next()
        search()
        add("0008-王五") // on top, moving every row down
        next()
    }

    @Test
    fun forceEndFollowsTheModeStoredAtLogIn() {
        // Before login the config value is changed from 1 to 2, so login stores force-end mode 2,
        // which asks for an account and password.
        server.configs[0].addProperty("ConfigJson", server.configs[0].get("ConfigJson").asString
            .replace("\"value\": \"1\"", "\"value\": \"2\""))
        val main = openAndStart(R.id.ctlCountSort, "WO20261212001", 101)
        assertEquals(2, AppConstant.getForceEndOrderMode())
        fun forceEnd(password: String) {
            main.tap(R.id.tvForceEndOrder)
            topWindow().find<View>(R.id.tvConfirm).performClick() // the double check
            topWindow().find<EditText>(R.id.etFeAccount).setText("leader")
            topWindow().find<EditText>(R.id.etPassword).setText(password)
            topWindow().find<View>(R.id.tvConfirm).performClick()
        }
        forceEnd("wrong")
        assertTrue(runUntil { latestToast().contains("结单账号或密码错误") })
        forceEnd("lead2026")
        assertTrue(runUntil { latestToast().contains("强制结单申请提交成功") })
        // A successful force end sets the sub-task's status to 4.
        assertEquals(4, serverItem(101).get("Status").asInt)

        AppConstant.setForceEndOrderMode(0) // as log-in stores it from a server in mode 0
        main.tap(R.id.tvForceEndOrder)
        topWindow().find<View>(R.id.tvConfirm).performClick()
        // In mode 0 the request is refused on the device.
        assertTrue(runUntil { latestToast().contains("当前模式不可强制结单") })
    }

    @Test
    fun outOfStockMarksTheSubTask() {
        val main = openAndStart(R.id.ctlCountSort, "WO20261212001", 101)
        main.tap(R.id.tvOutStockGoods)
        topWindow().find<View>(R.id.tvConfirm).performClick()
        assertTrue(runUntil { latestToast().contains("缺货信息提交成功") })
        // Out of stock sets the sub-task's status to 5.
        assertEquals(5, serverItem(101).get("Status").asInt)
    }

    /** The popup on top once it shows [id]. */
    private fun popup(id: Int): View {
        // find throws while the view is missing, so runCatching turns it into a condition to poll.
        assertTrue(runUntil { runCatching { topWindow().find<View>(id) }.isSuccess })
        return topWindow()
    }

    /** Ticks [rows] of the popup's list [listId] and confirms the popup. */
    private fun tickAndConfirm(popup: View, listId: Int, vararg rows: Int) {
        val list = popup.find<RecyclerView>(listId)
        for (row in rows) {
            // Rows are bound asynchronously, so each is waited for before its check box is
            // clicked.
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
        // With batch numbers required, a confirmed weight is refused until a batch is chosen.
        assertTrue(runUntil { latestToast().contains("请添加选择批次号后再继续加工") })

        main.tap(R.id.tvSelectPersonnel)
        val operators = popup(R.id.rvPersonnel)
        operators.find<EditText>(R.id.edtNewLocalPersonnel).setText("0007-李明")
        operators.find<View>(R.id.tvAddPersonnel).performClick()
        tickAndConfirm(operators, R.id.rvPersonnel, 0, 2)
        // The screen joins the ticked operators with a comma and a space; the record below uses a
        // bare comma.
        assertEquals("0007-李明, 1002-班组长", main.text(R.id.tvPersonnel))

        main.tap(R.id.tvBatchNumber)
        tickAndConfirm(popup(R.id.rvBatchNumbers), R.id.rvBatchNumbers, 1)
        assertEquals("五花肉B批", main.text(R.id.tvBatchNumbers))

        // The refused confirm stored nothing. Tapping 确认 again with 0.5 still on the scale stores
        // a record holding these operators and the batch's number rather than its name.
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
        // The code is built from a prefix, a 13-digit goods code holding the sub-task code
        // 2100101, the weight 00512 in grams (read as 0.512 kg below) and a tail. Dropping a
        // character breaks the length, and swapping in the other sub-task's code breaks the goods
        // match.
        val code = "63" + "0000002100101" + "00512" + "1212261212AB000017"
        fun scan(text: String) = popup(R.id.tvPrimPackerBarcode).find<EditText>(R.id.edtNewLocalBatchNumber).run {
            setText(text)
            // Enter down and Enter up submit the typed text, as a scanner would.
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
        // The same code scanned again after the popup closed is refused, and no second record
        // appears.
        assertTrue(runUntil { latestToast().contains("该条码已生成流水") })
        assertEquals(1, pending(main).size)
    }

    @Test
    fun tareTakesTheLoadOffTheWeightUntilExitTare() {
        val main = openAndStart(R.id.ctlWeightSort, "WO20261212101", 301)
        val scale = ScalesSDK.getInstance(main)
        scale.setSimulatedWeight(0.3, false)
        main.tap(R.id.tvDoTare)
        // Taring needs a settled reading.
        assertTrue(runUntil { latestToast().contains("去皮失败: 重量不稳定") })
        scale.setSimulatedWeight(0.3, true)
        main.tap(R.id.tvDoTare)
        assertEquals("退出去皮", main.text(R.id.tvDoTare))
        scale.setSimulatedWeight(1.55, true)
        // With 0.3 kg tared, a settled 1.55 kg shows as 1.250. Exiting tare shows the full 1.550,
        // and the button reads 去皮 again.
        assertTrue(runUntil { main.text(R.id.tvWeight) == "1.250" })
        main.tap(R.id.tvDoTare)
        assertTrue(runUntil { main.text(R.id.tvWeight) == "1.550" && main.text(R.id.tvDoTare) == "去皮" })
    }
}
