package app;

/**
 * Data-binding variable ids, with the values the binding classes' setVariable methods compare
 * against: 23 is the view model of most screens; in the live-exam card 12 is the exam, 18 its
 * clock ticker and 8 its exam type; 13 is the lesson type of a lesson card; 17 is the title text
 * of the date header and of the status header.
 */
public final class BR {
    public static final int _all = 0;
    public static final int vm = 8;
    public static final int entry = 12;
    public static final int lessonType = 13;
    public static final int headerText = 17;
    public static final int startedDate = 17;
    public static final int tickerManager = 18;
    public static final int viewModel = 23;
}
