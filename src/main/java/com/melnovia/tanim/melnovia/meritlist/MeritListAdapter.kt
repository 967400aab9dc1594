/*
 * Shows a merit list as one data-bound row per result. The owner passes in the results, the shared
 * summary object and the signed-in user through setData, which stores them and redraws the whole
 * list. Every later bind reads from those fields. Each row gets its result, its user, the
 * summary's total and a flag that marks the signed-in user's own entry.
 */
package com.melnovia.tanim.melnovia.meritlist

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.melnovia.tanim.melnovia.dortevo.model.DorteVo
import com.melnovia.tanim.melnovia.model.result.Result
import com.melnovia.tanim.melnovia.model.user.User
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.databinding.ResultBaseBinding
import app.nav.LayoutIds

class MeritListAdapter(private val mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var results: List<Result>? = null
    private var dorteVo: DorteVo? = null
    private var currentUser: User? = null
    private val layoutType: Int = 9

    companion object

    /**
     * Replaces all three fields at once and refreshes every row. Passing null results leaves the
     * list empty, because getItemCount then returns 0.
     */
    fun setData(results: List<Result>?, dorteVo: DorteVo?, you: User) {
        this.results = results
        this.dorteVo = dorteVo
        this.currentUser = you
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return results?.size ?: 0
    }

    /**
     * Always returns 0, so the single branch in onBindViewHolder runs for every row.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }


    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val itemViewType = getItemViewType(position)
        if (itemViewType == 0) {

            // Binding variable ids: 16 result, 11 own-entry flag, 20 user, 19 total marks
            val result = results?.get(identity(position))
            (viewHolder as BindingViewHolder).binding.setVariable(16, result)

            // The result's user is converted to a User through a Gson round trip
            val tmp = result?.user
            val json = Gson().toJson(tmp)
            val type = object : TypeToken<User>() {}.type
            val user: User? = Gson().fromJson<User>(json, type)
            // This is true only when both users exist and their ids match. For example, signed-in
            // id 42 against a row whose user id is 42 gives true. A null result user gives false,
            // because Gson writes null as "null" and reads it back as null.
            viewHolder.binding.setVariable(11, currentUser != null && user != null && user.id == currentUser?.id)
            viewHolder.binding.setVariable(20, user)
            // Every row is bound to the same total from the summary object.
            viewHolder.binding.setVariable(19, dorteVo?.total)
            viewHolder.binding.executePendingBindings()

        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewTypeId: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding = DataBindingUtil.inflate<ResultBaseBinding>(LayoutInflater.from(viewGroup.context), LayoutIds.item_merit_list, viewGroup, false)
        return BindingViewHolder(binding!!)
    }


    private fun identity(position: Int): Int {
        return position
    }

    internal class BindingViewHolder(val binding: ResultBaseBinding) :
        RecyclerView.ViewHolder(binding.root)
}
