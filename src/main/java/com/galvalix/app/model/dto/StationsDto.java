/*
 * A station as received, with raw coordinates. transform() maps it into a Station whose point
 * comes from GeoCoordinate.getOffsetGeoPoint, so the Station carries only the offset point.
 */
package com.galvalix.app.model.dto;

import cc.ralnenex.mapmodule.GeoCoordinate;

import com.galvalix.app.model.mapper.Mapper;
import com.galvalix.app.model.vo.Station;

public class StationsDto implements Mapper<Station> {
    private int id;
    private double latitude;
    private double longitude;

    /** 服务器给出真实坐标,地图上用偏移后的坐标 */
    @Override
    public Station transform() {
        Station station = new Station();
        station.setId(id);
        station.setGeoPoint(GeoCoordinate.getOffsetGeoPoint(latitude, longitude));
        return station;
    }
}
