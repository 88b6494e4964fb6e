package com.evbelor.scales.app

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.tencent.mmkv.MMKV

/**
 * The system's media-mounted broadcast: keeps where the USB stick is mounted, whose
 * `wm/upgrade` folder the upgrade screen lists.
 */
class MountReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // A broadcast without data passes null as the path.
        MMKV.defaultMMKV().encode(AppConstant.MMKV_KEY_MOUNT_PATH, intent.data?.path)
    }
}
