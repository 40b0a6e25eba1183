/*
 * Wraps a list of VideoEntity. getData returns null until the field is filled.
 */
package com.gartaria.live.bean.entity.entryInterpretation;

import java.util.List;

/**
 * One page of videos.
 */
public class VideoRespDtosEntity {
    private List<VideoEntity> data;

    public List<VideoEntity> getData() { return data; }
}
