package com.evbelor.scales.run

import NorneZo.ScalesOS.ScalesSDK
import com.evbelor.scales.host.ActivationServer
import com.evbelor.scales.host.DeviceWifi
import com.evbelor.scales.host.ProductionServer
import com.evbelor.scales.host.ScaleServiceHost
import com.evbelor.scales.host.ServerAddress
import com.evbelor.scales.host.ShadowLabelPrinter
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import kotlin.system.exitProcess

/**
 * The start: runs the stand-in servers and the app as Android would (the manifest's Application and
 * launcher activity) under Robolectric, with the app's server-address setting pointed at the
 * production server's stand-in, and acts on the real views of the screen on top, one typed command
 * a line:
 *   tap <id>            click the view with that id (popups first)
 *   tap <listId> <row> [<id>]  click that row of the list (or the view with that id in the row)
 *   type <id> <text>    put text into the EditText with that id
 *   enter <id>          the Enter key (a scanner's end of code) on the view with that id
 *   weight <kg> [unstable]  set what the scale's load cell weighs
 *   show                the screen on top (activity or popup) and its visible texts
 *   printed             what the label printer has printed (its stand-in's print data)
 *   wait <ms>           let the app run for that long
 *   back                the back key
 *   quit
 */
@RunWith(RobolectricTestRunner::class)
class AppConsole {
    /**
     * Controllers of the app's open activities, in start order. The last one is taken as the
     * activity on top.
     */
    private val activities = ArrayList<ActivityController<out Activity>>()
    /**
     * The toast already reported. Robolectric keeps returning the latest toast, so each one is
     * printed once only.
     */
    private var lastToast: Toast? = null

    @Test
    fun run() {
        val app = RuntimeEnvironment.getApplication()
        // Set before the launcher activity starts, so the app's first requests use the address
        // main() stored under stub.production.url.
        ServerAddress.set(System.getProperty("stub.production.url"))
        DeviceWifi.connect(app)
        ScaleServiceHost.register(app)
        // Throws a null-pointer error if the manifest declares no launcher activity.
        start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        // Gives the first screen two seconds of app time to start the screens that follow it
        // before the first prompt.
        settle(2000)
        println("ready: " + describeTop())
        val input = System.`in`.bufferedReader()
        while (true) {
            print("> ")
            System.out.flush()
            // End of input (null) ends the loop the same way as quit.
            val line = input.readLine()?.trim() ?: break
            if (line.isEmpty()) continue
            // limit = 3 keeps the rest of the line as one part: "type etName a b" sets "a b", and
            // "tap list 2 tvName" passes "2 tvName" to tapRow.
            val parts = line.split(Regex("\\s+"), limit = 3)
            try {
                // show settles first, so the texts it prints include work posted by the previous
                // command.
                if (parts[0] == "show") settle(300)
                when (parts[0]) {
                    "quit", "exit" -> break
                    "show" -> show()
                    "printed" -> ShadowLabelPrinter.PRINTED.forEachIndexed { i, data ->
                        println("label ${i + 1}: " + String(data, Charsets.UTF_8))
                    }
                    "tap" -> if (parts.size == 3) tapRow(parts[1], parts[2]) else find(parts[1]).performClick()
                    "type" -> (find(parts[1]) as EditText).setText(parts.getOrElse(2) { "" })
                    "enter" -> find(parts[1]).let { view ->
                        view.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
                        view.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
                    }
                    "weight" -> ScalesSDK.getInstance(app).setSimulatedWeight(
                        parts[1].toDouble(), parts.getOrNull(2) != "unstable"
                    )
                    "wait" -> settle(parts[1].toLong())
                    "back" -> back()
                    else -> println("unknown command: ${parts[0]}")
                }
                // wait has already run the looper, and show and printed change nothing, so only
                // the other commands give the app 300 ms to react.
                if (parts[0] !in listOf("wait", "show", "printed")) settle(300)
                reportToast()
                if (parts[0] != "show" && parts[0] != "printed") println("on top: " + describeTop())
            } catch (e: Exception) {
                // A bad command (missing word, unknown id, non-number) prints the error, and the
                // loop goes on.
                println("error: $e")
            }
        }
    }

