package model

/**
 * One field of the document: its code (e.g. "C.1.2"), description, tab (type 1 to 4) and XML
 * name. Equality covers only these four, which is what drops the repeats of a field that several
 * record positions share.
 */
data class ContentItem(
    @JvmField var code: String,
    @JvmField var description: String,
    @JvmField var type: Int,
    @JvmField var xmlName: String
) {
    /**
     * Declared in the body, so copy() gives these their defaults and equals, hashCode and toString
     * leave them out.
     */
    @JvmField var value: String = ""
    /** The field holds information (not only empty or X segments). */
    @JvmField var hasValue: Boolean = false
    @JvmField var visible: Boolean = true
    /** Sort key within the tab: the record index, or the special positions ShowActivity sets. */
    @JvmField var position: Int = 0
}
