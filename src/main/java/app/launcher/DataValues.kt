package app.launcher

/** A JSON-like value; NULL, UNDEFINED and MISSING_STRING are fixed markers. */
open class DataValue {
    companion object {
        @JvmField val NULL = DataValue()
        @JvmField val UNDEFINED = DataValue()
        @JvmField val MISSING_STRING = DataValue()
    }
}

class DataString(@JvmField val value: String?) : DataValue()

class DataNumber(@JvmField val value: Double?) : DataValue()

class DataBoolean(@JvmField val value: Boolean?) : DataValue()

/** Named members in insertion order. */
class DataObject : DataValue() {
    @JvmField val members = LinkedHashMap<String, DataValue>()
    fun put(key: String, value: DataValue) { members[key] = value }
}

class DataArray : DataValue() {
    @JvmField val items = ArrayList<DataValue>()
    fun add(value: DataValue) { items.add(value) }
}

class NamedDataList(@JvmField val name: String?, @JvmField val values: List<DataValue>) : DataValue()

/** An entity of one type: a value of that type, or for LIST a name and child entities. */
class EntityMessage(private val kind: Type, private val value: Any?, private val name: String? = null, private val kids: List<*>? = null) {
    enum class Type { STRING, NUMBER, BOOLEAN, LIST, UNKNOWN }
    fun type() = kind
    fun hasStringValue() = value is String
    fun stringValue() = value as String
    fun hasNumberValue() = value is Double
    fun numberValue() = value as Double
    fun hasBooleanValue() = value is Boolean
    fun booleanValue() = value as Boolean
    fun children() = kids
    fun name() = name
}

/** Maps an EntityMessage.Type ordinal to its branch in toJsonElement. */
object EntityTypeCases {
    val byOrdinal = intArrayOf(1, 2, 3, 4, 5)
}

object RuntimeHelpers {
    fun ordinalOf(value: Enum<*>) = value.ordinal

    /** Throws NullPointerException for null. */
    fun checkValue(value: Any?) { if (value == null) throw NullPointerException() }
}
