package com.evbelor.scales.controller

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.evbelor.scales.service.HPRTScaleService

/**
 * Binds a screen to the scale service and starts the scale; [binder] is set while connected.
 */
class ScaleServiceManager(private val context: Context) {
    var binder: HPRTScaleService.HPRTScaleBinder? = null
        private set

    /**
     * What bindService returned. unbindService is called only when it was true.
     */
    private var bound = false
    private var onResult: ((Boolean) -> Unit)? = null

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // A binder of another type leaves binder null and reports false.
            binder = service as? HPRTScaleService.HPRTScaleBinder
            // Connecting starts the scale and the printer; their own results arrive as events.
            binder?.initScale()
            // onResult stays set until unbind, so a reconnection calls the same callback again.
            onResult?.invoke(binder != null)
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            binder = null
        }
    }

    /**
     * Binds the service; [callback] gets false when it cannot be bound, else the connection's result.
     */
    fun bind(callback: (Boolean) -> Unit) {
        onResult = callback
        bound = context.bindService(Intent(context, HPRTScaleService::class.java), connection, Context.BIND_AUTO_CREATE)
        // On failure the callback runs at once, before bind returns.
        if (!bound) callback(false)
    }

    fun unbind() {
        // A second unbind does nothing, since bound is already false.
        if (bound) context.unbindService(connection)
        bound = false
        binder = null
        onResult = null
    }
}
