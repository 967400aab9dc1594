package callback

/** Receives the item a list or picker row was clicked for. */
fun interface OnItemClickListener<T> {
    fun onItemClick(item: T)
}
