/*
 * A dialog-styled screen that lists users in a vertical RecyclerView and shows linkified message
 * text from remote configuration under a toolbar. It observes the view model's users LiveData with
 * viewLifecycleOwner, so updates stop when the view is destroyed. Each Resource state is mapped
 * onto the progress bar, the no-data view and the adapter. Tapping the no-data view asks the view
 * model to fetch again.
 */
package app.users

import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.UserListBinding
import app.di.ProfileInjector
import app.nav.DrawableIds
import app.nav.HomeHelper
import app.nav.LayoutIds
import extensions.hide
import extensions.show
import com.melnovia.tanim.melnovia.base.BaseFragment
import com.melnovia.tanim.melnovia.data.mapper.Resource
import com.melnovia.tanim.melnovia.data.mapper.ResourceString
import com.melnovia.tanim.melnovia.data.mapper.Status
import com.melnovia.tanim.melnovia.model.user.UserListResponse
import com.melnovia.tanim.melnovia.utils.RemoteConfigs
import listeners.ExamSelectionListener

class UserListFragment : BaseFragment<UserListBinding, UserListViewModel>() {

    private val userAdapter = UserAdapter()

    override fun getLayoutId() = LayoutIds.userList

    override fun getBindingVariable() = 23

    override fun getTheme() = HomeHelper.dialogTheme

    override fun injectDependencies(buildComponent: ProfileInjector) {
        buildComponent.injectMembersView(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle runs in onCreate, before the dialog is built, so the style applies to it.
        setStyle(DialogFragment.STYLE_NORMAL, HomeHelper.dialogStyle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewDataBinding.toolbar.setNavigationIcon(DrawableIds.navigationIcon)
        viewDataBinding.toolbar.setNavigationOnClickListener(::onNavigateUp)

        viewDataBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        viewDataBinding.recyclerView.adapter = userAdapter

        // The no-data view doubles as a retry control, and the selected item is ignored.
        viewDataBinding.noDataView.setOnItemClickListener(object : ExamSelectionListener { override fun onItemSelected(item: Any?) {
            loadUsers(item)
        } })

        viewModel.getUsers().observe(viewLifecycleOwner) {
            handleUsersResult(it)
        }

        val messages = RemoteConfigs.getMessagesConfig()

        // Only the sixth component of the messages config is used, as the text.
        val (_, _, _, _, _, text) = messages
        val spannableString = SpannableString(text)
        viewDataBinding.idText.text = text
        Linkify.addLinks(viewDataBinding.idText, Linkify.WEB_URLS or Linkify.PHONE_NUMBERS)
        Linkify.addLinks(spannableString, Linkify.ALL)
        // The span-based text replaces the plain text set above, and LinkMovementMethod makes its
        // links respond to taps.
        viewDataBinding.idText.text = spannableString
        viewDataBinding.idText.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun onNavigateUp(v: View) { dismiss() }

    private fun loadUsers(v: Any?) {
        viewModel.fetchUsers()
    }

    /**
     * SUCCESS with no body or success != true shows the server message. SUCCESS with an empty list
     * shows "No user found". Any other status except ERROR counts as loading and shows the
     * progress bar. A list with users, or loading, falls through and hides the no-data view.
     */
    private fun handleUsersResult(resource: Resource<UserListResponse?>) {
        if (resource.status == Status.SUCCESS) {
            viewDataBinding.progressBar.hide()
            val data = resource.data
            if (data == null || data.success != true) {
                viewDataBinding.noDataView.show()
                viewDataBinding.noDataView.setTextNoData(data?.message)
                return
            }
            userAdapter.setUsers(data.users)
            // Needed because setUsers does not notify the adapter.
            userAdapter.notifyDataSetChanged()
            // A null users list is not treated as empty. It falls through, hides the no-data view
            // and leaves zero rows.
            if (data.users?.isEmpty() == true) {
                viewDataBinding.noDataView.show()
                viewDataBinding.noDataView.setTextNoData("No user found")
                return
            }
        } else if (resource.status == Status.ERROR) {
            viewDataBinding.progressBar.hide()
            viewDataBinding.noDataView.show()
            // A null message leaves the no-data text null.
            viewDataBinding.noDataView.setTextNoData((resource.message as ResourceString?)?.format(requireContext()))
            return
        } else {
            viewDataBinding.progressBar.show()
        }
        viewDataBinding.noDataView.hide()
    }

}
