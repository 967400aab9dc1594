package com.melnovia.tanim.melnovia.views.ui

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.TextView
import android.widget.ToggleButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import callback.OnItemClickListener
import com.melnovia.tanim.melnovia.App
import com.melnovia.tanim.melnovia.model.Unicode
import com.melnovia.tanim.melnovia.utils.QuizUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.nav.AttrIds
import app.nav.LayoutIds
import app.nav.ResourceIds
import app.nav.StyleableIds

class UnicodeEditor(context: Context, attrs: AttributeSet? ) : ConstraintLayout(context, attrs) {

    private val rootView: View
    private val editText: EditText
    private val viewPager: ViewPager2
    private var unicodes: List<Unicode>? = null
    private val tabLayout: TabLayout
    private val toggle: ToggleButton
    /**
     * One Animation instance is shared by the tab strip and the pager, so both start it together.
     */
    private val insertAnimation: Animation? = AnimationUtils.loadAnimation(App.appContext(), AttrIds.panelShow)

    private var adapter: UnicodeAdapter? = null

    fun getText(): String {
        return editText.text.toString()
    }

    fun setText(text: String?) {
        editText.setText(text)
    }

    fun setError(error: String?) {
        editText.error = error
    }

    init {
        val inflater = LayoutInflater.from(context)
        rootView = inflater.inflate(LayoutIds.viewUnicodeEditor, this, true)

        editText = rootView.findViewById(ResourceIds.etInput)
        viewPager = rootView.findViewById(ResourceIds.viewPager)
        tabLayout = rootView.findViewById(ResourceIds.tabLayout)
        toggle = rootView.findViewById(ResourceIds.toggle)

        // Expanding shows and animates both views. Collapsing hides them without animation.
        toggle.setOnCheckedChangeListener { button, expanded ->
            if (expanded) {
                tabLayout.visibility = View.VISIBLE
                viewPager.visibility = View.VISIBLE

                tabLayout.startAnimation(insertAnimation)
                viewPager.startAnimation(insertAnimation)
            } else {
                tabLayout.visibility = View.GONE
                viewPager.visibility = View.GONE
            }
        }

        // attrs is only present when the view is inflated from XML. Without attrs, the hint and
        // min height keep the layout defaults.
        if (attrs != null) {

            val value = context.obtainStyledAttributes(attrs, StyleableIds.UnicodeEditor, 0, 0);

            with(value) {
                setHint(getString(StyleableIds.UnicodeEditor_hint))
                // A missing minHeight yields -1, which setMiniHeight ignores.
                setMiniHeight(getDimensionPixelSize(StyleableIds.UnicodeEditor_minHeight, -1))

                recycle()
            }
        }

        // setUnicodes reuses this same instance, so the adapter attached to the pager is the one
        // that receives the items.
        if (adapter == null) {
            adapter = UnicodeAdapter()
        }

        viewPager.adapter = adapter

        adapter?.apply {
            setOnItemClickListener {
                insertedText(it)
            }
        }

        // Tab titles come from unicodes. Underscores become spaces before title-casing, so
        // "math_symbols" is passed on as "math symbols". While unicodes is null, tabs get no text.
        // The mediator rebuilds tabs when the adapter notifies a change, so setItems refreshes the
        // titles.
        TabLayoutMediator(tabLayout, viewPager, TabLayoutMediator.TabConfigurationStrategy { tab, position ->
            unicodes?.let {
                val name = it[position].name
                tab.text = QuizUtils.toTitleCase(name.split("_").joinToString(" "))
            }
        }).attach()


    }

    /**
     * Replaces the current selection with [key] and moves the cursor to the end of the inserted key.
     */
    private fun insertedText(key: String) {
        // Example: text "abcd" with "c" selected (2..3) and key "x" gives "abxd" with the cursor
        // at 3. The cursor moves by the length of the key, so it lands after the inserted text.
        val start: Int = editText.selectionStart
        val end: Int = editText.selectionEnd
        val substrStart: String = editText.text.toString().substring(0, start)
        val substrEnd: String = editText.text.toString().substring(end)

        val mText = substrStart + key + substrEnd
        // setText resets the selection, so the cursor is placed again afterwards.
        editText.setText(mText)
        editText.setSelection(start + key.length)
    }

