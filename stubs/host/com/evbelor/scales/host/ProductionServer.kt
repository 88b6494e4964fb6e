// Stand-in for the production server (the ApiService endpoints): in-memory operators, devices and
// settings seeded from stubs/data/production.json, answering in the app's ApiResponse envelope
// ({Success, Data, Code, Message, Extras, Timestamp}). Log-in checks the operator's password and
// issues a token that later calls must carry (Code 401 once it is unknown or expired); device
// registration stores the device and answers 1006 for a serial it already has.
package com.evbelor.scales.host

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID

class ProductionServer(port: Int = 0) : JsonServer(port) {
    private val seed: JsonObject = ProductionServer::class.java.getResourceAsStream("/production.json")!!
        .reader(Charsets.UTF_8).use { JsonParser.parseReader(it).asJsonObject }

    private val operators = seed.getAsJsonArray("operators").map { it.asJsonObject }
    private val configs = seed.getAsJsonArray("configs").map { it.asJsonObject }

    /** Registered devices by serial number. */
    val devices: MutableMap<String, JsonObject> =
        seed.getAsJsonArray("devices").associateTo(LinkedHashMap()) {
            it.asJsonObject.get("DeviceSerialNumber").asString to it.asJsonObject
        }

    /** How long an issued token stays valid. */
    var tokenLifetimeMillis = 12 * 3600 * 1000L
    private val tokens = HashMap<String, Long>()

    override fun answer(request: Request): Any {
        val path = request.path.lowercase()
        return when {
            path == "/api/authorize/login" -> login(request.body)
            path == "/api/device/insert" -> insertDevice(request.body)
            !isSignedIn(request.token) -> fail(401, "登录已失效, 请重新登录")
            path == "/api/configinfo/all-list" -> ok(configs)
            path.startsWith("/api/device/getdevicenumber/") ->
                devices[request.path.substringAfterLast('/')]?.let { ok(it.get("DeviceNumber").asString) }
                    ?: fail(404, "设备未注册")
            else -> fail(404, "接口不存在: ${request.path}")
        }
    }

    private fun isSignedIn(token: String?): Boolean {
        val expiry = token?.let { tokens[it] } ?: return false
        return System.currentTimeMillis() < expiry
    }

    private fun login(body: JsonObject): Any {
        val account = body.get("Account")?.asString
        val operator = operators.firstOrNull { it.get("Account").asString == account }
        if (operator == null || operator.get("Password").asString != body.get("Password")?.asString) {
            return fail(400, "账号或密码错误")
        }
        val token = UUID.randomUUID().toString()
        tokens[token] = System.currentTimeMillis() + tokenLifetimeMillis
        return ok(
            mapOf(
                "Id" to operator.get("Id").asLong,
                "Account" to account,
                "AdminType" to operator.get("AdminType").asInt,
                "AccessToken" to token,
                "Nickname" to operator.get("Nickname").asString,
                "SigninedTime" to now()
            )
        )
    }

    private fun insertDevice(body: JsonObject): Any {
        val serial = body.get("DeviceSerialNumber")?.asString.orEmpty()
        val name = body.get("DeviceName")?.asString.orEmpty()
        if (serial.isEmpty() || name.isEmpty()) return fail(400, "设备名称和序列号不能为空")
        if (body.get("MD5Str")?.asString != md5(serial + name + "YYDS")) return fail(400, "签名校验失败")
        if (devices.containsKey(serial)) return fail(1006, "设备SN已存在")
        val device = body.deepCopy().apply {
            remove("MD5Str")
            addProperty("Id", UUID.randomUUID().toString())
            addProperty("DeviceNumber", "%02d".format(devices.size + 1))
            addProperty("CreatedTime", now())
            addProperty("CreatedUserId", 0)
        }
        devices[serial] = device
        return ok(device)
    }

    private fun md5(text: String) = MessageDigest.getInstance("MD5").digest(text.toByteArray())
        .joinToString("") { "%02x".format(it) }

    private fun now() = SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(Date())

    private fun ok(data: Any?) = envelope(true, 200, "操作成功", data)

    private fun fail(code: Int, message: String) = envelope(false, code, message, null)

    private fun envelope(success: Boolean, code: Int, message: String, data: Any?) = mapOf(
        "Success" to success, "Data" to data, "Code" to code, "Message" to message,
        "Extras" to null, "Timestamp" to System.currentTimeMillis()
    )
}
