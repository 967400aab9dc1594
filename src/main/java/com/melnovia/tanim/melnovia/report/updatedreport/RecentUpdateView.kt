/*
 * Renders one question held in a ReportedQuestionState as a card: numbered question text, a flat
 * list of the choices, the correct choices, an optional explanation, the remarks from its report,
 * and up to three source links. setViewManager is the single entry point; it stores the state and
 * fans out to setQuestion and setRemarks, which fill or hide each section. The position property
 * numbers the card and is passed back through OnMenuClickListener when a popup menu item is
 * chosen. The overflow menu reads the stored state when it opens, so setViewManager must run first
 * or the menu never appears.
 */
package com.melnovia.tanim.melnovia.report.updatedreport

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import com.melnovia.tanim.melnovia.model.question.Option
import com.melnovia.tanim.melnovia.model.question.Question
import com.melnovia.tanim.melnovia.utils.ExternalLinks
import com.melnovia.tanim.melnovia.utils.QuizUtils
import com.melnovia.tanim.melnovia.views.ui.TextImageView
import app.progress.ReportedQuestionState
import app.nav.LayoutIds
import app.nav.MenuRes
import app.nav.ResourceIds

class RecentUpdateView
constructor(context: Context, attrs: AttributeSet?) :
  RelativeLayout(context, attrs) {
  private var question: Question? = null
  private var context: Context? = null
  private var questionText: TextView? = null
  private var positionText: TextView? = null
  private var remarksText: TextView? = null
  private var remarksContainer: TextView? = null
  private var explanationText: TextView? = null
  private var explanationContainer: TextView? = null
  private var explanationTitle: TextView? = null
  // Holds exactly three slots, matching the three source link views bound in bindViews; setLink
  // never shows more than three links.
  private val linkViews: Array<TextImageView?> = arrayOfNulls(3)
  private var linkContainer: View? = null
  private var menuButton: View? = null
  private var menuAnchor: View? = null
  private var choicesText: TextView? = null
  private var answerText: TextView? = null
  private var reportViewManager: ReportedQuestionState? = null
  private var onMenuClickListener: OnMenuClickListener? = null
  
  // Views are inflated and bound before listeners are attached, because bindClickListeners works
  // through the fields that bindViews fills.
  init {
    this.context = context
    bindViews()
    bindClickListeners()
  }
  
  private fun bindClickListeners() {
    menuButton?.setOnClickListener { showPopupMenu(it) }
    
    // Each link view opens whatever link setLink last stored on it; any exception from opening the
    // tab is printed and swallowed, so a bad link does not crash the list.
    linkViews.forEach { linkImage ->
      linkImage?.setOnClickListener {
        try {
          ExternalLinks.openCustomTab(getContext(), linkImage.link)
        } catch (e: Exception) {
          e.printStackTrace()
        }
      }
    }
  }
  
  private fun bindViews() {
    // Passing this with attachToRoot true inflates the layout directly into this RelativeLayout,
    // so rootView is this view itself.
    val rootView = LayoutInflater.from(getContext()).inflate(LayoutIds.recentUpdateView, this, true)
    
    questionText = rootView.findViewById(ResourceIds.questionText)
    positionText = rootView.findViewById(ResourceIds.positionText)
    answerText = rootView.findViewById(ResourceIds.answerText)
    remarksContainer = rootView.findViewById(ResourceIds.remarksContainer)
    remarksText = rootView.findViewById(ResourceIds.remarksText)
    explanationTitle = rootView.findViewById(ResourceIds.explanationTitle)
    explanationText = rootView.findViewById(ResourceIds.explanationText)
    menuAnchor = rootView.findViewById(ResourceIds.menuAnchor)
    menuButton = rootView.findViewById(ResourceIds.menuButton)
    choicesText = rootView.findViewById(ResourceIds.choicesText)
    linkContainer = rootView.findViewById(ResourceIds.linkContainer)
    linkViews[0] = rootView.findViewById(ResourceIds.sourceLink1)
    linkViews[1] = rootView.findViewById(ResourceIds.sourceLink2)
    linkViews[2] = rootView.findViewById(ResourceIds.sourceLink3)
    explanationContainer = rootView.findViewById(ResourceIds.explanationContainer)
  }
  
  // A fresh PopupMenu is built on each tap, so item visibility and titles always reflect the
  // current state object.
  private fun showPopupMenu(v: View) {
    val popup = PopupMenu(getContext(), v)
    val inflater = popup.menuInflater
    inflater.inflate(MenuRes.reportMenu, popup.menu)
    
    // This visibility is overwritten a few lines below by the isVisited check on the same item.
    popup.menu.findItem(ResourceIds.menuPrimaryAction)
      .apply {
        this.isVisible = true
        
      }
    
    popup.menu.findItem(ResourceIds.menuMarkForReview)
      .apply {
        // The elvis return leaves showPopupMenu entirely when no state is set, so the popup is
        // never shown in that case.
        this.isVisible = reportViewManager?.isInteractive ?: return
        // The title toggles with the flag, so one item serves both to mark and to unmark.
        this.title = if (reportViewManager?.isFlagged == true) {
          "Remove"
        } else {
          "Mark for Review"
        }
      }
    
    popup.menu.findItem(ResourceIds.menuSearch)
      .apply {
        isVisible = reportViewManager?.isLocked ?: return
      }
    
    popup.menu.findItem(ResourceIds.menuPrimaryAction)
      .apply {
        isVisible = reportViewManager?.isVisited ?: return
      }
    
    popup.show()
    
    // The listener is attached after show(); this works because it is read only when an item is
    // tapped.
    popup.setOnMenuItemClickListener { item: MenuItem ->
      if (position < 0) return@setOnMenuItemClickListener true
      when (item.itemId) {
        ResourceIds.menuPrimaryAction -> {
          onMenuClickListener?.onPrimaryAction(position, reportViewManager ?: return@setOnMenuItemClickListener true)
        }
        ResourceIds.menuMarkForReview -> {
          onMenuClickListener?.onToggleReview(position, reportViewManager ?: return@setOnMenuItemClickListener true)
        }
        ResourceIds.menuSearch -> {
          // The question text is URL-encoded into a web search query.
          ExternalLinks.openCustomTab(getContext(), "https://www.google.com/search?q=${Uri.encode(question?.question)}")
        }
      }
      true
    }
  }
  
  // Remarks are set after the question; both read from the same state object, which also backs the
  // popup menu.
  fun setViewManager(viewManager: ReportedQuestionState) {
    reportViewManager = viewManager
    
    setQuestion(viewManager.question)
    setRemarks(viewManager.report.remarks)
  }
  
  // Builds two strings in one pass. Example: a choice with entries text "Dhaka" and image gives
  // "Dhaka + image", prefixed by the option label for its index. A choice whose choice map is null
  // is skipped, but i still advances, so later labels keep their original index.
  private fun setChoices(choices: List<Option>) {
    var options = StringBuilder()
    var correctOptions = StringBuilder("")
    
    val choiceCount = choices.size
    (0 until choiceCount).forEach { i ->
      
      choices[i].choice?.let { choiceList ->
        
        var optionBuilder = StringBuilder()
        choiceList.forEach {
          if (it.key == "text") {
            if (optionBuilder.isEmpty()) {
              optionBuilder = StringBuilder(it.value.trim { c -> c <= ' ' })
            } else {
              optionBuilder.append(" + ")
              optionBuilder.append(it.value.trim { c -> c <= ' ' })
            }
          } else if (it.key == "image") {
            
            if (optionBuilder.isEmpty()) {
              optionBuilder = StringBuilder("image")
            } else {
              
              optionBuilder.append(" + ")
              optionBuilder.append("image")
            }
          }
          
        }
        if (options.isEmpty()) {
          options = StringBuilder("${QuizUtils.toBanglaOptionLabel(i)}) $optionBuilder")
        } else {
          options.append(", ")
          options.append(QuizUtils.toBanglaOptionLabel(i))
          options.append(") ")
          options.append(optionBuilder.toString())
        }
        // Only answer == 1 marks a correct choice. The first correct one gets its label; later
        // ones are appended with only their text after a comma.
        if (choices[i].answer != null && choices[i].answer == 1) {
          if (correctOptions.isEmpty()) {
            correctOptions = StringBuilder("%s) %s".format(QuizUtils.toBanglaOptionLabel(i), optionBuilder.toString()))
          } else {
            correctOptions.append(", ")
            correctOptions.append(optionBuilder.toString())
          }
        }
      }
      
    }
    
    choicesText?.text = options.toString()
    answerText?.text = correctOptions.toString()
    
  }
  
  // The title is hidden in both branches; only the container and text are toggled.
  private fun setExplantion(explanation: String?) {
    if (explanation.isNullOrEmpty()) {
      explanationTitle?.visibility = View.GONE
      explanationContainer?.visibility = View.GONE
      explanationText?.visibility = View.GONE
    } else {
      explanationTitle?.visibility = View.GONE
      explanationText?.visibility = View.VISIBLE
      explanationContainer?.visibility = View.VISIBLE
      
      explanationText?.text = explanation
    }
  }
  
  // The comma-separated link string decides how many of the three slots are shown.
  private fun setLink(link: String?) {
    if (link.isNullOrEmpty()) {
      linkViews.forEach {
        it?.visibility = View.GONE
      }
      linkContainer?.visibility = View.GONE
    } else {
      linkContainer?.visibility = View.VISIBLE
      
      // Splitting "a.com, b.com," gives ["a.com", " b.com"] once the trailing empty piece is
      // dropped; each piece is trimmed before use.
      val links = link.split(",".toRegex())
        .dropLastWhile { it.isEmpty() }
        .toTypedArray()
      when {
        // A single link gets the plain label "Source" rather than a number.
        links.size == 1 -> {
          
          linkViews[0]?.visibility = View.VISIBLE
          linkViews[0]?.setLink(links[0].trim { it <= ' ' })
          linkViews[0]?.setText("Source")
          linkViews[1]?.visibility = View.GONE
          linkViews[2]?.visibility = View.GONE
        }
        // Slots are numbered "Source 1" to "Source 3"; links past the third are ignored, and an
        // empty piece such as the middle of "a,,b" hides its slot.
        links.size > 1 -> linkViews.forEachIndexed { i, itemView ->
          if (links.size > i && !TextUtils.isEmpty((links[i]))) {
            itemView?.let {
              it.visibility = View.VISIBLE
              it.setText("Source %s".format(i + 1))
              it.setLink(links[i].trim { c -> c <= ' ' })
            }
            
          } else {
            itemView?.visibility = View.GONE
          }
        }
        else -> linkViews.forEach {
          it?.visibility = View.GONE
        }
      }
    }
  }
  
  private fun setQuestion(question: Question) {
    this.question = question
    setQuestionText(question.question)
    // When options is null, setChoices is not called and both choice texts keep whatever they held
    // before.
    question.options?.also { setChoices(it) }
    
    setExplantion(question.explanation)
    setLink(question.link)
  }
  
  private fun setQuestionText(question: String?) {
    // Trimming with c <= ' ' strips leading and trailing spaces and control characters.
    questionText?.text = question?.trim { it <= ' ' }
  }
  
  fun setOnClickMenuListener(listener: OnMenuClickListener?) {
    onMenuClickListener = listener
  }
  
  // Stored zero-based and shown one-based, so position 3 displays "4."; the stored value is what
  // the menu callbacks receive.
  var position: Int = 0
    set(position) {
      field = position
      positionText?.text = "%s.".format(position + 1)
    }
  
  val choices: List<String>? = null
  
  // An empty or null remark hides both the text and its container, so no blank remarks box
  // appears.
  private fun setRemarks(remarks: String?) {
    if (!TextUtils.isEmpty(remarks)) {
      remarksText?.text = remarks
      remarksText?.visibility = View.VISIBLE
      remarksContainer?.visibility = View.VISIBLE
    } else {
      remarksText?.visibility = View.GONE
      remarksContainer?.visibility = View.GONE
    }
  }
  
  // Both callbacks receive the card position and the state object stored by setViewManager.
  interface OnMenuClickListener {
    fun onToggleReview(position: Int, question: ReportedQuestionState)
    fun onPrimaryAction(position: Int, question: ReportedQuestionState)
  }
  
  
}
