/*
 * Collects the app's navigation route strings, one nested object per screen, each holding a single
 * PATH under the /App group.
 */
package com.evbelor.scales.router

/**
 * 所有路由
 */

object RouterHolder {

    /**
     * PATH is const, so it is inlined at each use and any change needs a recompile of every
     * caller.
     */
    object Splash {
        const val PATH = "/App/Splash"
    }

    object Main {
        const val PATH = "/App/Main"
    }

    object Login{
        const val PATH = "/App/Login"
    }

    object ModeEntry{
        const val PATH = "/App/ModeEntry"
    }

    object LoginInvalid{
        const val PATH = "/App/LoginInvalid"
    }

    object Setting{
        const val PATH = "/App/Setting"
    }

    object Upgrade{
        const val PATH = "/App/Upgrade"
    }

    object Error{
        const val PATH = "/App/Error"
    }

    object SetServerAddress{
        const val PATH = "/App/SetServerAddress"
    }

    object TaskList{
        const val PATH = "/App/TaskList"
    }

    object RegDevice{
        const val PATH = "/App/RegDevice"
    }

}
