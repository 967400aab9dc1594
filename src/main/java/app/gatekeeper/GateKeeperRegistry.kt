/*
 * Stores gatekeeper lists per app id, keeping each app's entries in a name-keyed concurrent map so
 * later duplicates of a name replace earlier ones.
 */
package app.gatekeeper

import java.util.concurrent.ConcurrentHashMap

class GateKeeperRegistry {
    private val gateKeepersByApp: MutableMap<String, MutableMap<String, GateKeeper>> = ConcurrentHashMap()

    fun getGateKeepers(appId: String): List<GateKeeper>? {
        // Null means nothing was ever set for this app id, which is distinct from an empty list.
        val gateKeepers = gateKeepersByApp[appId] ?: return null

        val list: MutableList<GateKeeper> = ArrayList(gateKeepers.size)
        for (gk in gateKeepers.entries) {
            list.add(gk.value)
        }
        return list
    }

    fun setGateKeepers(appId: String, gateKeeperList: List<GateKeeper>) {
        val gateKeepersMap: MutableMap<String, GateKeeper> = ConcurrentHashMap()
        for (gateKeeper in gateKeeperList) {
            gateKeepersMap[gateKeeper.name] = gateKeeper
        }
        gateKeepersByApp[appId] = gateKeepersMap
    }
}
