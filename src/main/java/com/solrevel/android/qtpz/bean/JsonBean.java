package com.solrevel.android.qtpz.bean;

import java.util.List;

/**
 * One province of assets/province.json: {"name":"广东省","city":[{"name":"广州市","area":["天河区",...]}]}.
 */
public class JsonBean {
    private String name;
    private List<CityBean> city;

    public List<CityBean> getCityList() {
        return city;
    }

    /**
     * The text the options picker shows for this province.
     */
    public String getPickerViewText() {
        return name;
    }

    public static class CityBean {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
