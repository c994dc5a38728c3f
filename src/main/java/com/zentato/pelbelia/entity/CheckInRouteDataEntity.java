/*
 * Wraps a list of check-in route points in a mutable holder whose getter returns the stored list
 * itself and stays null until setPoints runs.
 */
package com.zentato.pelbelia.entity;

import java.util.List;

public class CheckInRouteDataEntity {

    private List<CheckInRoutePointEntity> points;


    public List<CheckInRoutePointEntity> getPoints() {
        return points;
    }

    public void setPoints(List<CheckInRoutePointEntity> points) {
        this.points = points;
    }
}
