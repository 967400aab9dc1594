package app.dortevo.nav;

import java.util.List;

import app.dortevo.listener.DorteVoItemClickListener;

/**
 * Defines what a list screen exposes: clearing, empty and refreshing states, scroll position, an
 * error bound to a DorteVoItemClickListener, and an exam list.
 */
public interface DorteVoListView {

        void clear();

        void setEmptyState(boolean mutableState);

        void setPosition(int position);

        void setRefreshing(boolean refreshing);

        void showError(DorteVoItemClickListener listener);

        void showExamList(List<Object> examList);
}
