package androidx.databinding;

/**
 * The mapper that the data binding compiler writes into the app, and that DataBindingUtil looks up by this name: it
 * hands every layout to the app's own mapper, com.valbenex.app.DataBinderMapperImpl.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.valbenex.app.DataBinderMapperImpl());
  }
}
