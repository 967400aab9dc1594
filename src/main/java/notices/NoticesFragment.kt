/*
 * Shows the notices held by NoticesViewModel in a vertical list with dividers below a toolbar.
 * onViewCreated connects the RecyclerView to a NoticeListAdapter, then observes the view model's
 * toast messages and notices for as long as the view lives. Each new list replaces the adapter's
 * data, redraws every row and shows or hides the empty-state view. Tapping a row passes its notice
 * to MainActivity, and the toolbar's navigation button calls dismiss.
 */
package notices

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ToolbarListBinding
import app.di.ProfileInjector
import app.nav.LayoutIds
import app.nav.ResIds
import com.melnovia.tanim.melnovia.base.BaseFragment
import com.melnovia.tanim.melnovia.common.MainActivity
import com.melnovia.tanim.melnovia.common.Notice
import com.melnovia.tanim.melnovia.data.mapper.ResourceString
import app.ui.ViewVisibility

open class NoticesFragment : BaseFragment<ToolbarListBinding, NoticesViewModel>() {

    /**
     * The adapter lives as long as the fragment, not the view, so a recreated view gets the same
     * adapter back and the observer fills it again.
     */
    val adapter = NoticeListAdapter()

    override fun getLayoutId(): Int {
        return LayoutIds.TOOLBAR_LIST
    }

    override fun injectDependencies(buildComponent: ProfileInjector) {
        buildComponent.injectHomeView(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(0, ResIds.STYLE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        viewDataBinding.recyclerView.layoutManager = layoutManager
        val dividerItemDecoration = DividerItemDecoration(requireContext(), layoutManager.orientation)
        viewDataBinding.recyclerView.addItemDecoration(dividerItemDecoration)
        viewDataBinding.recyclerView.adapter = adapter

        viewModel.toastMessage.observe(viewLifecycleOwner) {
            showToast(it)
        }

        viewModel.notices.observe(viewLifecycleOwner) { list ->
            adapter.setNotices(list as List<Notice>?)
            // Needed because setNotices only replaces the reference, and without this call the
            // rows would not redraw.
            adapter.notifyDataSetChanged()

            // A null list and an empty list both show the no-data view.
            if (list == null || list.isEmpty()) {
                ViewVisibility.show(viewDataBinding.noDataView)
            } else {
                ViewVisibility.hide(viewDataBinding.noDataView)
            }
        }

        viewDataBinding.toolbar.setNavigationOnClickListener { navigateUp(it) }

        // Setting the listener after the observer still works for rows already bound, because the
        // adapter reads the listener only when a click happens.
        adapter.setListener { notice -> openNoticeInActivity(notice) }
    }

    fun getViewModelId(): Int {
        return ResIds.VIEW_MODEL
    }

    override fun getBindingVariable(): Int {
        return 23
    }

    private fun showToast(message: ResourceString) {
        val context = requireContext()
        // The ResourceString is formatted against the fragment's context before display, and
        // requireContext throws if the fragment is not attached.
        showToast(message.format(context))
    }

    private fun navigateUp(view: View) {
        dismiss()
    }

    private fun openNoticeInActivity(notice: Notice) {
        // The cast throws if the host activity is not a MainActivity.
        val mainActivity = requireActivity() as MainActivity
        mainActivity.showNotice(notice)
    }
}
