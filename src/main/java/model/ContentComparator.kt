package model

/** Orders a tab's fields by position. [id] tells the tabs' comparators apart; all sort alike. */
class ContentComparator(@JvmField val id: Int) : Comparator<ContentItem> {
    /**
     * Equal positions compare as 0, and a stable sort such as List.sort keeps their order.
     */
    override fun compare(first: ContentItem, second: ContentItem): Int =
        first.position.compareTo(second.position)
}
