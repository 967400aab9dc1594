/*
 * Gives NoticesFragment its observable notices, read from the database's notice DAO with
 * getNoticeById(0) when the view model is created.
 */
package notices

import com.melnovia.tanim.melnovia.base.BaseViewModel
import com.melnovia.tanim.melnovia.managers.DataManager
import exam.repository.DataRepository
import network.ApiService

class NoticesViewModel constructor(apiInterface: ApiService, dataManager: DataManager, dataRepository: DataRepository) :
    BaseViewModel(apiInterface, dataManager, dataRepository) {

    val notices = dataManager.getDatabase().noticeDao.getNoticeById(0)
}
