/*
 * Builds fixed lists of menu items, each pairing a drawable resource with label text, and replaces
 * a static Typeface field with a font loaded from the app's assets. Each list builder returns a
 * new ArrayList on every call, so callers may change it freely. The font path runs
 * setDefaultFontForOfflineApp, which loads the asset and passes the result to replaceAppFont,
 * which writes it into the named Typeface field by reflection.
 */
package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils

import android.content.Context
import android.graphics.Typeface
import app.model.ButtonItem
import app.model.ShapeButtonItem
import app.model.TwoTextButtonItem
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.R

class FontHelper {
    companion object {

        /**
         * Four entries, each with an icon, a label and a background drawable; the gradient
         * backgrounds run from 1 to 4 in list order.
         */
        fun fillRecyclerOneList(): ArrayList<ButtonItem> {
            val list = ArrayList<ButtonItem>()
            list.add(
                ButtonItem(
                    R.drawable.ic_offline_new_icon,
                    "Offline Maps",
                    R.drawable.bg_shape_gradient_1
                )
            )
            list.add(
                ButtonItem(
                    R.drawable.ic_nearby_new_icon,
                    "Nearby Places",
                    R.drawable.bg_shape_gradient_2
                )
            )
            list.add(
                ButtonItem(
                    R.drawable.ic_route_new_icon,
                    "Route Finder",
                    R.drawable.bg_shape_gradient_3
                )
            )
            list.add(
                ButtonItem(
                    R.drawable.ic_voice_nav_new_icon,
                    "Voice Navigation",
                    R.drawable.bg_shape_gradient_4
                )
            )
            return list
        }

        /**
         * Each entry splits its label over two text values, for example "Trip" and "Planner".
         */
        fun fillRecyclerTwoList(): ArrayList<TwoTextButtonItem> {
            val list = ArrayList<TwoTextButtonItem>()
            list.add(TwoTextButtonItem(R.drawable.ic_360_new_icon, "360", "Views"))
            list.add(TwoTextButtonItem(R.drawable.ic_speedometer_new_icon, "AR", "SpeedMeter"))
            list.add(TwoTextButtonItem(R.drawable.ic_trip_planner_new_icon, "Trip", "Planner"))
            list.add(TwoTextButtonItem(R.drawable.ic_map_maker_icon, "Map", "Maker"))
            list.add(TwoTextButtonItem(R.drawable.ic_weather_new_icon, "Weather", "Update"))
            return list
        }

        /**
         * All four entries use the same first gradient background, unlike fillRecyclerOneList.
         */
        fun fillRecyclerThreeList(): ArrayList<ShapeButtonItem> {
            val list = ArrayList<ShapeButtonItem>()
            list.add(
                ShapeButtonItem(
                    R.drawable.ic_360_thumbnail,
                    "360 View",
                    R.drawable.bg_shape_gradient_1
                )
            )
            list.add(
                ShapeButtonItem(
                    R.drawable.ic_trip_planner_thumbnaikl,
                    "Trip Planner",
                    R.drawable.bg_shape_gradient_1
                )
            )
            list.add(
                ShapeButtonItem(
                    R.drawable.ic_map_maker_thumbnail,
                    "Map Maker",
                    R.drawable.bg_shape_gradient_1
                )
            )
            list.add(
                ShapeButtonItem(
                    R.drawable.ic_weather_thumbnail,
                    "Weather Forecast",
                    R.drawable.bg_shape_gradient_1
                )
            )
            return list
        }

        /**
         * Single-word labels pass an empty second text; there are six entries in all.
         */
        fun fillTripPlannerCategories(): ArrayList<TwoTextButtonItem> {
            val list = ArrayList<TwoTextButtonItem>()
            list.add(TwoTextButtonItem(R.drawable.ic_food_colored_icon, "Food", ""))
            list.add(TwoTextButtonItem(R.drawable.ic_arts_colored_icon, "Arts &", "Entertainment"))
            list.add(TwoTextButtonItem(R.drawable.ic_event_colored_icon, "Events", ""))
            list.add(TwoTextButtonItem(R.drawable.ic_shop_colored_icon, "Shops", ""))
            list.add(TwoTextButtonItem(R.drawable.ic_hospital_colored_icon, "Hospital", ""))
            list.add(TwoTextButtonItem(R.drawable.ic_hotel_colored_icon, "Outdoor", "Recreation"))
            return list
        }


        // Swaps a static Typeface field through reflection so the given typeface becomes the default
        protected fun replaceAppFont(
            fieldName: String?,
            typeface: Typeface?
        ) {
            // getDeclaredField searches only fields that Typeface itself declares. An unknown name
            // raises NoSuchFieldException, which is printed and ignored, leaving fonts unchanged;
            // other exceptions propagate.
            try {
                val field = Typeface::class.java.getDeclaredField(fieldName)
                field.isAccessible = true
                // Setting with a null receiver targets a static field, so every later read of that
                // field sees the new typeface.
                field[null] = typeface
            } catch (e: NoSuchFieldException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }
        }

        fun setDefaultFontForOfflineApp(
            context: Context,
            fontFamily: String?,
            assetPath: String?
        ) {
            // createFromAsset throws if the asset cannot be read, and it does so before
            // replaceAppFont runs.
            val typeFace = Typeface.createFromAsset(context.assets, assetPath)
            replaceAppFont(fontFamily, typeFace)
        }
    }
}
