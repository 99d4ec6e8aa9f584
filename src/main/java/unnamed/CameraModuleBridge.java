package unnamed;

public class CameraModuleBridge extends CameraJsModule {
    @Override
    public void route(JsCallContext context, JsCallback callback) {
        // Only the exact name "solmetix.module.camera" is diverted. A null name throws here, and
        // every other name goes to the parent.
        if(context.getName().equals("solmetix.module.camera")){
            openCamera(context, callback);
        }else{
            super.route(context, callback);
        }
    }
}
