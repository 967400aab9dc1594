/*
 * Performs the field injection for MarkListFragment by storing the DataManager in its
 * package-visible dataManager field.
 */
package com.melnovia.tanim.melnovia.markquestion;

import com.melnovia.tanim.melnovia.managers.DataManager;

public abstract class MarkListFragmentInjector {
    public static void injectDataManager(MarkListFragment markListFragment, DataManager dataManager) {
        markListFragment.dataManager = dataManager;
    }
}
