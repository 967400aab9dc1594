package providers;

/**
 * Marker for the DI factories that build a sheet or adapter for a screen (ExamSheetFactory,
 * ViewFactory); it declares no members.
 */
public interface SheetProvider {
}
