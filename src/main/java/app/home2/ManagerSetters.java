/*
 * Injects a DataManager into an ExamListAdapter's clickHandler field by direct assignment.
 */
package app.home2;

import com.melnovia.tanim.melnovia.managers.DataManager;

public abstract class ManagerSetters {

	public static void setManager(ExamListAdapter instance, DataManager dataManager) {
		instance.clickHandler = dataManager;
	}
}
