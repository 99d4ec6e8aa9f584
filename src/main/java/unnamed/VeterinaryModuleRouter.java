/*
 * Sends JS calls whose module name is exactly "solmetix.module.veterinary" to
 * openVeterinaryModule, and passes every other call to the inherited route.
 */
package unnamed;

public class VeterinaryModuleRouter extends VeterinaryModule {
    @Override
    public void route(JsCallContext ctx, JsCallback callback) {
        if (ctx.getModuleName().equals("solmetix.module.veterinary")) {
            openVeterinaryModule(ctx, callback);
        } else {
            super.route(ctx, callback);
        }
    }
}
