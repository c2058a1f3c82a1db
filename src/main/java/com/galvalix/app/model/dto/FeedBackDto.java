/*
 * Turns a feedback-options response into a FeedBack object: transform() builds a list of type
 * names with a fixed header label in front, and copies only the phone from the nested Work_phone.
 * The two nested classes are plain holders for that input, and transform() reads just their name
 * and phone fields.
 */
package com.galvalix.app.model.dto;

import com.galvalix.app.model.mapper.Mapper;
import com.galvalix.app.model.vo.FeedBack;

import java.util.ArrayList;
import java.util.List;

public class FeedBackDto implements Mapper<FeedBack>{
    private List<FeedType> types;
    private Work_phone work_phone;

    public List<FeedType> getTypes() {
        return types;
    }

    public void setTypes(List<FeedType> types) {
        this.types = types;
    }

    public Work_phone getWork_phone() {
        return work_phone;
    }

    public void setWork_phone(Work_phone work_phone) {
        this.work_phone = work_phone;
    }

    /**
     * Builds a new FeedBack on each call and never changes this DTO, so it can be called more than
     * once with the same result.
     */
    @Override
    public FeedBack transform() {
        FeedBack feedBack = new FeedBack();
        List<String> plants = new ArrayList<>();
        if (types != null){
            for (FeedType f : types){
                plants.add(f.getName());
            }
            // The header goes in after the loop, at index 0, so it comes before every name; types
            // ["A","B"] give ["问题类型","A","B"], an empty list gives just the header, and null types
            // give an empty list with no header.
            plants.add(0,"问题类型");
        }
        feedBack.setPlantsList(plants);
        // With no work_phone the service phone is never set on the result.
        if (work_phone != null) {
            feedBack.setServicePhone(work_phone.phone);
        }
        return feedBack;
    }

    /**
     * Only phone is read by transform(); city, flag, id and work_time are carried but not used
     * here.
     */
    private static class Work_phone {
        private String city;
        private String flag;
        private int id;
        private String phone;
        private String work_time;

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getWork_time() {
            return work_time;
        }

        public void setWork_time(String work_time) {
            this.work_time = work_time;
        }
    }

    /**
     * name may be null; transform() adds it to the list as is.
     */
    private static class FeedType {
        String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
