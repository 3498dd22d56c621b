/*
 * Holds shared string keys, integer codes from 1 to 5, and four public non-final static fields
 * that any class can read and overwrite. Every string constant's value is spelled exactly like its
 * own name.
 */
package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils;

public class AppConstants {

    /**
     * Code that matches against a key compares this exact string, so editing a value changes every
     * match made with it, while renaming only the constant leaves the string unchanged.
     */
    public static final String MAIN_ACTIVITY_BUTTON_CLICKED = "MAIN_ACTIVITY_BUTTON_CLICKED";
    public static final String SEARCHED_STREET_VIEW_KEY = "SEARCHED_STREET_VIEW_KEY";


    public static final String MAP_VIEW_KEY = "MAP_VIEW_KEY";
    public static final String JSON_FIELD_REGION_NAME = "JSON_FIELD_REGION_NAME";

    public static final String OFFLINE_ACTIVITY_RECEIVED_INTENT_KEY = "OFFLINE_ACTIVITY_RECEIVED_INTENT_KEY";


    public static final String MY_SHARED_PREFERENCES = "MY_SHARED_PREFERENCES";


    public static final String STREET_VIEW_KEY = "STREET_VIEW_KEY";
    public static final String STREET_VIEW_TO_EXPANDABLE_ACTIVITY = "STREET_VIEW_TO_EXPANDABLE_ACTIVITY";

    public static final String STREET_VIEWS_TO_THEIR_VIEWS = "STREET_VIEWS_TO_THEIR_VIEWS";

    public static final String STREET_VIEWER_FRAGMENT_KEY = "STREET_VIEWER_FRAGMENT_KEY";

    public static final String STREET_VIEWER_WIKI_KEY = "STREET_VIEWER_WIKI_KEY";
    public static final String OFFLINE_ACTIVITY_RECEIVED_FROM_MAIN_ACTIVITY = "OFFLINE_ACTIVITY_RECEIVED_FROM_MAIN_ACTIVITY";
    public static final String OFFLINE_ACTIVITY_RECEIVED_FROM_PENDING_NOTIFICATION = "OFFLINE_ACTIVITY_RECEIVED_FROM_PENDING_NOTIFICATION";

    public static final String OFFLINE_SERVICE_MODEL_KEY = "OFFLINE_SERVICE_MODEL_KEY";
    public static final String SPEED_THRESHOLD_KEY = "SPEED_THRESHOLD_KEY";
    public static final String OFFLINE_SERVICE_PERCENTAGE_KEY = "OFFLINE_SERVICE_PERCENTAGE_KEY";
    public static final String EVERY_STREET_VIEW_ITEM_CLICKED = "EVERY_STREET_VIEW_ITEM_CLICKED";


    // Notification channel.
    public static final String NOTIFICAITON_CHANNEL_NAME = "NOTIFICAITON_CHANNEL_NAME";
    public static final String NOTIFICAITON_CHANNEL_DESCRIPTION = "NOTIFICAITON_CHANNEL_DESCRIPTION";
    public static final String NOTIFICAITON_CHANNEL_ID = "NOTIFICAITON_CHANNEL_ID";


    // Mapbox Constant values
    public static String mapBoxConstantKey = AdManager.mapbox_access_token;

    /**
     * Reads "My Location" until some code overwrites it; every reader then sees the last assigned
     * value.
     */
    public static String userAddress = "My Location";

    /**
     * Starts at 0.0, as does userLng below, until some code assigns a position.
     */
    public static double userLat = 0.0;

    public static double userLng = 0.0;

    /**
     * The five codes are distinct (1 to 5), so comparing a returned code against them matches at
     * most one constant. A new code must avoid these values.
     */
    public static final int PLACE_REQUEST_VOICE_SPEECH = 1;
    public static final int PLACE_REQUEST_NEARBY_SPEECH = 2;
    public static final int PLACE_REQUEST_OFFLINE_MAPS = 3;
    public static final int PERMISSION_REQUEST_CODE = 4;

    public static final int PLACE_AUTO_COMPLETE_INTENT_KEY = 5;


    /**
     * Three parallel groups follow, offline, voice and speedometer, each with a TO_SERVICE, a
     * RECEIVER_ACTION and a DATA_KEY string.
     */
    public static final String OFFLINE_TO_SERVICE = "OFFLINE_TO_SERVICE";
    public static final String OFFLINE_RECEIVER_ACTION = "OFFLINE_RECEIVER_ACTION";

    public static final String OFFLINE_DATA_KEY = "OFFLINE_DATA_KEY";

    public static final String VOICE_TO_SERVICE = "VOICE_TO_SERVICE";
    public static final String VOICE_RECEIVER_ACTION = "VOICE_RECEIVER_ACTION";

    public static final String VOICE_DATA_KEY = "VOICE_DATA_KEY";

    public static final String SPEEDOMETER_TO_SERVICE = "SPEEDOMETER_TO_SERVICE";
    public static final String SPEEDOMETER_RECEIVER_ACTION = "SPEEDOMETER_RECEIVER_ACTION";

    public static final String SPEEDOMETER_DATA_KEY = "SPEEDOMETER_DATA_KEY";


    public static final String OFFLINE_SERVICE_RECEIVER_ACTION = "OFFLINE_SERVICE_RECEIVER_ACTION";

}
