/*
 * Fetches label template information and downloads label template files from the server into the
 * app's resource directory. Each call's body runs inside flowResource, which returns it as a Flow
 * of Resource. The download first resolves the save name inside DirHolder.resourceDir, then
 * requests the file, streams the response body to disk and emits true.
 */
package com.evbelor.scales.model.repository

import com.evbelor.manage.store.model.remote.response.ApiResponse
import com.evbelor.scales.app.DirHolder
import com.evbelor.scales.model.bean.GetLabelInfo
import com.evbelor.scales.model.remote.service.ApiService
import com.evbelor.scales.utils.Resource
import com.evbelor.scales.utils.flowResource
import java.io.File
import kotlinx.coroutines.flow.Flow

class LabelRepository(
    private val apiService: ApiService
) {
    /**
     * 模板实例-获取模板信息
     */
    fun getLabelName(labelNumber: Long): Flow<Resource<ApiResponse<GetLabelInfo>>> {
        return flowResource {
            // The server reads the template number from the "LabelNumber" key of this request map.
            val labelNumberMap = mapOf(Pair("LabelNumber", labelNumber))
            apiService.getLabelName(labelNumberMap)
        }
    }

    fun downLoadLabelModel(fileName: String, saveFileName: String): Flow<Resource<Boolean>> {
        return flowResource {
            val map =
                mapOf<String, String>(Pair("StorageFileName", fileName), Pair("DownloadFileName", saveFileName))
            // The path is resolved before the network call, so a rejected name throws before
            // anything is downloaded.
            val targetFile = resolveInResourceDir(saveFileName)
            val responseBody = apiService.downloadLabel(map)
            // Both use blocks close their streams even when the copy throws.
            responseBody.byteStream().use { input ->
                targetFile.outputStream().use { output ->
                    input.copyTo(output)
                }
            }
            // This is reached only after the whole body has been copied to the target file.
            true
        }
    }

    private fun resolveInResourceDir(name: String): File {
        // Both paths are made canonical, so segments such as ".." are resolved before the
        // comparison.
        val baseDir = File(DirHolder.resourceDir, "").canonicalFile
        val target = File(DirHolder.resourceDir, name).canonicalFile
        // The target must lie strictly below the base directory. For example, "a/../../b.lbl"
        // resolves to the parent of resourceDir and is rejected. Appending the separator also
        // rejects a sibling directory whose name only starts with the base name.
        if (!target.path.startsWith(baseDir.path + File.separator)) {
            throw IllegalArgumentException("Invalid file name: $name")
        }
        return target
    }

}
