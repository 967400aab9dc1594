/*
 * Builds an AuthRepository from the ApiService and DataManager given at construction, and supplies
 * the IO dispatcher it runs on.
 */
package app.inject

import auth.repository.AuthRepository
import kotlinx.coroutines.Dispatchers
import network.ApiService
import kotlinx.coroutines.CoroutineDispatcher
import com.melnovia.tanim.melnovia.managers.DataManager

class RepositoryProvider2(private val apiInterface : ApiService ,
                          private val dataManager: DataManager) {

    /**
     * Each call constructs a new AuthRepository with no caching, so callers wanting one shared
     * instance must keep the result.
     */
    fun provideRepository(ioDispatcher: CoroutineDispatcher): AuthRepository {
        return AuthRepository(apiInterface, dataManager, ioDispatcher)
    }

    /**
     * Pass this to provideRepository so repository work runs on the IO pool.
     */
    fun provideIoDispatcher(): CoroutineDispatcher {
        return Dispatchers.IO
    }
}