    /**
     * Starts an activity in the app's one task: it is the task's root when it clears the task or it is alone.
     * An intent without a component asks another app (e.g. the system settings) for a screen: it is only named.
     */
    private fun start(intent: Intent) {
        // println returns Unit, so the intent is only named and no activity is built.
        val component = intent.component ?: return println("opens outside the app: ${intent.action}")
        // A clearing intent finishes every open activity. settle destroys them and drops them from
        // the list later.
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
            activities.forEach { it.get().finish() }
        }
        val cls = Class.forName(component.className).asSubclass(Activity::class.java)
        // Worked out before the new controller is added: the new activity is root when every other
        // open activity is finishing.
        val root = activities.none { !it.get().isFinishing }
        val controller = Robolectric.buildActivity(cls, intent).create()
        // Set after create(), so onCreate sees the shadow's default. Start and resume see this
        // value.
        shadowOf(controller.get()).setIsTaskRoot(root)
        activities.add(controller.start().postCreate(null).resume().visible())
    }

    /** Runs the main looper for [ms] of app time while background threads do their work. */
    private fun settle(ms: Long) {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var left = ms
        while (left > 0) {
            // Steps of 50 ms of looper time, each with 10 ms of real time for background threads.
            // settle(120) runs 3 steps (120, 70, 20), so it covers 150 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
            left -= 50
            // Activities the app started during the step are built at once, so a chain of starts
            // goes through in one settle.
            while (true) start(app.nextStartedActivity ?: break)
            // filter copies the list first, so removing inside forEach does not disturb the
            // iteration. The last entry stays the activity on top.
            activities.filter { it.get().isFinishing }.forEach {
                it.pause().stop().destroy()
                activities.remove(it)
            }
        }
    }

    /** Root views of the shown windows, the top one last (activity windows, dialogs, popups). */
    @Suppress("UNCHECKED_CAST")
    private fun windows(): List<View> {
        // The window manager's list of root views, read by reflection, in the order the windows
        // were added.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val field = global.getDeclaredField("mViews").apply { isAccessible = true }
        return (field.get(instance) as List<View>).filter { it.isShown }
    }

    private fun idOf(idName: String): Int {
        val res = RuntimeEnvironment.getApplication().resources
        val id = res.getIdentifier(idName, "id", RuntimeEnvironment.getApplication().packageName)
        // getIdentifier returns 0 for an unknown name.
        require(id != 0) { "no id $idName" }
        return id
    }

    /**
     * The top window is searched first, so a view in a popup wins over one with the same id
     * beneath it.
     */
    private fun find(idName: String): View =
        windows().asReversed().firstNotNullOfOrNull { findIn(it, idOf(idName)) }
            ?: throw IllegalArgumentException("no view $idName on screen")

    /** Clicks a row of the list [listId]: [spec] is "<row>" or "<row> <id>" (a view in that row). */
    private fun tapRow(listId: String, spec: String) {
        val words = spec.split(Regex("\\s+"))
        // Only rows that are laid out have a holder. A row scrolled off screen gives "no row".
        val holder = (find(listId) as RecyclerView).findViewHolderForAdapterPosition(words[0].toInt())
            ?: throw IllegalArgumentException("no row ${words[0]} in $listId")
        val view = words.getOrNull(1)?.let {
            findIn(holder.itemView, idOf(it)) ?: throw IllegalArgumentException("no view $it in row ${words[0]}")
        } ?: holder.itemView
        view.performClick()
    }

    /** Walks the children itself: a popup's decor proxy does not pass findViewById on. */
    private fun findIn(view: View, id: Int): View? {
        // Hidden views and all their children are skipped, so a view under a GONE parent is not
        // found.
        if (!view.isShown) return null
        if (view.id == id) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findIn(view.getChildAt(i), id)?.let { return it }
        return null
    }

    private fun back() {
        val top = windows().lastOrNull()
        val activity = activities.lastOrNull()?.get()
        // A dialog or popup above the activity gets the back key itself. Otherwise the activity
        // handles back.
        if (top != null && activity != null && top !== activity.window.decorView) {
            top.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
            top.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        } else {
            activity?.onBackPressed()
        }
    }

    private fun reportToast() {
        val toast = ShadowToast.getLatestToast() ?: return
        if (toast === lastToast) return
        lastToast = toast
        val texts = ArrayList<String>()
        // Both the text given through setText and the texts inside a custom toast view are
        // printed.
        ShadowToast.getTextOfLatestToast()?.let { texts.add(it) }
        toast.view?.let { collectTexts(it, texts) }
        println("toast: " + texts.joinToString(" "))
    }

    private fun collectTexts(view: View, into: MutableList<String>) {
        if (view is TextView && view.text.isNotEmpty()) into.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), into)
    }

    private fun describeTop(): String {
        val activity = activities.lastOrNull()?.get() ?: return "(no activity)"
        // Windows after the activity's decor count as popups: with 4 shown windows and the decor
        // at index 1, that is 4 - 1 - 1 = 2.
        val popups = windows().let { it.size - 1 - it.indexOf(activity.window.decorView) }
        return activity.javaClass.simpleName + if (popups > 0) " + $popups popup(s)" else ""
    }

    private fun show() {
        println("screen: " + describeTop())
        val windows = windows()
        windows.forEachIndexed { i, root ->
            println(if (i == windows.size - 1) "[window on top]" else "[window]")
            printTexts(root)
        }
    }

    private fun printTexts(view: View) {
        if (!view.isShown) return
        if (view is TextView) {
            // getResourceEntryName throws for an id that has no resource name. Such views print as
            // "-".
            val name = if (view.id != View.NO_ID) runCatching {
                view.resources.getResourceEntryName(view.id)
            }.getOrNull() else null
            // An empty EditText prints its hint in parentheses.
            val text = if (view is EditText && view.text.isEmpty()) "(${view.hint ?: ""})" else view.text
            if (text.isNotEmpty() || name != null) println("  ${name ?: "-"}: $text")
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}

fun main() {
    val production = ProductionServer()
    // run() reads this property under Robolectric in the same JVM, so it must be set before the
    // runner starts.
    System.setProperty("stub.production.url", production.url)
    println("production server stand-in: ${production.url}")
    // Binding port 80 can fail for lack of rights. The console carries on without it.
    runCatching { ActivationServer() }.onFailure { println("activation stand-in not started (port 80): $it") }
    val result = JUnitCore.runClasses(AppConsole::class.java)
    result.failures.forEach { println(it.trace) }
    // Exit code 1 when run() failed.
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}
