package app.examresult

/** Sets the adapter the fragment component injects into ResultListFragment. */
object DownloadInjector {
    @JvmStatic
    fun injectAdapter(instance: ResultListFragment, adapter: ResultAdapter) {
        instance.adapter = adapter
    }
}
