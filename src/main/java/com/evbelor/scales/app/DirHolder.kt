/*
 * Provides the app's working directories, each computed on every access and created on demand from
 * App.CONTEXT, so they can only be read after App.onCreate has set that context.
 */
package com.evbelor.scales.app

import com.evbelor.scales.model.local.AppDatabase

import java.io.File

object DirHolder {

    /**
     * 预览图目录
     */
    val previewDir:File
        get() = File(App.CONTEXT.externalCacheDir, "preview").apply {
            if (!exists()){
                mkdirs()
            }
        }

    /**
     * 资源文件目录
     */
    val resourceDir:File
        get() = File(App.CONTEXT.filesDir,"resource").apply {
            if (!exists()){
                mkdirs()
            }
        }



    val dbPath:File
        get() =  App.CONTEXT.getDatabasePath(AppDatabase.DB_NAME).parentFile!!.apply {
            if (!exists()){
                mkdirs()

            }

        }
    val ftpFileDir:File
        get() = App.CONTEXT.getExternalFilesDir("ftp")?.apply {
            if (!exists()){
                mkdir()
            }
        }!!
    val logDir:File
        get() = App.CONTEXT.getExternalFilesDir("log")?.apply {
            if (!exists()){
                mkdir()
            }
        }!!
    val businessLogDir:File
        get() = File(logDir,"business").apply {
            if (!exists()){
                mkdir()
            }
        }
}
