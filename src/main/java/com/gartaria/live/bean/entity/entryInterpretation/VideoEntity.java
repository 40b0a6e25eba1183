/*
 * Holds one video's fields behind getters only. Nothing in the class assigns them, so each getter
 * returns null unless the fields are filled from outside the class, for example by reflection.
 */
package com.gartaria.live.bean.entity.entryInterpretation;

/**
 * One popular-science video: its title, cover, and the doctor who presents it.
 */
public class VideoEntity {
    private String id;
    private String videoName;
    private String doctorName;
    private String jobTitle;
    private String hospital;
    private String pic;
    private String icon;
    private String url;

    public String getId() { return id; }
    public String getVideoName() { return videoName; }
    public String getDoctorName() { return doctorName; }
    public String getJobTitle() { return jobTitle; }
    public String getHospital() { return hospital; }
    public String getPic() { return pic; }
    public String getIcon() { return icon; }
    public String getUrl() { return url; }
}
