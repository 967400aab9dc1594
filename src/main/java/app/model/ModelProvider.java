package app.model;

public final class ModelProvider implements fb.b_2 {
    public static ModelProvider getInstance() {
        return Holder.INSTANCE;
    }

    public static DorteVoDao createHelper() {
        return new DorteVoDao();
    }

    /**
     * Returns a new DorteVoDao on every call; only the provider itself is a single shared
     * instance.
     */
    @Override
    public DorteVoDao get() {
        return createHelper();
    }

    private static abstract class Holder {
        private static final ModelProvider INSTANCE = new ModelProvider();
    }
}
