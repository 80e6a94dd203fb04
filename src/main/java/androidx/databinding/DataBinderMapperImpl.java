/*
 * At construction it adds the app's mapper once, and every later lookup goes through
 * MergedDataBinderMapper's list of added mappers.
 */
package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name, as the data-binding compiler writes it: it
 * merges the app's mapper, which brings the library's and the base adapters' mappers with it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new co.solvaza.castandroid.DataBinderMapperImpl());
  }
}
