/*
 * Searches a tree of sensor group nodes by id, depth first and in child order. findParentNode
 * reports its result through the shared lastParent field, so a caller resets that field to null
 * before each lookup.
 */
package app.sensorgroup.ui

import android.util.Log
import de.dalsavel.shared.model.sensor.group.SensorGroupNode

object SensorGroupUtils {

    /**
     * Returns the sensor group parent for [childId], searching below [rootParent].
     * The parent found is kept in [lastParent] between calls.
     */
    fun findParentNode(childId: Int, rootParent: SensorGroupNode): SensorGroupNode? {
        Log.d("SensorGroupUtils", "current Id: $childId,  parentId: ${rootParent.id}")
        if (rootParent.id == childId) return null
        val node = rootParent.children.find { it.id == childId }
        if (node != null) {
            // Each node whose direct children hold the id overwrites lastParent, and the walk
            // still descends below it. Example: for the tree root 1 → 2 → 3 and childId 3, the
            // search sets lastParent to node 2, and every level then returns node 2.
            lastParent = rootParent
        }
        rootParent.children.forEach {
            SensorGroupUtils.findParentNode(childId, it)
        }
        return lastParent
    }

    fun findNodeById(checkId: Int, rootParent: SensorGroupNode): SensorGroupNode? {
        // An id of -1 selects the root itself. Otherwise the first match in depth-first child
        // order wins and ends the search.
        if (rootParent.id == checkId || checkId == -1) {
            return rootParent
        } else {
            rootParent.children?.forEach { child ->
                if (child.id == checkId) {
                    return child
                } else if (child.children?.isNotEmpty() == true) {
                    findNodeById(checkId, child)?.let { return it }
                }
            }
        }
        return null
    }

    fun findNode(nodeToCheck: SensorGroupNode, node: SensorGroupNode): SensorGroupNode? {


        if (node.id == nodeToCheck.id) {
            return node
        } else {
            node.children.forEach { child ->
                if (child.id == nodeToCheck.id) {
                    return child
                } else if (child.children.isNotEmpty()) {
                    findNode(nodeToCheck, child)?.let { return it }
                }
            }
        }
        return null

    }


    var lastParent: SensorGroupNode? = null


}
