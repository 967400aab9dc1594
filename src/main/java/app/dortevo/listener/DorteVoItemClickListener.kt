package app.dortevo.listener

import com.melnovia.tanim.melnovia.dortevo.model.DorteVo
import com.melnovia.tanim.melnovia.dortevo.model.DorteVoType

/**
 * The live exam list's row callbacks (DorteVoAdapter calls them, DorteVoListFragment handles them).
 */
interface DorteVoItemClickListener {
    /** The primary (resume) button on an exam that can be taken. */
    fun onExamOpen(dorteVo: DorteVo)

    fun onExamTypeClick(dorteVoType: DorteVoType)

    /** The options sheet's second option. */
    fun onExamSetupClick(dorteVo: DorteVo)

    /** The primary button when it shows the result instead. */
    fun onExamResultClick(dorteVo: DorteVo)

    /** The row's own action button. */
    fun onExamClick(dorteVo: DorteVo)

    /** The options sheet's first option. */
    fun onExamInfoClick(dorteVo: DorteVo)
}
