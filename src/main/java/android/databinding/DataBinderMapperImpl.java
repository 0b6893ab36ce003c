package android.databinding;

/**
 * The mapper that the data binding compiler would generate: DataBindingUtil creates it by this
 * name, and it merges the app's mapper (which adds its dependencies in turn).
 */
class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Without this, DataBindingUtil finds no binding class for the app's layouts.
        addMapper(new com.elvivan.scale.DataBinderMapperImpl());
    }
}
