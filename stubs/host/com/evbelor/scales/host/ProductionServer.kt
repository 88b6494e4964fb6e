// Stand-in for the production server (the ApiService endpoints): in-memory operators, devices,
// settings and work orders seeded from stubs/data/production.json, answering in the app's
// ApiResponse envelope ({Success, Data, Code, Message, Extras, Timestamp}). Log-in checks the
// operator's password and issues a token, tied to the device, that later calls must carry (Code 401
// once it is unknown or expired); device registration stores the device and answers 1006 for a
// serial it already has. Each sub-task belongs to a device or, with no DeviceSerialNumber, to the
// grab pool; grabbing (shunt, rob order) moves amounts from the pool to the signed-in device.
// Starting a sub-task sets it 加工中 (3); a flow sheet is stored against its sub-task once per
// number and raises FinishedAmount (records) and FinishedWeight (their weight); the sub-task is
// 已完成 (4) once that reaches SortAmount (count mode) or TargetWeight (weight mode). Label
// templates: their info by number from the seed, their files' bytes from stubs/data/labels.
// Order actions: a rollback hands back part or all of a sub-task's unsorted amount (target less
// completed) to the grab pool; material requests are kept by sub-task; force-end follows the
// EndOrder mode of config item 301 (0 refused, 1 ends, 2 ends with an operator's account and
// password, 3 keeps a request for review); out of stock sets the sub-task 缺货 (5).
// The operator list (加工人员) is the seeded operators' numbers and names.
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
    /** Config items ({ConfigInfoType, ConfigJson}); 301 holds the force-end mode. */
    val configs = seed.getAsJsonArray("configs").map { it.asJsonObject }
    private val labels = seed.getAsJsonArray("labels").map { it.asJsonObject }

    /** Registered devices by serial number. */
    val devices: MutableMap<String, JsonObject> =
        seed.getAsJsonArray("devices").associateTo(LinkedHashMap()) {
            it.asJsonObject.get("DeviceSerialNumber").asString to it.asJsonObject
        }

    /** Work orders ({WorkOrderNumber, SortingType, Items}); items carry their DeviceSerialNumber. */
    val workOrders: List<JsonObject> = seed.getAsJsonArray("workOrders").map { it.asJsonObject }
    private var nextItemId = 1000L

    /** Material requests ("picking-requisition" / "material-return" and the materials) by sub-task id. */
    val materialRequests = HashMap<Long, MutableList<Pair<String, JsonArray>>>()

    /** Sub-task ids whose force-end waits for review (mode 3). */
    val endOrderRequests = ArrayList<Long>()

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
            path == "/api/workorder/taskrollback" -> rollback(body, session.deviceSerialNumber)
            path == "/api/workorder/picking-requisition" || path == "/api/workorder/material-return" ->
                deviceItem(body.get("WorkOrderDetailId").asLong, session.deviceSerialNumber)?.let { (_, item) ->
                    materialRequests.getOrPut(item.get("Id").asLong) { ArrayList() }
                        .add(path.substringAfterLast('/') to body.getAsJsonArray("MaterialJson"))
                    ok(null)
                } ?: fail(404, "本设备没有该任务")
            path == "/api/workorder/mandatory-finish-worderdetail" -> forceEnd(body, session.deviceSerialNumber)
            path == "/api/workorder/noticeoutstock" ->
                deviceItem(body.get("WorkOrderDetailId").asLong, session.deviceSerialNumber)?.let { (_, item) ->
                    item.addProperty("Status", 5)
                    ok("缺货已上报")
                } ?: fail(404, "本设备没有该任务")
            path == "/api/label/single" ->
                labels.firstOrNull { it.get("LabelNumber").asLong == body.get("LabelNumber").asLong }?.let { ok(it) }
                    ?: fail(404, "标签不存在")
            path == "/api/label/filedownload" ->
                ProductionServer::class.java.getResourceAsStream("/labels/" + body.get("StorageFileName").asString)
                    ?.use { it.readBytes() } ?: fail(404, "标签文件不存在")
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

    private fun poolItem(id: Long): Pair<JsonObject, JsonObject>? = deviceItem(id, null)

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

    /** The sub-task [id] of [device] (null: the grab pool) with its order. */
    private fun deviceItem(id: Long, device: String?): Pair<JsonObject, JsonObject>? = workOrders.firstNotNullOfOrNull { order ->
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

    /** Hands back [body]'s amount (count mode) or weight of the unsorted part, all of it when absent. */
    private fun rollback(body: JsonObject, device: String): Any {
        val (order, item) = deviceItem(body.get("workOrderDetailId").asLong, device) ?: return fail(404, "本设备没有该任务")
        val byCount = order.get("SortingType").asInt == 1
        val (targetField, finishedField) = if (byCount) "SortAmount" to "FinishedAmount" else "TargetWeight" to "FinishedWeight"
        val target = item.get(targetField).asDouble
        val finished = item.get(finishedField)?.asDouble ?: 0.0
        val unsorted = Math.round((target - finished) * 1000) / 1000.0
        val asked = body.get(if (byCount) "rollbackAmount" else "rollbackWeight")?.takeUnless { it.isJsonNull }?.asDouble
        val amount = asked ?: unsorted
        if (amount <= 0 || amount > unsorted) return fail(400, "回退量须在0到${unsorted}之间")
        val left = Math.round((target - amount) * 1000) / 1000.0
        fun JsonObject.setAmount(field: String, value: Double) =
            if (byCount) addProperty(field, value.toInt()) else addProperty(field, value)
        item.setAmount(targetField, left)
        if (left <= finished) item.addProperty("Status", 4)
        val pool = order.items().map { it.asJsonObject }
            .firstOrNull { it.device() == null && it.get("GoodsId").asLong == item.get("GoodsId").asLong }
        if (pool != null) pool.setAmount(targetField, pool.get(targetField).asDouble + amount)
        else order.items().add(item.deepCopy().apply {
            addProperty("Id", nextItemId++)
            remove("DeviceSerialNumber")
            addProperty("Status", 2)
            setAmount(targetField, amount)
            setAmount(finishedField, 0.0)
        })
        val restored = Math.round((left - finished) * 1000) / 1000.0
        return ok(
            mapOf(
                "rollbackType" to if (asked == null) 2 else 1,
                "rollbackTypeName" to if (asked == null) "全部回退" else "部分回退",
                (if (byCount) "rollbackAmount" else "rollbackWeight") to amount,
                (if (byCount) "originalAllocatedAmount" else "originalAllocatedWeight") to target,
                "restoredUnFinishedAmount" to if (byCount) restored.toInt() else 0,
                "restoredUnFinishedWeight" to if (byCount) 0.0 else restored,
                "currentFinishedAmount" to (item.get("FinishedAmount")?.asInt ?: 0),
                "currentFinishedWeight" to (item.get("FinishedWeight")?.asDouble ?: 0.0),
                "message" to "已回退$amount"
            )
        )
    }

    /** The force-end mode: EndOrder's value in config item 301. */
    private fun endOrderMode(): Int {
        val json = configs.first { it.get("ConfigInfoType").asInt == 301 }.get("ConfigJson").asString
        return JsonParser.parseString(json).asJsonArray.firstNotNullOf { it.asJsonObject.getAsJsonObject("EndOrder") }
            .get("value").asInt
    }

    private fun forceEnd(body: JsonObject, device: String): Any {
        val (_, item) = deviceItem(body.get("WorkOrderDetailId").asLong, device) ?: return fail(404, "本设备没有该任务")
        when (endOrderMode()) {
            0 -> return fail(400, "当前仅平台可结单")
            2 -> operators.firstOrNull { it.get("Account").asString == body.get("Account")?.asString }
                ?.takeIf { it.get("Password").asString == body.get("Password")?.asString }
                ?: return fail(400, "结单账号或密码错误")
            3 -> {
                endOrderRequests.add(item.get("Id").asLong)
                return ok("结单申请已提交，等待审核")
            }
        }
        item.addProperty("Status", 4)
        return ok("结单成功")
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
