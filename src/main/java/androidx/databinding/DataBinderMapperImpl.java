package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name, as the data-binding compiler generates it:
 * it hands every lookup to the app's own mapper (and, through it, to the base adapters' mapper).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.dorrenia.wish.DataBinderMapperImpl());
  }
}