    private fun setHint(hint: String?) {
        editText.hint = hint
    }

    private fun setMiniHeight(pixelSize: Int) {
        if (pixelSize < 0) return

        editText.minHeight = pixelSize
    }

    fun setUnicodes(unicodes: List<Unicode>?) {
        this.unicodes = unicodes
        if (adapter == null) {
            adapter = UnicodeAdapter()
        }
        // Calling notifyDataSetChanged rebinds the pages and lets the tab mediator rebuild titles.
        adapter?.setItems(unicodes)
    }


    private class UnicodeAdapter : RecyclerView.Adapter<RecyclerHolder>(){

        private var listener: OnItemClickListener<String>? = null

        private var unicodes: List<Unicode>? = null

        fun setOnItemClickListener(listener: OnItemClickListener<String>?) {
            this.listener = listener
        }

        fun setItems(unicodes: List<Unicode>?) {
            this.unicodes = unicodes
            notifyDataSetChanged()
        }

        /**
         * Creates a page holding a grid of characters.
         *
         * @param parent The ViewGroup into which the new View will be added.
         * @param viewType The view type of the new View.
         * @return A new holder for the page view.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerHolder {
            val inflater = LayoutInflater.from(parent.context)
            return RecyclerHolder(inflater.inflate(LayoutIds.itemUnicodePage, parent, false))
        }

        /**
         * Fills the page at [position] with the characters of that group and forwards their clicks.
         *
         * @param holder The holder to update.
         * @param position The position of the item within the adapter's data set.
         */
        override fun onBindViewHolder(holder: RecyclerHolder, position: Int) {
            // unicodes is non-null whenever a page is bound, because getItemCount returns 0 while
            // it is null.
            val unicode: List<String>? = unicodes!![position].value

            // Each bind creates a new inner adapter, so click wiring never carries over from a
            // recycled page.
            val adapter = OptionAdapter(unicode)
            holder.recyclerView.setHasFixedSize(true)
            holder.recyclerView.adapter = adapter

            // Character clicks are forwarded to the editor's listener, which inserts the character
            // at the cursor.
            adapter.setOnItemClickListener {
                listener?.onItemClick(it)
            }
        }

        /**
         * Returns the total number of items in the data set held by the adapter.
         *
         * @return The total number of items in this adapter.
         */
        override fun getItemCount(): Int {
            return if(unicodes == null) 0 else unicodes!!.size
        }

        override fun getItemId(position: Int): Long {
            return super.getItemId(position)
        }


    }

    class RecyclerHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val recyclerView: AutofitRecyclerView

        init {
            recyclerView = itemView.findViewById(ResourceIds.rvOption)
        }
    }

    private class OptionAdapter(private val values: List<String>?) : RecyclerView.Adapter<TextHolder>() {

        private var listener: OnItemClickListener<String>? = null

        fun setOnItemClickListener(listener: OnItemClickListener<String>?) {
            this.listener = listener
        }

        /**
         * Creates a holder for a single character.
         *
         * @param parent The ViewGroup into which the new View will be added.
         * @param viewType The view type of the new View.
         * @return A new holder for the character view.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextHolder {
            val inflater = LayoutInflater.from(parent.context)
            return TextHolder(inflater.inflate(LayoutIds.itemUnicodeChar, parent, false))
        }

        /**
         * Shows the character at [position] and reports it to the listener when clicked.
         *
         * @param holder The holder to update.
         * @param position The position of the item within the adapter's data set.
         */
        override fun onBindViewHolder(holder: TextHolder, position: Int) {
            // The value is displayed as parsed HTML, but the click inserts the raw string. An
            // entity therefore shows rendered but is inserted as written.
            holder.textView.text = Html.fromHtml(values!![position])
            holder.textView.setOnClickListener {
                // position is captured at bind time.
                listener?.onItemClick(values[position])
            }
        }

        /**
         * Returns the total number of items in the data set held by the adapter.
         *
         * @return The total number of items in this adapter.
         */
        override fun getItemCount(): Int {
            return values?.size ?: 0
        }
    }

    class TextHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById(ResourceIds.textView2)

    }

}
