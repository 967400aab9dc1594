/*
 * Holds the paging and tab selection for an exam list and derives a single mode number from the
 * tab flags. The flag constructor fixes the mode once, so changing the tab fields later does not
 * recompute it. It implements Serializable, so it can be written with Java serialization.
 */
package app.dortevo.nav

import com.melnovia.tanim.melnovia.dortevo.model.DorteVoType

import java.io.Serializable

class ExamListState : Serializable {
    var page: Int = 0
    var pageSize: Int = 0
    var archivedTab: Int = 0
    var participationTab: Int = 0
    private var finishedTab: Int = 0
    var mode: Int = 0
    var examType: DorteVoType? = null

    @JvmField
    var isFlagged = false

    /**
     * Default state has the participation and archived flags both on and mode 2, the same mode the
     * flag constructor gives for those flags.
     */
    constructor() {
        mode = 2
        participationTab = 1
        archivedTab = 1
    }

    constructor(examType: DorteVoType?, page: Int, pageSize: Int, archivedTab: Int, participationTab: Int, finishedTab: Int) {
        this.page = page
        this.pageSize = pageSize
        this.archivedTab = archivedTab
        this.participationTab = participationTab
        this.finishedTab = finishedTab
        this.examType = examType
        // The first active tab decides the mode: finished 3, participation 2, archived 1, none 0
        mode = 0
        if (finishedTab == 1){
            mode = 3
        } else if (participationTab == 1) {
            mode = 2
        } else if (archivedTab == 1) {
            mode = 1
        }
    }

    /** The same flags given as booleans (true = 1). */
    constructor(examType: DorteVoType?, page: Boolean, pageSize: Boolean, archivedTab: Boolean, participationTab: Boolean, finishedTab: Boolean) :
        this(examType, if (page) 1 else 0, if (pageSize) 1 else 0, if (archivedTab) 1 else 0, if (participationTab) 1 else 0, if (finishedTab) 1 else 0)

    fun setFlagged(isFlagged: Boolean) {
        this.isFlagged = isFlagged
    }

    companion object
}
