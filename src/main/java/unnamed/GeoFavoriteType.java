/*
 * Adds location favorites to the favorites list. It reports type code 11, turns a favorite's
 * FavGisModel extension into an outgoing geo message, opens a location browser page for it, builds
 * its list row, and creates that extension from a Gson LinkedTreeMap. Sending and navigation both
 * read latitude, longitude, location name and URL from the same FavGisModel, so they depend on the
 * model built in generateFavContentViewModelExtend.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.alibaba.android.dingtalkim.base.IMInterface;
import com.alibaba.dingtalk.cspace.favorite.adapter2.FavoriteListViewHolder;
import com.alibaba.dingtalk.cspace.favorite.adapter2.FavoriteListViewHolderContext;
import com.alibaba.dingtalk.cspace.favorite.adapter2.FavoriteType;
import com.alibaba.dingtalk.cspace.favorite.viewmodel.FavGisModel;
import com.alibaba.dingtalk.cspace.favorite.viewmodel.FavViewModel;
import com.alibaba.dingtalk.dingtalkframework.api.plugin.RegisterPlugin;
import com.alibaba.dingtalk.runtimebase.LightAppRuntimeReverseInterface;
import com.alibaba.dingtalk.runtimebase.models.LocationMarker;
import com.google.gson.internal.LinkedTreeMap;

@RegisterPlugin("space_gis_favoriteType")
public class GeoFavoriteType implements FavoriteType {

    @Override
    public int getType() {
        return 11;
    }

    @Override
    public IMInterface.SendMessageObject favoriteConvert2SendMessage(FavViewModel fav) {
        IMInterface.SendMessageObject sendMessageObject = new IMInterface.SendMessageObject();
        // Whatever the favorite holds, the payload is a GeoMessageObject, possibly with no fields
        // filled in.
        sendMessageObject.messageType = 104;
        sendMessageObject.messageData = toGeoMessageObject(fav);
        return sendMessageObject;
    }

    /**
     * Never returns null. If the favorite, its content or its extension is missing, or the
     * extension is not a FavGisModel, the result is a GeoMessageObject with default field values.
     */
    public static IMInterface.GeoMessageObject toGeoMessageObject(FavViewModel fav) {
        IMInterface.GeoMessageObject messageData = new IMInterface.GeoMessageObject();
        if (fav == null || fav.getContent() == null || fav.getContent().getExtend() == null ||
                !(fav.getContent().getExtend() instanceof FavGisModel)) {
            return messageData;
        }
        FavGisModel favGisModel = (FavGisModel) fav.getContent().getExtend();
        if (favGisModel != null) {
            messageData.latitude = favGisModel.getLatitude();
            messageData.longitude = favGisModel.getLongitude();
            messageData.locationName = favGisModel.getLocationName();
            // The model's URL becomes the message thumbnail; navigation passes the same URL as the
            // location image.
            messageData.thumbUrl = favGisModel.getUrl();
        }
        return messageData;
    }

    @Override
    public void navToDetail(Activity activity, FavViewModel fav) {
        // Anything that is not a FavGisModel, including null, makes this a no-op, so no page
        // opens.
        Object object = FavContentUtils.getContentExtend(fav);
        if (object != null && (object instanceof FavGisModel)) {
            FavGisModel favGisModel = (FavGisModel) object;
            Bundle bundle = new Bundle();
            // Apart from the activity, these four keys and the marker below are all the location
            // browser call receives.
            bundle.putDouble("location_latitude", favGisModel.getLatitude());
            bundle.putDouble("location_longitude", favGisModel.getLongitude());
            bundle.putString("location_text", favGisModel.getLocationName());
            bundle.putString("location_image", favGisModel.getUrl());
            LocationMarker locationMarker = new LocationMarker();
            // The marker reuses the list row's icon drawable and sets both anchors to 0.5.
            locationMarker.redId = Drawables.msg_select_location_mark;
            locationMarker.anchorX = 0.5f;
            locationMarker.anchorY = 0.5f;
            bundle.putSerializable("location_select_marker", locationMarker);
            LightAppRuntimeReverseInterface.getInterfaceImpl().navToLocationBrowserPage(activity, bundle);
        }
    }

    @Override
    public FavoriteListViewHolder createViewHolder(@NonNull FavoriteListViewHolderContext viewHolderContext) {
        // onGenerateView is left empty, so this holder builds no views beyond what the base holder
        // does.
        return new FavoriteStubViewHolder(viewHolderContext) {

            @Override
            public void onGenerateView(Context context) {
            }

            @Override
            public void displayStubItemView(Context c, FavViewModel fav, int position, ViewGroup parent) {
                // The base display runs first, so the title, content and icon set here override
                // whatever it put into these views.
                super.displayStubItemView(c, fav, position, parent);
                if (viewHolderContext.getTitleView() != null) {
                    // The title view always shows the localized location label. The favorite's own
                    // title goes into the content view instead, and a null title shows as empty
                    // text.
                    viewHolderContext.getTitleView().setText(c.getString(Strings.favorite_location));
                }
                if (viewHolderContext.getContentView() != null) {
                    String title = fav.getTitle() == null ? "" : fav.getTitle();
                    viewHolderContext.getContentView().setText(title);
                }
                if (viewHolderContext.getImageIcon() != null) {
                    // FIT_CENTER keeps the marker icon's aspect ratio inside the icon view.
                    viewHolderContext.getImageIcon().setScaleType(ImageView.ScaleType.FIT_CENTER);
                    viewHolderContext.getImageIcon().setImageResource(Drawables.msg_select_location_mark);
                }
            }

            @Override
            public int getStubViewLayoutId() {
                return Layouts.fav_item_text_pic_sub;
            }

            @Override
            public String getTalkBackDescription() {
                // Joins the prefix, the localized location-type label and the current texts of the
                // title and content views, so it reflects what displayStubItemView last wrote.
                return TextJoiner.join(new String[]{viewHolderContext.getTalkBackDescriptionPrefix(),
                        viewHolderContext.getContext().getString(Strings.dt_accessibility_fav_type_gis),
                        viewHolderContext.getStringWithinTextView(viewHolderContext.getTitleView()),
                        viewHolderContext.getStringWithinTextView(viewHolderContext.getContentView())
                });
            }
        };
    }

    @Override
    public Object generateFavContentViewModelExtend(LinkedTreeMap linkedTreeMap) {
        // Builds the FavGisModel that toGeoMessageObject later expects to find as the content
        // extension.
        return new FavGisModel(linkedTreeMap);
    }
}
