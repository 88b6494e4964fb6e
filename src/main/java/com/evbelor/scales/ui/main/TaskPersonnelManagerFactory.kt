/*
 * Factory object that returns a new TaskPersonnelManager each time it is invoked.
 */
package com.evbelor.scales.ui.main

import com.evbelor.scales.controller.TaskPersonnelManager

internal object TaskPersonnelManagerFactory : () -> TaskPersonnelManager {

    override fun invoke(): TaskPersonnelManager = TaskPersonnelManager()
}
