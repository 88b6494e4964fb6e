package com.evbelor.scales.ext

import java.math.BigDecimal

/**
 * 判断是否等于0
 *
 * 使用 compareTo 实现数值比较，确保 0.0 和 0.00 都能正确判断为 0
 */
fun BigDecimal.isZero(): Boolean = this.compareTo(BigDecimal.ZERO) == 0

/**
 * 判断是否大于0
 *
 * 使用 compareTo 实现数值比较，确保 1.0 和 1.00 都能正确判断
 */
fun BigDecimal.isPositive(): Boolean = this.compareTo(BigDecimal.ZERO) > 0

/**
 * 判断是否小于0
 *
 * 使用 compareTo 实现数值比较，确保 1.0 和 1.00 都能正确判断
 */
fun BigDecimal.isNegative(): Boolean = this.compareTo(BigDecimal.ZERO) < 0
