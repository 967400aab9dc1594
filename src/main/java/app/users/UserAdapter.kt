/*
 * Shows a list of users in a RecyclerView, inflating a data-bound profile layout for each row and
 * handing that row's User to the binding. The list is one nullable reference that setUsers
 * replaces. The adapter never notifies itself, so callers must call notifyDataSetChanged after
 * setUsers. getItemCount reports zero while no list has been set.
 */
package app.users

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.UserProfileBaseBinding
import app.nav.LayoutIds
import com.melnovia.tanim.melnovia.model.user.User

class UserAdapter : RecyclerView.Adapter<UserAdapter.UserViewHolder>() {

    private var items: List<User?>? = null

    class UserViewHolder(binding: UserProfileBaseBinding) : RecyclerView.ViewHolder(binding.root) {
        var binding: UserProfileBaseBinding? = binding
            private set
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context),
            LayoutIds.userProfileBase,
            parent, false)
        // The cast relies on userProfileBase inflating to a UserProfileBaseBinding.
        return UserViewHolder(binding as UserProfileBaseBinding)
    }

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        bindUser(holder, position)
    }

    private fun bindUser(holder: UserViewHolder, position: Int) {
        val item = items?.get(position)
        // The row's user, possibly null, goes into binding variable 20; executePendingBindings
        // applies it at once, so a recycled row does not keep showing its previous user.
        holder.binding?.setVariable(20, items?.get(position))
        holder.binding?.executePendingBindings()
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    /**
     * Keeps the given reference as is and does not refresh the view.
     */
    fun setUsers(users: List<User?>?) {
        items = users
    }

}
