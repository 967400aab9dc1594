package app.dortevo.nav;

import java.util.List;

import listener.LiveExamItemClickListener;

/**
 * Operations the live exam list screen offers for setting its content and loading state.
 */
public interface DorteVoListView {

        void clear();

        void setEmptyState(boolean mutableState);

        void setPosition(int position);

        void setRefreshing(boolean refreshing);

        void showError(LiveExamItemClickListener listener);

        void showExamList(List examList);
}
