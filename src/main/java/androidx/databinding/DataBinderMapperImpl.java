package androidx.databinding;

/**
 * The mapper that DataBindingUtil instantiates by this exact name. The data-binding compiler
 * generates it per app; it is not in the runtime library. It merges the app module's mapper,
 * com.melnovia.tanim.melnovia.DataBinderMapperImpl.
 *
 * The app's mapper is added by package name: MergedDataBinderMapper loads
 * "com.melnovia.tanim.melnovia.DataBinderMapperImpl" the first time a layout is not found among
 * the mappers already added. This keeps this class compiling while the app's mapper waits for
 * the view models its binding classes name (build/not-compiled.txt).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.melnovia.tanim.melnovia");
    }
}
