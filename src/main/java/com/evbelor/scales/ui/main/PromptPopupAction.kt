/*
 * As an object, one shared instance serves every prompt popup that needs a click action.
 */
package com.evbelor.scales.ui.main

/**
 * 提示弹窗的默认点击事件，不做任何处理
 */
object PromptPopupAction : () -> Unit {
    override fun invoke() {

    }

}
