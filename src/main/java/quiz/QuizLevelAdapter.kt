/*
 * Shows one card per level of a QuizLevel, from 1 to max_level, and styles each card by comparing
 * its number with the player's current level: a higher number is locked, an equal one is current
 * and a lower one is completed. setLevel supplies the data, and a tap on a non-locked card reports
 * the 1-based level number to itemSelection.
 */
package quiz

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemCardBinding
import app.nav.ColorIds
import app.nav.DrawableIds
import com.melnovia.tanim.melnovia.model.quiz.QuizLevel
import android.view.View
import listeners.ExamSelectionListener

class QuizLevelAdapter : RecyclerView.Adapter<QuizLevelAdapter.LevelViewHolder>() {

    /**
     * Must be assigned before any non-locked card is tapped. It receives the level number, not the
     * adapter position.
     */
    lateinit var itemSelection: ExamSelectionListener
    private var level: QuizLevel? = null

    class LevelViewHolder : RecyclerView.ViewHolder {

        lateinit var binding: ItemCardBinding

        constructor(binding: ItemCardBinding) : this(binding.getRoot()) {

            this.binding = binding
        }

        constructor(itemView: View) : super(itemView)
    }

    /**
     * Only called when getItemCount is above zero, so level is non-null here. Example: current
     * level 3 with max_level 5 gives levels 1 and 2 completed, 3 current, and 4 and 5 locked.
     */
    override fun onBindViewHolder(holder: LevelViewHolder, i: Int) {

        val level = i+1

            if (level > this.level!!.level!!)
            {

             holder.binding.icon.setImageResource(DrawableIds.lockedIcon)
             holder.binding.title.text = String.format("%s", level)

             holder.binding.container.setBackgroundResource(ColorIds.lockedBackground)
             holder.binding?.let {
            holder.binding.icon.setColorFilter(ContextCompat.getColor(it.icon.context, ColorIds.lockedIconTint))
            holder.binding.title.setTextColor(ContextCompat.getColor(it.title.context, ColorIds.lockedText))
        }
            }
            else{

            // The current level shows no icon image but uses the unlocked colours and background.
            if (this.level!!.level == level)
            {

                holder.binding.icon.setImageBitmap(null)

                holder.binding?.let {
                    holder.binding.icon.setColorFilter(ContextCompat.getColor(it.icon.context, ColorIds.unlockedContent))
                    holder.binding.title.setTextColor(ContextCompat.getColor(it.title.context, ColorIds.unlockedContent))
                }


                holder.binding.container.setBackgroundResource(DrawableIds.unlockedBackground)


            }
            else{

                holder.binding.icon.setImageResource(DrawableIds.completedIcon)

                holder.binding?.let {
                    holder.binding.icon.setColorFilter(ContextCompat.getColor(it.icon.context, ColorIds.unlockedContent))
                    holder.binding.title.setTextColor(ContextCompat.getColor(it.title.context, ColorIds.unlockedContent))
                }

                holder.binding.container.setBackgroundResource(DrawableIds.unlockedBackground)
                // setBackgroundColor replaces the drawable set on the line before, so completed
                // cards end up with the completedBackground colour.
                holder.binding.container.setBackgroundColor(ContextCompat.getColor(holder.binding?.let { it.icon.context }!!, ColorIds.completedBackground))

            }

            // The listener is attached only in the non-locked branch, so locked cards get no
            // listener in this bind.
            holder.binding?.container?.setOnClickListener {
                itemSelection?.onItemSelected(i+1)
            }

            holder.binding.title.text = String.format("%s", level)



        }

    }

    override fun getItemCount(): Int {

        // With no QuizLevel set the list is empty; otherwise there is one item per level up to
        // max_level.
        return if (level != null) level!!.max_level!! else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LevelViewHolder {
        val binding: ItemCardBinding = ItemCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LevelViewHolder(binding)
    }

    fun setLevel(level: QuizLevel?){
        // The rebind happens on a later layout pass, and by then the new level has been stored.
        notifyDataSetChanged()
        this.level= level
    }

}
