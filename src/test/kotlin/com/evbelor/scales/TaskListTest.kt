/*
 * Drives log-in, the choice of sorting mode and the work-order list against an in-memory
 * `ProductionServer`. `setUp` marks the app status normal, sets the device's activation status and
 * points `ServerAddress` at the server's URL before any screen opens. `openList` is the shared
 * path: it logs in, taps a mode, opens the list and waits for rows. `shown` reads the work-order
 * numbers from the adapter's data. After each test the server is closed before `endProcess`.
 */
package com.evbelor.scales

import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.evbelor.lib.mvvm.util.AppStatusManager
import com.evbelor.scales.adapter.TaskListRvAdapter
import com.evbelor.scales.app.AppConstant
import com.evbelor.scales.host.ProductionServer
import com.evbelor.scales.host.ServerAddress
import com.evbelor.scales.model.enum_.SearchType
import com.evbelor.scales.ui.SortingTypeEntry.SortingTypeEntryActivity
import com.evbelor.scales.ui.taskList.TaskListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** After log-in and a mode: the work-order list of this device and mode, search and grabbing. */
@RunWith(RobolectricTestRunner::class)
class TaskListTest {
    /**
     * The default port 0 binds a free loopback port; `url` reports the port actually bound.
     */
    private val server = ProductionServer()

    @Before
    fun setUp() {
        AppStatusManager.setAppStatusNormal() // this process went through the splash
        AppConstant.setDevActStatus(true)
        ServerAddress.set(server.url)
    }

    @After
    fun tearDown() {
        server.close()
        endProcess()
    }

    private fun openList(modeId: Int): TaskListActivity {
        // The password must match the seeded operator's, or the server's log-in answers 400.
        login("operator", "prt123456")
        val modes = launch<SortingTypeEntryActivity>(awaitStartedActivity())
        modes.tap(modeId)
        val list = launch<TaskListActivity>(awaitStartedActivity())
        // Waits for a first non-empty load, so every test starts from a populated list.
        runUntil { shown(list).isNotEmpty() }
        return list
    }

    private fun shown(list: TaskListActivity) =
        (list.findViewById<RecyclerView>(R.id.rvRecycleData).adapter as TaskListRvAdapter).data.map { it.workOrderNumber }

    /**
     * The tabs are rows of a separate `RecyclerView`, and `position` picks one of them.
     */
    private fun selectTab(list: TaskListActivity, position: Int) = clickRow(list.findViewById(R.id.rvRecycle), position)

    @Test
    fun countModeListsThisDevicesOrdersByTabAndSearchNarrows() {
        val list = openList(R.id.ctlCountSort)
        // Mode 1 is count mode, matching the server's `SortingType` 1.
        assertEquals(1, AppConstant.getSortingType())
        assertEquals(listOf("WO20261212003", "WO20261212001"), shown(list))
        selectTab(list, 1)
        assertEquals(listOf("WO20261212003"), shown(list))
        selectTab(list, 2)
        assertEquals(listOf("WO20261212002"), shown(list))
        selectTab(list, 3)
        assertEquals(listOf("WO20261212005"), shown(list))

        selectTab(list, 0)
        // Uses the `SearchType` value as the spinner position.
        list.findViewById<Spinner>(R.id.spSearchType).setSelection(SearchType.WORK_ORDER_NUMBER.value)
        list.type(R.id.etSearchKeyword, "001")
        list.tap(R.id.tvSearch)
        assertEquals(listOf("WO20261212001"), shown(list))

        list.tap(R.id.llBackToPrevious)
        assertEquals(SortingTypeEntryActivity::class.java.name, awaitStartedActivity()?.component?.className)
    }

    @Test
    fun grabbingPartOfAPoolSubTaskMovesItToThisDevice() {
        // In weight mode the server's shunt works on `TargetWeight`, not `SortAmount`.
        val list = openList(R.id.ctlWeightSort)
        assertEquals(listOf("WO20261212101"), shown(list))
        // Tab 3 lists grab-pool sub-tasks, which have no `DeviceSerialNumber`.
        selectTab(list, 3)
        assertEquals(listOf("WO20261212102"), shown(list))
        clickRow(list.findViewById(R.id.rvRecycleData), 0)

        val popup = topWindow()
        runUntil { popup.find<RecyclerView>(R.id.rvSubTaskList).childCount > 0 }
        // In weight mode the grab is a weight. The server subtracts it from the pool's
        // `TargetWeight`, for example 40 − 12.5 = 27.5.
        popup.find<EditText>(R.id.etGrabAmount).setText("12.5")
        popup.find<View>(R.id.tvGrabPart).performClick()
        topWindow().find<View>(R.id.tvConfirm).performClick() // the double check
        assertTrue(runUntil { latestToast() == "分流成功，请进入待处理列表查看" })

        // Reads the server's in-memory work orders directly, not through the app.
        val pool = server.workOrders.first { it.get("WorkOrderNumber").asString == "WO20261212102" }
            .getAsJsonArray("Items").map { it.asJsonObject }
        // The server rounds to three decimals, so a 0.0001 tolerance is enough.
        assertEquals(27.5, pool.first { it.get("Id").asLong == 401L }.get("TargetWeight").asDouble, 0.0001)
        selectTab(list, 0)
        // The grabbed copy carries this device's serial, so the order now appears under tab 0.
        assertTrue(runUntil { shown(list).contains("WO20261212102") })
    }
}
