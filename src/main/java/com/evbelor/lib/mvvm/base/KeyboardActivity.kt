/*
 * Activity base that hides the soft keyboard when the user taps, without dragging, outside the
 * focused EditText. Each gesture is tracked: ACTION_DOWN records y, ACTION_MOVE flags a drag past
 * 10 pixels, and ACTION_UP hides the keyboard for a tap. setAutoHideKeyboard turns this off.
 * bindKeyboardListener separately scrolls a parent so a bottom view clears the keyboard.
 */
package com.evbelor.lib.mvvm.base

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.appcompat.app.AppCompatActivity

import com.blankj.utilcode.util.KeyboardUtils

import kotlin.math.abs

open class KeyboardActivity : AppCompatActivity() {

    private var isMoved = false
    private var lastY = 0f

    private var autoHideKeyboard = true

    fun setAutoHideKeyboard(enable: Boolean){
        autoHideKeyboard = enable
    }

    override fun onDestroy() {
        KeyboardUtils.fixSoftInputLeaks(this)
        super.onDestroy()
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Children receive the event before the keyboard logic runs and their result is returned
        // unchanged, so hiding never consumes a touch.
        val result = super.dispatchTouchEvent(event)
        if (autoHideKeyboard){
            when(event.action){
                MotionEvent.ACTION_DOWN->{
                    lastY = event.y
                    isMoved = false
                }
                MotionEvent.ACTION_MOVE->{
                    // Only vertical movement counts: 15 px in y marks a drag, while 15 px purely
                    // sideways still counts as a tap.
                    if (abs(event.y - lastY) > 10f){
                        isMoved = true
                    }
                }
                MotionEvent.ACTION_UP->{
                    val currentView = currentFocus
                    // A focused view that is not an EditText also gets the keyboard hidden and its
                    // focus cleared, wherever the tap lands.
                    if (null != currentView && !isMoved){
                        hideKeyboard(event, currentView, this)
                    }
                    isMoved = false
                }
            }
        }
        return result
    }
    private fun hideKeyboard(event: MotionEvent, view: View, activity: Activity) {
        try{
            if(view is EditText){
                val location = intArrayOf(0, 0)
                view.getLocationOnScreen(location)
                val left = location[0]
                val top = location[1]
                val right = left + view.width
                val bottom = top + view.height
                // Raw screen coordinates are compared with the field's screen coordinates; a tap
                // inside the focused EditText keeps the keyboard open.
                if(event.rawX < left || event.rawX > right || event.rawY < top || event.rawY > bottom){
                    hideSoftInput(view, activity)
                }
            }else{
                hideSoftInput(view, activity)
            }
        }catch (e: Exception){}
    }

    fun bindKeyboardListener(parentView: View, bottomView: View) {
        // When the keyboard takes more than a quarter of the screen, scroll so bottomView stays visible
        parentView.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            parentView.getWindowVisibleDisplayFrame(r)
            // Example: root height 2000 and visible bottom 1200 leave 800 covered, above the 500
            // threshold, so the keyboard counts as open and the parent scrolls by the bottom
            // view's lower edge minus 1200.
            if (parentView.rootView.height - r.bottom > parentView.rootView.height / 4) {
                val arr = IntArray(2)
                bottomView.getLocationInWindow(arr)
                parentView.scrollTo(0, arr[1] + bottomView.height - r.bottom)
            } else {
                parentView.scrollTo(0, 0)
            }
        }
    }

    private fun hideSoftInput(view: View, activity: Activity) {
        val token = view.windowToken
        val inputMethodManager =
            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // HIDE_NOT_ALWAYS leaves a keyboard shown with SHOW_FORCED open; clearFocus then drops
        // focus from the view.
        inputMethodManager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
        view.clearFocus()
    }
}
