/*
 * Factory object that creates a new TaskBatchNumberManager on every call, so no two callers share
 * an instance.
 */
package com.evbelor.scales.ui.main

import com.evbelor.scales.controller.TaskBatchNumberManager

internal object TaskBatchNumbersManagerFactory : () -> TaskBatchNumberManager {
    override fun invoke(): TaskBatchNumberManager = TaskBatchNumberManager()
}
