package androidx.databinding;

/**
 * DataBindingUtil does `new androidx.databinding.DataBinderMapperImpl()`; the runtime AAR does not
 * ship this class: the app's build generates it, registering the app's own mapper
 * (com.gartaria.live.DataBinderMapperImpl, which brings in the library mappers it depends on).
 * The app's mapper is added by name: MergedDataBinderMapper loads it when a layout is first
 * looked up.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.gartaria.live");
  }
}
