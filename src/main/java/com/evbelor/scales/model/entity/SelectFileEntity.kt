/*
 * Pairs a File with a mutable selection flag, false by default.
 */
package com.evbelor.scales.model.entity

import java.io.File

data class SelectFileEntity(val file:File, var select:Boolean = false)
