package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.dingtalkim.base.IMInterface;
import com.alibaba.dingtalk.cspace.favorite.adapter2.FavoriteType;
import com.alibaba.dingtalk.cspace.favorite.viewmodel.FavContentViewModel;
import com.alibaba.dingtalk.cspace.favorite.viewmodel.FavViewModel;
import com.alibaba.dingtalk.dingtalkframework.api.plugin.PluginIndex;
import com.google.gson.internal.LinkedTreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The cloud-space favourites' place kind, as the host's favourites list finds it by its plug-in name. */
@RunWith(RobolectricTestRunner.class)
public class GeoFavoriteTypeTest {

    @Test
    public void aFavouritePlaceIsSentAsAPlaceMessageAndOpensOnTheMap() {
        FavoriteType type = (FavoriteType) PluginIndex.get("space_gis_favoriteType");
        LinkedTreeMap<String, Object> json = new LinkedTreeMap<>();
        json.put("latitude", 30.25);
        json.put("longitude", 120.1);
        json.put("locationName", "猪场东门");
        json.put("url", "http://127.0.0.1/map.png");
        FavViewModel fav = new FavViewModel("东门", new FavContentViewModel(type.generateFavContentViewModelExtend(json)));

        IMInterface.SendMessageObject message = type.favoriteConvert2SendMessage(fav);
        assertEquals(104, message.messageType);
        IMInterface.GeoMessageObject geo = (IMInterface.GeoMessageObject) message.messageData;
        assertEquals(30.25, geo.latitude, 0);
        assertEquals("猪场东门", geo.locationName);
        assertEquals("http://127.0.0.1/map.png", geo.thumbUrl);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        type.navToDetail(activity, fav);
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(120.1, map.getDoubleExtra("location_longitude", 0), 0);
        assertEquals("geo", map.getData().getScheme());

        // a favourite that holds no place is sent empty and opens nothing
        FavViewModel other = new FavViewModel("文件", new FavContentViewModel("file"));
        assertNull(((IMInterface.GeoMessageObject) type.favoriteConvert2SendMessage(other).messageData).locationName);
        type.navToDetail(activity, other);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
