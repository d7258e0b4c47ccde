/*
 * Walks the token stream recursively: arrays and objects read each member by calling read again,
 * so nesting follows the JSON. Writing goes to a fresh Gson, so only reading is changed.
 */
package com.cybetro.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.utils

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Reads untyped JSON like Gson's own object adapter, except that whole numbers stay Long
 * ("1" reads as 1L, not 1.0); other numbers read as Double.
 */
class ObjectTypeAdapterRewrite : TypeAdapter<Any?>() {

    override fun read(reader: JsonReader): Any? {
        return when (reader.peek()) {
            JsonToken.BEGIN_ARRAY -> {
                val list = ArrayList<Any?>()
                reader.beginArray()
                while (reader.hasNext()) {
                    list.add(read(reader))
                }
                reader.endArray()
                list
            }
            JsonToken.BEGIN_OBJECT -> {
                // LinkedTreeMap keeps keys in document order; a repeated key keeps its later
                // value.
                val map = LinkedTreeMap<String, Any?>()
                reader.beginObject()
                while (reader.hasNext()) {
                    map[reader.nextName()] = read(reader)
                }
                reader.endObject()
                map
            }
            JsonToken.STRING -> reader.nextString()
            JsonToken.NUMBER -> {
                // The number's text is kept, so 3 becomes 3L while 3.5 or 1e3 fail toLongOrNull
                // and become 3.5 or 1000.0; a whole number past Long's range also becomes Double.
                val text = reader.nextString()
                text.toLongOrNull() ?: text.toDouble()
            }
            JsonToken.BOOLEAN -> reader.nextBoolean()
            else -> {
                // A JSON null is consumed and read as null.
                reader.nextNull()
                null
            }
        }
    }

    override fun write(out: JsonWriter, value: Any?) {
        Gson().toJson(value, Any::class.java, out)
    }
}
