package androidx.databinding;

/**
 * DataBindingUtil's static initializer does `new androidx.databinding.DataBinderMapperImpl()`; a Gradle
 * build generates this class, so this Maven build keeps it by hand. It links the runtime to the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.cynemex.ai38_1.DataBinderMapperImpl());
    }
}
