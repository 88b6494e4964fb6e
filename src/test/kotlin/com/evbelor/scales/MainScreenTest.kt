package com.evbelor.scales

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evbelor.lib.mvvm.util.AppStatusManager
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

/** Opening a work order from the list: the main screen lists its sub-tasks under the mode's fragment. */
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
}
