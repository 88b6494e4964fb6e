// Stand-in for the activation (licence) service that the app asks at http://registerkey.example/
// (POST /api/code_ap/activationValidation): it always refuses, so the licence gate stays in force.
// A run or a test maps that host name to this machine (stubs/data/hosts), as a device's resolver
// would; the URL has no port, so this server listens on port 80.
package com.evbelor.scales.host

class ActivationServer(port: Int = 80) : JsonServer(port) {
    override fun answer(request: Request): Any = mapOf(
        "code" to 204,
        "status" to false,
        "msg" to "激活码无效: ${request.body.get("reg_code")?.asString ?: ""}",
        "data" to ""
    )
}
