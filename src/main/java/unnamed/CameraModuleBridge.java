package unnamed;

public class CameraModuleBridge extends CameraModule {
    @Override
    public void handle(JsCallContext context, JsCallback callback) {
        // Only the exact name "solmetix.module.camera" is diverted. A null name throws here, and
        // every other name goes to the parent.
        if(context.getName().equals("solmetix.module.camera")){
            reverseUseCamera(context, callback);
        }else{
            super.handle(context, callback);
        }
    }
}
