package com.galvalix.app.model.dto;

import com.galvalix.app.model.dto.pause.PauseItinerary;

import java.util.List;

public class Index {
    private Itinerary itinerary;
    private PauseItinerary pause;
    private List<Notice> notices;

    public Itinerary getItinerary() {
        return itinerary;
    }

    public PauseItinerary getPause() {
        return pause;
    }

    public List<Notice> getNotices() {
        return notices;
    }

    public static class Notice {
        private int id;
        // 1: 每次都显示
        private int always;
        private String image_path;
        private String url;

        public int getId() {
            return id;
        }

        public int getAlways() {
            return always;
        }

        public String getImage_path() {
            return image_path;
        }

        public String getUrl() {
            return url;
        }
    }
}
