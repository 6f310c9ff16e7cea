package androidx.databinding;

/**
 * Generated per app by data binding: DataBindingUtil creates it and asks the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new de.brivoza.app.DataBinderMapperImpl());
    }
}
