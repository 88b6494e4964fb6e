/*
 * Filtering keeps two pieces of state, set by the setters and applied by filter on each call, so a
 * new type or keyword has no effect until filter runs again.
 */
package com.evbelor.scales.controller

import com.evbelor.scales.model.bean.WorkOrderInfo
import com.evbelor.scales.model.enum_.SearchType

/**
 * 加工单筛选: keeps the orders whose field of the chosen search type contains the keyword; a blank
 * keyword keeps every order.
 */
class WorkOrderFilterManager {
    private var searchType = SearchType.WORK_ORDER_NUMBER
    private var keyword = ""

    fun setSearchType(type: SearchType) {
        searchType = type
    }

    fun setKeyword(text: String) {
        // Trimmed, so a keyword made only of spaces counts as blank.
        keyword = text.trim()
    }

    fun filter(orders: List<WorkOrderInfo>): List<WorkOrderInfo> {
        // A blank keyword returns the input list itself, not a copy.
        if (keyword.isEmpty()) return orders
        return orders.filter { order ->
            when (searchType) {
                // Case is ignored: keyword "ab" matches order number "XAB12".
                SearchType.WORK_ORDER_NUMBER -> order.workOrderNumber.contains(keyword, true)
                // An order passes if any one of its items matches; an order with no items never
                // passes on item fields.
                SearchType.CUSTOMER_NUMBER -> order.items.any { it.customerNumber.contains(keyword, true) }
                SearchType.CUSTOMER_NAME -> order.items.any { it.customerName.contains(keyword, true) }
                SearchType.LF_CODE -> order.items.any { it.lfCode.contains(keyword, true) }
                SearchType.GOODS_NAME -> order.items.any { it.goodsName.contains(keyword, true) }
            }
        }
    }
}
