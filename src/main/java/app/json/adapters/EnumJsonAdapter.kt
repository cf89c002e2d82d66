package app.json.adapters

import java.lang.reflect.Type
import z0.c.a.t.j
import z0.j.a.k
import z0.j.a.m
import z0.j.a.r
import z0.j.a.v
import z0.j.a.y

internal class EnumJsonAdapter<T : Enum<*>> private constructor(private val enumType: Class<T>) :
    m<T>() {
    private val constants: Array<T>
    private val names: Array<String>
    private val options: r.a

    init {
        try {
            constants = enumType.enumConstants as Array<T>
            // Built in ordinal order, so constants[index] and names[ordinal] share positions; an
            // annotation name replaces the constant name.
            names = Array(constants.size) { i ->
                val constant: T = constants[i]
                val annotation: k? = enumType.getField(constant.name).getAnnotation(k::class.java)
                annotation?.name ?: constant.name
            }
            options = r.a.a(*names)
        } catch (e: NoSuchFieldException) {
            // Enum constants are public fields, so this lookup is not expected to fail.
            throw AssertionError("Missing field in ${enumType.name}", e)
        }
    }

    // Unknown names are skipped and read as null
    override fun a(reader: r): T? {
        val index = reader.B(options)
        if (index != -1) {
            return constants[index]
        }
        reader.s()
        return null
    }

    override fun f(writer: v, value: T?) {
        if (value == null) {
            writer.n()
        } else {
            // Writes the same name that reading accepts, so values round-trip.
            writer.I(names[value.ordinal])
        }
    }

    override fun toString(): String {
        return "JsonAdapter(${enumType.name})"
    }

    companion object {
        @JvmField
        val FACTORY: m.b = object : m.b {
            override fun a(type: Type, annotations: Set<Annotation?>?, moshi: y?): m<*>? {
                val rawType: Class<*> = j.Z0(type)
                // Any non-enum type yields null.
                return if (!rawType.isEnum) {
                    null
                } else EnumJsonAdapter(rawType as Class<Enum<*>>)
            }
        }
    }
}
