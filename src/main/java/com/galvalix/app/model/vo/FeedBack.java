/*
 * Mutable holder for a service phone number and a list of strings; the setter keeps the given list
 * itself, so later changes to that list show through the getter.
 */
package com.galvalix.app.model.vo;

import java.util.List;

public class FeedBack {
    private String servicePhone;
    private List<String> plantsList;

    public String getServicePhone() {
        return servicePhone;
    }

    public void setServicePhone(String servicePhone) {
        this.servicePhone = servicePhone;
    }

    public List<String> getPlantsList() {
        return plantsList;
    }

    public void setPlantsList(List<String> plantsList) {
        this.plantsList = plantsList;
    }
}
