package unnamed;

import com.solmetix.entity.AreaItemBean;

/**
 * One hit of an area search: the province it lies in, and the city and district below it when
 * the hit is that deep (null otherwise).
 */
public class SearchAreaItem {
    private final AreaItemBean province;
    private final AreaItemBean city;
    private final AreaItemBean district;

    public SearchAreaItem(AreaItemBean province, AreaItemBean city, AreaItemBean district) {
        this.province = province;
        this.city = city;
        this.district = district;
    }

    public AreaItemBean getProvince() {
        return province;
    }

    public AreaItemBean getCity() {
        return city;
    }

    public AreaItemBean getDistrict() {
        return district;
    }
}
