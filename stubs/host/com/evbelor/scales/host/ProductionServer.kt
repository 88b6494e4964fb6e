// Stand-in for the production server (the ApiService endpoints): in-memory operators, devices,
// settings and work orders seeded from stubs/data/production.json, answering in the app's
// ApiResponse envelope ({Success, Data, Code, Message, Extras, Timestamp}). Log-in checks the
// operator's password and issues a token, tied to the device, that later calls must carry (Code 401
// once it is unknown or expired); device registration stores the device and answers 1006 for a
// serial it already has. Each sub-task belongs to a device or, with no DeviceSerialNumber, to the
// grab pool; grabbing (shunt, rob order) moves amounts from the pool to the signed-in device.
// Starting a sub-task sets it 加工中 (3); a flow sheet is stored against its sub-task once per
// number and raises FinishedAmount (records) and FinishedWeight (their weight); the sub-task is
// 已完成 (4) once that reaches SortAmount (count mode) or TargetWeight (weight mode). The operator
// list (加工人员) is the seeded operators' numbers and names.
package com.evbelor.scales.host

import com.google.gson.JsonArray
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

    /** Work orders ({WorkOrderNumber, SortingType, Items}); items carry their DeviceSerialNumber. */
    val workOrders: List<JsonObject> = seed.getAsJsonArray("workOrders").map { it.asJsonObject }
    private var nextItemId = 1000L

    /** Flow sheets stored by sub-task id: number → the sheet's flows. */
    val flowSheets = HashMap<Long, MutableMap<String, JsonArray>>()

    /** How long an issued token stays valid. */
    var tokenLifetimeMillis = 12 * 3600 * 1000L

    private class Session(val expiry: Long, val deviceSerialNumber: String)
    private val tokens = HashMap<String, Session>()

    override fun answer(request: Request): Any {
        val path = request.path.lowercase()
        return when {
            path == "/api/authorize/login" -> login(request.body)
            path == "/api/device/insert" -> insertDevice(request.body)
            else -> signedIn(request, path)
        }
    }

    private fun signedIn(request: Request, path: String): Any {
        val session = request.token?.let { tokens[it] }
        if (session == null || System.currentTimeMillis() >= session.expiry) return fail(401, "登录已失效, 请重新登录")
        val body = request.body
        return when {
            path == "/api/configinfo/all-list" -> ok(configs)
            path == "/api/workorder/worderdetaillist" -> ok(
                ordersOf(body.get("SortingType").asInt) { it.device() == body.get("DeviceSerialNumber").asString }
                    .filter { body.get("WorkOrderNumber")?.asString.isNullOrEmpty() || it.get("WorkOrderNumber").asString == body.get("WorkOrderNumber").asString }
            )
            path == "/api/workorder/getgraborders" -> ok(ordersOf(body.get("SortingType").asInt) { it.device() == null })
            path == "/api/workorder/shunt" -> shunt(body, session.deviceSerialNumber)
            path == "/api/workorder/roborder" -> robOrder(body.get("Id").asLong, body.get("DeviceSerialNumber").asString)
            path == "/api/workorder/change-status" -> startTask(body.get("Id").asLong, session.deviceSerialNumber)
            path == "/api/workorder/addflowsheet" -> addFlowSheet(body, session.deviceSerialNumber)
            path == "/api/operator/getall" -> ok(mapOf("Total" to operators.size, "Items" to operators.map {
                mapOf("OperatorNumber" to it.get("OperatorNumber").asString, "OperatorName" to it.get("Nickname").asString)
            }))
            path.startsWith("/api/device/getdevicenumber/") ->
                devices[request.path.substringAfterLast('/')]?.let { ok(it.get("DeviceNumber").asString) }
                    ?: fail(404, "设备未注册")
            else -> fail(404, "接口不存在: ${request.path}")
        }
    }

    private fun JsonObject.device(): String? = get("DeviceSerialNumber")?.takeUnless { it.isJsonNull }?.asString

    private fun JsonObject.items(): JsonArray = getAsJsonArray("Items")

    /** Orders of a sorting mode with only their items that [keep] accepts; orders left empty are dropped. */
    private fun ordersOf(sortingType: Int, keep: (JsonObject) -> Boolean): List<JsonObject> =
        workOrders.filter { it.get("SortingType").asInt == sortingType }.mapNotNull { order ->
            val items = JsonArray().apply { order.items().map { it.asJsonObject }.filter(keep).forEach(::add) }
            if (items.isEmpty) null else order.deepCopy().apply { add("Items", items) }
        }

    private fun poolItem(id: Long): Pair<JsonObject, JsonObject>? = workOrders.firstNotNullOfOrNull { order ->
        order.items().map { it.asJsonObject }.firstOrNull { it.get("Id").asLong == id && it.device() == null }
            ?.let { order to it }
    }

    /** Moves part of a pool sub-task (SortAmount in count mode, Weight in weight mode) to [device]. */
    private fun shunt(body: JsonObject, device: String): Any {
        val (order, pool) = poolItem(body.get("WorkOrderDetailId").asLong) ?: return fail(404, "领取池中没有该任务")
        val byCount = order.get("SortingType").asInt == 1
        val field = if (byCount) "SortAmount" else "TargetWeight"
        val available = pool.get(field).asDouble
        val amount = if (byCount) body.get("SortAmount").asDouble else body.get("Weight").asDouble
        if (amount <= 0 || amount > available) return fail(400, "领取量须在0到${available}之间")
        val left = Math.round((available - amount) * 1000) / 1000.0
        if (byCount) pool.addProperty(field, left.toInt()) else pool.addProperty(field, left)
        val grabbed = pool.deepCopy().apply {
            addProperty("Id", nextItemId++)
            addProperty("DeviceSerialNumber", device)
            if (byCount) addProperty(field, amount.toInt()) else addProperty(field, amount)
        }
        order.items().add(grabbed)
        if (left <= 0) order.items().remove(pool)
        return ok("领取成功")
    }

    /** Gives a whole pool sub-task to a device. */
    private fun robOrder(id: Long, device: String): Any {
        val (_, pool) = poolItem(id) ?: return fail(404, "领取池中没有该任务")
        pool.addProperty("DeviceSerialNumber", device)
        return ok("领取成功")
    }

    /** The sub-task [id] of [device] with its order. */
    private fun deviceItem(id: Long, device: String): Pair<JsonObject, JsonObject>? = workOrders.firstNotNullOfOrNull { order ->
        order.items().map { it.asJsonObject }.firstOrNull { it.get("Id").asLong == id && it.device() == device }
            ?.let { order to it }
    }

    private fun startTask(id: Long, device: String): Any {
        val (_, item) = deviceItem(id, device) ?: return fail(404, "本设备没有该任务")
        val status = item.get("Status").asInt
        if (status == 4) return fail(400, "任务已完成")
        if (status != 3) item.addProperty("Status", 3)
        return ok(item)
    }

    private fun addFlowSheet(body: JsonObject, device: String): Any {
        val (order, item) = deviceItem(body.get("WorkOrderDetailId").asLong, device) ?: return fail(404, "本设备没有该任务")
        if (item.get("Status").asInt !in 3..5) return fail(400, "任务未开始")
        val flows = body.getAsJsonArray("InsertFlowSheetInputs")
        if (flows == null || flows.isEmpty) return fail(400, "流水为空")
        val sheets = flowSheets.getOrPut(item.get("Id").asLong) { LinkedHashMap() }
        val number = body.get("Number").asString
        if (sheets.containsKey(number)) return ok("流水单${number}已提交")
        sheets[number] = flows
        val amount = (item.get("FinishedAmount")?.asInt ?: 0) + flows.size()
        val weight = Math.round(((item.get("FinishedWeight")?.asDouble ?: 0.0) +
                flows.sumOf { it.asJsonObject.get("ActualWeight").asDouble }) * 1000) / 1000.0
        item.addProperty("FinishedAmount", amount)
        item.addProperty("FinishedWeight", weight)
        val done = if (order.get("SortingType").asInt == 1) amount >= item.get("SortAmount").asInt
        else weight >= item.get("TargetWeight").asDouble
        if (done) item.addProperty("Status", 4)
        return ok("流水提交成功")
    }

    private fun login(body: JsonObject): Any {
        val account = body.get("Account")?.asString
        val operator = operators.firstOrNull { it.get("Account").asString == account }
        if (operator == null || operator.get("Password").asString != body.get("Password")?.asString) {
            return fail(400, "账号或密码错误")
        }
        val token = UUID.randomUUID().toString()
        tokens[token] = Session(System.currentTimeMillis() + tokenLifetimeMillis, body.get("DeviceSerialNumber")?.asString.orEmpty())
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
