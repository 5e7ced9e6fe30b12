package com.renvevik.renvevik.network.models;

/**
 * Element type of ServerAPI.getPhotosSlide; no code reads its fields.
 */
public class PhotoSlide {
}
