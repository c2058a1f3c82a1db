/*
 * Groups three parts of one reply: an itinerary, a paused itinerary and a list of notices, each
 * null when the reply omits it. Only Notice is Parcelable, so notices can travel in a Bundle but
 * the outer object cannot.
 */
package com.galvalix.app.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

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

    /** NoticeFragment hands the notices on in its arguments */
    public static class Notice implements Parcelable {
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

        /**
         * Package-private because only CREATOR below calls it; it must read id, always, image_path
         * and url in exactly the order writeToParcel writes them.
         */
        Notice(Parcel in) {
            id = in.readInt();
            always = in.readInt();
            image_path = in.readString();
            url = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeInt(always);
            dest.writeString(image_path);
            dest.writeString(url);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Must stay public, static and named CREATOR so Android can rebuild Notice objects and
         * arrays from a Parcel.
         */
        public static final Creator<Notice> CREATOR = new Creator<Notice>() {
            @Override
            public Notice createFromParcel(Parcel in) {
                return new Notice(in);
            }

            @Override
            public Notice[] newArray(int size) {
                return new Notice[size];
            }
        };
    }
}
