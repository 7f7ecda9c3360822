package app.launcher

/** Elements found by key; one element is a context holding only itself. */
interface ExecutionContext {
    fun get(key: Any?): Any?

    /** Passes initial and then each element, left to right, through op. */
    fun fold(initial: Any?, op: ContextCombiner): Any?
}

class EmptyExecutionContext private constructor() : ExecutionContext {
    override fun get(key: Any?): Any? = null
    override fun fold(initial: Any?, op: ContextCombiner) = initial
    companion object { @JvmField val instance: ExecutionContext = EmptyExecutionContext() }
}

/** Adds an element to a folded context; a later element hides an earlier one of the same key. */
class ContextCombiner private constructor() {
    fun combine(acc: Any?, element: ExecutionContext): ExecutionContext =
        if (acc === EmptyExecutionContext.instance) element else JoinedContext(acc as ExecutionContext, element)
    companion object { @JvmField val instance = ContextCombiner() }
}

/** left then right; lookups try right first. */
class JoinedContext(val left: ExecutionContext, val right: ExecutionContext) : ExecutionContext {
    override fun get(key: Any?) = right.get(key) ?: left.get(key)
    override fun fold(initial: Any?, op: ContextCombiner) = right.fold(left.fold(initial, op), op)
}

/** One element, found under its key. */
open class KeyedElement(private val key: Any?) : ExecutionContext {
    override fun get(key: Any?): Any? = if (key === this.key) this else null
    override fun fold(initial: Any?, op: ContextCombiner) = op.combine(initial, this)
}
