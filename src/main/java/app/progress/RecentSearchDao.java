/*
 * Declares the recent-search store: suspend insert, delete of a single search and trim, plus a
 * Flow that emits the stored searches as they change.
 */
package app.progress;

import com.melnovia.tanim.melnovia.data.RecentSearch;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public abstract interface RecentSearchDao {
   public abstract Object insertRecentSearch(RecentSearch recentSearch, Continuation continuation);

   public abstract Flow observeRecentSearches();

   public abstract Object trimRecentSearches(Continuation continuation);

   public abstract Object delete(String search, Continuation continuation);
}
