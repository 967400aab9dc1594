package app.inject

import auth.repository.AuthRepository
import kf.y0_2
import network.ApiService
import se.g_2
import com.melnovia.tanim.melnovia.managers.DataManager

class RepositoryProvider2(private val apiInterface : ApiService ,
                          private val dataManager: DataManager) {

    /**
     * The dispatcher is a parameter, so callers choose it rather than always using
     * provideIoDispatcher.
     */
    fun provideRepository(ioDispatcher: g_2): AuthRepository {
        return AuthRepository(apiInterface, dataManager, ioDispatcher)
    }

    fun provideIoDispatcher(): g_2 {
        return y0_2.b()
    }
}
