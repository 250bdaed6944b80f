package app.help

/** One row of a help page list: a question and its answer. */
class FaqItem(@JvmField val question: String, @JvmField val answer: String)
