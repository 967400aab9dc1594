/*
 * Exposes a raw list of items, plus observable fields for app info and selection that data binding
 * can watch.
 */
package com.melnovia.tanim.melnovia.managers;

import androidx.databinding.ObservableField;

import java.util.List;

public interface ExamListState {
    List getItems();

    ObservableField getAppInfoObservable();

    ObservableField getSelectionObservable();

    void setItems(List list);
}
