package androidx.databinding;

/**
 * The app's data-binding mapper, which DataBindingUtil looks up by this name (the build of an app
 * module writes it). It hands each layout to the mapper of the part whose package holds it; a
 * part's mapper is loaded by its class name, "<package>.DataBinderMapperImpl".
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper("com.solmetix.camera");
        addMapper("com.solmetix.watermark");
        addMapper("com.solmetix.userinforcamera");
        addMapper("com.solmetix.eartag");
        addMapper("com.solmetix.track");
        addMapper("com.solmetix.cleanproduction");
        addMapper("com.solmetix.common");
        addMapper("com.hd.hda300.sdk");
    }
}
