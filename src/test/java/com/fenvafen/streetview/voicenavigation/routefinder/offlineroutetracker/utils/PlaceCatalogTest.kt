package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class PlaceCatalogTest {
    @Test
    fun everyCategoryFeedsPlacesWithNamesCoordinatesAndUrls() {
        val lists = listOf(
            PlaceCatalog.addRandomPlacesToList(), PlaceCatalog.addWorldWondersToList(),
            PlaceCatalog.addFamousPlacesToList(), PlaceCatalog.addRailwayStationToList(),
            PlaceCatalog.addPortsToList(), PlaceCatalog.addParksToList(), PlaceCatalog.addAirportsToList()
        )
        assertEquals(11, PlaceCatalog.addAirportsToList().size)
        for (place in lists.flatten()) {
            assertTrue(place.placeName.isNotBlank())
            assertTrue(place.placeLat in -90.0..90.0 && place.placeLng in -180.0..180.0)
            assertTrue(place.placeUrl.startsWith("https://") && place.newUrl.startsWith("https://"))
        }
        val first = PlaceCatalog.addAirportsToList()[0]
        assertEquals("Beijing Capital Airport", first.placeName)
        assertEquals(40.0763895, first.placeLat, 0.0)
        assertEquals(116.6065827, first.placeLng, 0.0)
        // each call builds a new list the caller may change
        assertTrue(PlaceCatalog.addAirportsToList() !== PlaceCatalog.addAirportsToList())
    }
}
