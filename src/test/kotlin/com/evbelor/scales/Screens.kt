package com.evbelor.scales

import android.app.Activity
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.evbelor.scales.ui.login.LoginActivity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.koin.core.context.stopKoin
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Runs the main looper while background work goes on, until [done] holds or about 10 s passed. */
fun runUntil(done: () -> Boolean): Boolean {
    // 200 rounds of 50 ms looper time give 10 s of app time. The 10 ms wall-clock sleep lets
    // background threads post their results.
    repeat(200) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (done()) return true
        Thread.sleep(10)
    }
    return false
}

/** Lets the app run for about [ms]: the main looper and background work. */
fun runFor(ms: Long) = repeat((ms / 60).toInt()) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    Thread.sleep(10)
}

/** The next activity the app starts, waiting for it as [runUntil] does. */
fun awaitStartedActivity(): Intent? {
    var next: Intent? = null
    // nextStartedActivity takes the intent off the queue, so it is kept as soon as it appears. The
    // result is null if nothing starts within runUntil's time.
    runUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.also { next = it } != null }
    return next
}

inline fun <reified T : Activity> launch(intent: Intent? = null): T =
    Robolectric.buildActivity(T::class.java, intent).setup().get()

/** The texts of the latest toast (the app's toasts carry their own view). */
fun latestToast(): String {
    // With no toast yet, the result is an empty string.
    val toast = ShadowToast.getLatestToast() ?: return ""
    val texts = listOfNotNull(ShadowToast.getTextOfLatestToast()).toMutableList()
    fun collect(view: View) {
        if (view is TextView) texts.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
    }
    toast.view?.let(::collect)
    return texts.joinToString(" ")
}

/** The root view of the window on top: a popup or dialog over the activity, else the activity's. */
@Suppress("UNCHECKED_CAST")
fun topWindow(): View {
    // WindowManagerGlobal keeps every attached window's root in mViews in the order added, so the
    // last shown one is on top. last throws if none is shown.
    val global = Class.forName("android.view.WindowManagerGlobal")
    val views = global.getDeclaredField("mViews").apply { isAccessible = true }
        .get(global.getMethod("getInstance").invoke(null)) as List<View>
    return views.last { it.isShown }
}

/** Finds by walking the children: a popup's decor proxy does not pass findViewById on. */
fun <T : View> View.find(id: Int): T {
    // Depth-first, so the first match wins. A view without the id fails with an AssertionError
    // naming the id's resource entry.
    fun walk(view: View): View? {
        if (view.id == id) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))?.let { return it }
        return null
    }
    @Suppress("UNCHECKED_CAST")
    return walk(this) as T? ?: throw AssertionError("no view ${resources.getResourceEntryName(id)}")
}

/**
 * Ends the app's "process" after a test: Robolectric keeps static state between tests, where a
 * device would start a new process, so Koin is stopped, and ARouter and utilcode's Utils are made
 * to take up the next test's Application.
 */
fun endProcess() {
    stopKoin()
    Class.forName("com.blankj.utilcode.util.Utils").getDeclaredField("sApp").apply { isAccessible = true }.set(null, null)
    for (name in listOf("com.alibaba.android.arouter.launcher.ARouter", "com.alibaba.android.arouter.launcher._ARouter")) {
        Class.forName(name).getDeclaredField("hasInit").apply { isAccessible = true }.setBoolean(null, false)
    }
}

fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

fun Activity.tap(id: Int) {
    // clickWithTrigger drops a repeat within 600 ms (wall clock); the app runs meanwhile
    val at = System.currentTimeMillis() + 650
    runUntil { System.currentTimeMillis() >= at }
    findViewById<View>(id).performClick()
}

/** Log-in on the Login screen (the device must be activated and the server address set). */
fun login(account: String, password: String): LoginActivity = launch<LoginActivity>().apply {
    type(R.id.etAccount, account)
    type(R.id.etPassword, password)
    tap(R.id.tvConfirm)
}

/** Taps the row at [position] of a list once it is laid out. */
fun clickRow(rows: RecyclerView, position: Int) {
    // findViewHolderForAdapterPosition is null until the row is laid out. A row still missing
    // after runUntil's time fails the test.
    if (!runUntil { rows.findViewHolderForAdapterPosition(position) != null }) throw AssertionError("no row $position")
    rows.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
}
