package com.evbelor.scales.model.local

/** No entity field of the schema needs a type converter, so this class named by AppDatabase's @TypeConverters has no members. */
class Converters
