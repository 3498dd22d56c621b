/*
 * Builds fixed, hard-coded catalogs of places, one static method per category, and each method
 * returns a newly allocated ArrayList of PlaceInfo records. Every record is made from the same
 * five constructor arguments in the same order: a download URL string, a display name, two decimal
 * numbers forming a coordinate pair, and a second download URL string. The methods share no state
 * and need no call order, so any of them can be called at any time and as often as needed. Each
 * call rebuilds its whole list from literals. This code opens no connection itself; it only hands
 * the URL strings to PlaceInfo.
 */
package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils;

import app.model.PlaceInfo;
import java.util.ArrayList;

/**
 * Has no fields and no instance members, so an instance would carry nothing; all behaviour is in
 * the static builders, and a new category is added by writing another builder that follows the
 * same five-argument pattern.
 */
public class PlaceCatalog {
	/**
	 * Returns 11 airport entries in the order they are added, so index 0 is Beijing Capital
	 * Airport and index 10 is Tokyo International Airport. The names here ascend alphabetically
	 * only because each add was placed in sorted position; the code itself never sorts.
	 */
	public static ArrayList<PlaceInfo> addAirportsToList() {
		// A new list is allocated on every call, so a caller that removes, reorders or appends
		// items changes only its own copy, and two calls never return the same list object.
		ArrayList<PlaceInfo> tempList = new ArrayList<PlaceInfo>();
		// The first and last strings are Google Drive links whose export=download parameter asks
		// Drive for the file itself rather than its preview page. Because both are Strings, as is
		// the name, the compiler cannot catch a swapped pair; keep the argument order exactly as
		// in the other entries.
		tempList.add(new PlaceInfo(
				"https://drive.google.com/uc?export=download&id=1mxmsN6hPjDlYrtiZy36eq9_fuHoihI4L",
				"Beijing Capital Airport", 40.0763895, 116.6065827,
				"https://drive.google.com/uc?export=download&id=1vuJNnFZo8bDii92Qe_gzqFQZL76L_1hj"));
		tempList.add(new PlaceInfo(
				"https://drive.google.com/uc?export=download&id=1AfPsb6KnOOD3Kjg_b2dAh2h0_-FjnKeU",
				"Dubai International Airport", 25.2531745, 55.3656728,
				"https://drive.google.com/uc?export=download&id=1O6I389BYkvVs3Xu4U2LqnouVLiT1yJJ2"));
		tempList.add(new PlaceInfo(
				"https://drive.google.com/uc?export=download&id=1CAfTLNvyFcPuwFACvgQ90VmMzd5djroo",
				"France Charles Airport Paris", 49.0096906, 2.5479245,
				"https://drive.google.com/uc?export=download&id=1jDAzObQdaA4UmEwibOR5Ax3HBFb5D-9X"));
		// The second number here is negative, -0.488672, which the double parameter accepts as is;
		// every first value in this file lies within -90 to 90 and every second within -180 to
		// 180.
		tempList.add(new PlaceInfo(
				"https://drive.google.com/uc?export=download&id=1kYHd_vQ4mZNKCVu_5nqn_HqSA2LbTap5",
				"Heathrow Airport Hillindon", 51.4716873, -0.488672,
				"https://drive.google.com/uc?export=download&id=1kYHd_vQ4mZNKCVu_5nqn_HqSA2LbTap5"));
		tempList.add(new PlaceInfo(
				"https://drive.google.com/uc?export=download&id=1iZxokvqhZGG8GoKMrzvTHTU_aik98J2j",
				"Hong-kong International Airport", 22.31435, 113.9343178,
				"https://drive.google.com/uc?export=download&id=1eK8f8YxSZPinZvDcXu4a4a5lRRsGi7Hy"));
		tempList.add(new PlaceInfo(
				"https://drive.google.com/uc?export=download&id=1kK9XZ14s8KFzlkh8JFAzWyw5szW2WT8I",
				"International Airport Atlanta", 33.6402664, -84.4195908,
				"https://drive.google.com/uc?export=download&id=1Kaf57QRvCKjCBCz8sIOJNsrgb4u9Y0RE"));
		tempList.add(new PlaceInfo(
				"https://drive.google.com/uc?export=download&id=1hNChCwVqZQqfuyfEyxwjv0mdNf2nrqLO",
				"London Luton Airport", 51.8766543, -0.3706099,
				"https://drive.google.com/uc?export=download&id=1bp-ZAU2Bs4pSSeq1D5M-5BV7KIaA60KN"));
		tempList.add(new PlaceInfo(
				"https://drive.google.com/uc?export=download&id=1x_kyWr7FpGSQ2vkJRXDrYxBOnBqq_2pO",
				"London Southend Airport", 51.5700888, 0.7037188,
				"https://drive.google.com/uc?export=download&id=1bxARNQVvltrrW-SlpE-b1PMIoPdA2Ali"));
		tempList.add(new PlaceInfo(
				"https://drive.google.com/uc?export=download&id=1gZXgMuts-bKm8xFPqSBjbu83GetT1N_q",
				"Los-Angles International Airport", 33.9415889, -118.40853,
				"https://drive.google.com/uc?export=download&id=1ZA4NllSR8QdjhfSFW4oFmJjKXD2NRQXE"));
		tempList.add(new PlaceInfo(
				"https://drive.google.com/uc?export=download&id=1Uf960MajuGCxLLXPt6MIiLZ9QZzoT68l",
				"Shanghai International Airport", 31.1443439, 121.808273,
				"https://drive.google.com/uc?export=download&id=16jXk50G7W6sdQTuFgjQA1538tBdS5QZ9"));
		tempList.add(new PlaceInfo(
				"https://drive.google.com/uc?export=download&id=1SCtKFOtbqhqqcc_uOObL-xXdaLX8y7eW",
				"Tokyo International Airport", 35.5511936, 139.7879436,
				"https://drive.google.com/uc?export=download&id=1GALHO-Hp5HXObIO4C3JZkrLX6OgT9gqi"));
		// The list is returned without copying or wrapping, so it stays mutable for the caller.
		return tempList;
	}

	/**
	 * Returns 19 famous-place entries, from Acro of Athens at index 0 to Zandvoort at index 18,
	 * with names added in alphabetical order; as with every builder here, the list is rebuilt on
	 * each call.
	 */
	public static ArrayList<PlaceInfo> addFamousPlacesToList() {
		ArrayList<PlaceInfo> tempList = new ArrayList<PlaceInfo>();
		tempList.add(new PlaceInfo(
				"https://drive.google.com/uc?export=download&id=1EEuNJbmxuNxP_CwBnutjEmTXCWCM5ujQ",
				"Acro of Athens", 37.9794418, 23.7153118,
				"https://drive.google.com/uc?export=download&id=1U35SnHGuxbTmdmK-FYTJLRdIr_1vlEln"));
		tempList.add(new PlaceInfo(
				"https://drive.google.com/uc?export=download&id=1y1Xfyo6IOZi9hFZuWtxW7ft2m1VWpypX",
				"Buckingham Palace", 51.501364, -0.14189,
				"https://drive.google.com/uc?export=download&id=1zWoIf56mjb4NyxaMtKJuuA_CelbXvfJl"));
		tempList.add(new PlaceInfo(
				"https://drive.google.com/uc?export=download&id=1odX_o61_mZWhe1Mcwx0F62z0-JkLkEFb",
				"Burj Khalifa", 25.197197, 55.2743764,
				"https://drive.google.com/uc?export=download&id=1NUbsDOcOuPBY4uE_OdQNIpWAirv9-Kz2"));
		tempList.add(new PlaceInfo(
				"https://drive.google.com/uc?export=download&id=11kRRuLG5BOBc2U6nPBsNjqwBBbTDzOuY",
				"Centre Georges Pompidou", 48.860642, 2.352245,
				"https://drive.google.com/uc?export=download&id=1gV1IOS6udw-dM_Bz_s7NkT6stLexeXnT"));
		// The coordinates 41.8893726, 12.4924378 are the same pair used by The-Colosseum-in-Rome
		// in addWorldWondersToList, so combining both lists gives two entries at one point unless
		// the caller removes duplicates itself.
		tempList.add(new PlaceInfo(
				"https://drive.google.com/uc?export=download&id=1DaoRPUBos5JP9iQIMCX88nrM6AgMA3mt",
				"Closseum", 41.8893726, 12.4924378,
				"https://drive.google.com/uc?export=download&id=1kg3LCqnsVGX0tOLfpkPyzBUkNtbzY0kT"));
		tempList.add(new PlaceInfo(
				"https://drive.google.com/uc?export=download&id=1TF3IMgyqLu27iB-Jp-McH2hgbIPQGk1r",
				"Edinburgh Castle", 55.9485393, -3.1985483,
				"https://drive.google.com/uc?export=download&id=1gSwnPoB6WMb8446NGrrKaOEsCMBjo-fh"));
		// The name and both URLs are stored as given; nothing here checks that a URL is reachable
		// or that a name is unique within or across lists.
		tempList.add(new PlaceInfo(
				"https://drive.google.com/uc?export=download&id=12C7Bp8bYMHbhsqoPopkXbnwtNOMeB3ke",
				"Eiffel Tower", 48.8541837, 2.30089,
				"https://drive.google.com/uc?export=download&id=1l0BzFiUpa-SWzoioazfG7_-4WFzBLFA0"));
		tempList.add(new PlaceInfo(
				"https://drive.google.com/uc?export=download&id=1RI0IE0j7an61GKyE7RQXoKkPJyJbE-t_",
				"Kaabba", 21.4223734, 39.8268315,
				"https://drive.google.com/uc?export=download&id=108Lp4Re5NrrpgTsUbiNgkYWoZIfMCwYn"));
		tempList.add(new PlaceInfo(
				"https://drive.google.com/uc?export=download&id=1M0pfd3XFP8ATOk0B6CPsd4935jEF63ZN",
				"London Eye", 51.501685, -0.1140977,
				"https://drive.google.com/uc?export=download&id=1G1aZonJDU8Z8eMXyRyI_lrn35MYjme5_"));
		tempList.add(new PlaceInfo(
				"https://drive.google.com/uc?export=download&id=1RAsRbtjzPLpP-Q39Qel6Se_QiBCWI2Zi",
				"Louvre Rivoli", 48.8608747, 2.3406626,
				"https://drive.google.com/uc?export=download&id=1yFqyW3qYfUf3YjLZ3PpjRC6ef-xllyRI"));
		tempList.add(new PlaceInfo(
				"https://drive.google.com/uc?export=download&id=1-Akye_UtgQ44-_FvsKNcAZ-2WsAcAeId",
				"Ming Tombs", 40.255149, 116.2235556,
				"https://drive.google.com/uc?export=download&id=1UWNwmftjRwPmVI8M4kuG0e6hXWWjpuYE"));
		tempList.add(new PlaceInfo(
				"https://drive.google.com/uc?export=download&id=1U89DtrmPFHf9hStA-FU8-94V8YEYJ9pV",
				"Notre-Dame-De-Paris", 48.8528309, 2.3493978,
				"https://drive.google.com/uc?export=download&id=1udXoMlnpbIis1d4akdJHVGuoEH8Vc5Sy"));
		tempList.add(new PlaceInfo(
				"https://drive.google.com/uc?export=download&id=1_-izDfRrzjIhGRwGMZmEsj_e0TfgLicK",
				"Roman Forum", 41.8933271, 12.4869999,
				"https://drive.google.com/uc?export=download&id=1u3DMWcvZUXce4ZBo5swCQlzy6KHqkxmO"));
		tempList.add(new PlaceInfo(
				"https://drive.google.com/uc?export=download&id=1GmGpnDYq2D_MUfiJXxkxKeEX2foPkFPK",
				"Sagrada Familia", 41.4031467, 2.1737848,
				"https://drive.google.com/uc?export=download&id=1iTHZKFJn5KGtPD3JCm54-im6vVm8gHi8"));
		tempList.add(new PlaceInfo(
				"https://drive.google.com/uc?export=download&id=1opAiO0ufLntKd7olaAEfWoVqdpM-zeE1",
				"Saint Basils Cathedral", 55.7521622, 37.6232965,
				"https://drive.google.com/uc?export=download&id=1kr66C4Svz3tWv-akyhAWS2jO7TJx9ofr"));
		tempList.add(new PlaceInfo(
				"https://drive.google.com/uc?export=download&id=1DKYjiXm7RkvBLiNlYaJkDTZmcwgS1JsT",
				"Siena", 43.7695604, 11.2558136,
				"https://drive.google.com/uc?export=download&id=1tp0OOxYgpXTuFEs-iyF-bKg6jXzxMaBE"));
		tempList.add(new PlaceInfo(
				"https://drive.google.com/uc?export=download&id=1OQze9b558hfT9HYahwoOruJtHKl0dr9L",
				"Tower Bridge", 51.504485, -0.0770635,
				"https://drive.google.com/uc?export=download&id=15638azX9y7zOZRTKdz2HjhaHptQTJuRW"));
		tempList.add(new PlaceInfo(
				"https://drive.google.com/uc?export=download&id=1LG7-_8Agr4EHlob2cg05jpWkjZJ7M5_T",
				"Van-gogh Museum Stonehenge", 52.3579679, 4.8810612,
				"https://drive.google.com/uc?export=download&id=1NtqkcfxPAZ1EdzI2q4xy8JyEUQy4dbbk"));
		tempList.add(new PlaceInfo(
				"https://drive.google.com/uc?export=download&id=1mbC0AXY1N1lQ8rLYEhPyCe02FnZObskP",
				"Zandvoort", 52.379472, 4.5291533,
				"https://drive.google.com/uc?export=download&id=1yDCuVIYDjiOn9aoaIek8CZfhcWS4JT3a"));
		// Returns the caller's own fresh list; later calls do not see changes made to it.
		return tempList;
	}

	/**
	 * Returns 13 park entries, ordered alphabetically when case is ignored. By raw character
	 * codes, Mount-San would sort before Mount-ainslie because 'S' is below 'a', so a
	 * case-sensitive sort would change the order.
	 */
	public static ArrayList<PlaceInfo> addParksToList() {
		ArrayList<PlaceInfo> tempList = new ArrayList<PlaceInfo>();
		tempList.add(new PlaceInfo(
				"https://drive.google.com/uc?export=download&id=1pYr5-TI74-QJspwTpRaoZpAqf7a16W0g",
				"Brecon Beacons National Park", 51.7566865, -3.5938957,
				"https://drive.google.com/uc?export=download&id=1FDewzINNhqovfEVGoK_rK_drnJNu-H50"));
		tempList.add(new PlaceInfo(
				"https://drive.google.com/uc?export=download&id=11Aw52MjUU4aW21WhWnW74YhPoGt8LSsg",
				"Conguill\u00edo National Park", -38.7281823, -71.627391,
				"https://drive.google.com/uc?export=download&id=15aGBFndXWyRMdC65l9CaNXRZvTjfe4QQ"));
		tempList.add(new PlaceInfo(
				"https://drive.google.com/uc?export=download&id=1x4SmhUZfJq2g72iXBqUKf2VAKzgFN_62",
				"Lakeside Caravan Park", 51.9379094, -3.2687125,
				"https://drive.google.com/uc?export=download&id=1oR_zyNjtaOnRwUAZi8PN9ego0X1BmNfS"));
		tempList.add(new PlaceInfo(
				"https://drive.google.com/uc?export=download&id=1yC0aOvYUu_TVXPW1kkH1taz2aUB_m1Ol",
				"Maiella National Park", 42.1583474, 14.1322394,
				"https://drive.google.com/uc?export=download&id=1S9OO8QODUXEzXN8Fc_NBiP9WKhTlhWXo"));
		tempList.add(new PlaceInfo(
				"https://drive.google.com/uc?export=download&id=1K6di5i_KGSBVaVJPjCaAa6rco6zPUa0p",
				"Mercantour National Park", 43.9850945, 7.5548323,
				"https://drive.google.com/uc?export=download&id=1FZy_z5CMUlZUMERU_ED6YqmPK-AdKaAN"));
		// Both this entry and several below have a negative first value, for example -35.259747.
		// Sign is the only thing that separates these from positive pairs of the same size, so any
		// code that drops the sign would move the point.
		tempList.add(new PlaceInfo(
				"https://drive.google.com/uc?export=download&id=1y57jTLcesNsqqXabErQQGtyChQjXfgbm",
				"Mount-ainslie Nature Park", -35.259747, 149.1779761,
				"https://drive.google.com/uc?export=download&id=1gLwtx3yYbkIGGKOnE2OdaAsa_5rOnavR"));
		tempList.add(new PlaceInfo(
				"https://drive.google.com/uc?export=download&id=17p_O_9K3Mh2gURivMno9k97QUiii_PhI",
				"Mount-San-Jacinto State Park", 33.8147871, -116.67926,
				"https://drive.google.com/uc?export=download&id=16DcmqWvfRZsRXp0VOE564LZXdqnOKDYE"));
		tempList.add(new PlaceInfo(
				"https://drive.google.com/uc?export=download&id=1FAB34JYCBTRUJCDv7FBpl1-Z03odpM4Z",
				"Parque-Nacional-Nahuel-Huapi", -41.0000256, -71.5000016,
				"https://drive.google.com/uc?export=download&id=1umJn12yshwjSm1h71slAqs3dOCrfx4Wy"));
		tempList.add(new PlaceInfo(
				"https://drive.google.com/uc?export=download&id=1qcFoc2Vz1-JTN8IxZhxcxjYHqTXOhICk",
				"Porongurup National Park", -34.6835187, 117.9323752,
				"https://drive.google.com/uc?export=download&id=1qcFoc2Vz1-JTN8IxZhxcxjYHqTXOhICk"));
		tempList.add(new PlaceInfo(
				"https://drive.google.com/uc?export=download&id=1VBMtDT6jSrPLclphKitKk_f0PP1XefGJ",
				"Reserva-Ecol\u00f3gica-Costanera-Sur", -34.6122942, -58.3564249,
				"https://drive.google.com/uc?export=download&id=1Ygh2dTcKgJnrk_YJu4GMjw0kbYFRaRzd"));
		tempList.add(new PlaceInfo(
				"https://drive.google.com/uc?export=download&id=1D3iNEE5YjUcej19bFKVpWU1YscPQMj_k",
				"Tierra-del-Fuego National Park", -54.8148101, -68.4791598,
				"https://drive.google.com/uc?export=download&id=1D7leG4dAcOz3Dm2GMwNO597etjOwItXS"));
		tempList.add(new PlaceInfo(
				"https://drive.google.com/uc?export=download&id=1cpYcwAqKVCKem4tjk0ggcnLr2dgsK4D9",
				"Uluru-kata-tjuta National Park", -25.2897167, 130.7387083,
				"https://drive.google.com/uc?export=download&id=1597QaJ8MXrFW2HcpPwOSLZDa9EDxKOd2"));
		// This name contains a comma and an ampersand, so any code that joins names into
		// comma-separated text or markup must escape or quote them. The call spans extra lines
		// only for layout, and the two numbers are still the coordinate pair.
		tempList.add(new PlaceInfo(
				"https://drive.google.com/uc?export=download&id=1qTSH1LAi9P0UNUQ--25u2ZPOpTB_SOmS",
				"Wildlife-World-Zoo, Aquarium & Safari Park", 33.5506734,
				-112.4113886,
				"https://drive.google.com/uc?export=download&id=1qTSH1LAi9P0UNUQ--25u2ZPOpTB_SOmS"));
		// Returns the parks list as built; its size is 13 on every call because the adds are
		// unconditional.
		return tempList;
	}

	/**
	 * Returns 14 port entries, mostly in alphabetical order, though Port-AntwerpBelgium comes
	 * before Port of Busan even though a space sorts below a hyphen. Callers that need a strict
	 * order must sort themselves.
	 */
	public static ArrayList<PlaceInfo> addPortsToList() {
		ArrayList<PlaceInfo> tempList = new ArrayList<PlaceInfo>();
		tempList.add(new PlaceInfo(
				"https://drive.google.com/uc?export=download&id=10oDTyFyaX1jjR0lag6edYBwF3df61lLz",
				"Abadan Iran", 30.3284144, 48.2843933,
				"https://drive.google.com/uc?export=download&id=1LSwz38xVbJmSHhPyOUcX4HqT5udWzSRn"));
		tempList.add(new PlaceInfo(
				"https://drive.google.com/uc?export=download&id=1Q5CJuC2ND8xXFfiC02gmav3qXIf3LMtz",
				"Aqaba Jordan", 29.5320522, 35.0063209,
				"https://drive.google.com/uc?export=download&id=1dTUXwQDdLk9KCnQz8OoWJ0id63U2xBL6"));
		tempList.add(new PlaceInfo(
				"https://drive.google.com/uc?export=download&id=1ilnirrb-2uDzSLvTzY7NPoVRNGtRWia4",
				"Georgia Ports", 32.1282998, -81.1517368,
				"https://drive.google.com/uc?export=download&id=1utAKSVq_2izP-JWVRR6rK42StZys8t6K"));
		tempList.add(new PlaceInfo(
				"https://drive.google.com/uc?export=download&id=1UgHVPqLGi6YoO9U01QKzZfirJ-dMhn1a",
				"Le-Harve France", 49.4842176, 0.1063667,
				"https://drive.google.com/uc?export=download&id=1UgHVPqLGi6YoO9U01QKzZfirJ-dMhn1a"));
		tempList.add(new PlaceInfo(
				"https://drive.google.com/uc?export=download&id=1guubWPwgSJsMQ-EY9LoXCTavgIZTaKh-",
				"Maya-eay Thailand", 7.6773328, 98.7660719,
				"https://drive.google.com/uc?export=download&id=1dm6e2jhdpyz8DXp80IlIxzQeY8jQGkAD"));
		tempList.add(new PlaceInfo(
				"https://drive.google.com/uc?export=download&id=1ytuK8HmGv83ICmwhfjsXhOEUHZrUBPBi",
				"Port-AntwerpBelgium", 51.2411266, 4.4073496,
				"https://drive.google.com/uc?export=download&id=1CMTfcRh4wVjyPNivN5uzIVBmnX52AYyP"));
		tempList.add(new PlaceInfo(
				"https://drive.google.com/uc?export=download&id=1SIKLvgpqFugLbWPLCLW6beigLLfZv03U",
				"Port of Busan", 35.1182805, 129.0529667,
				"https://drive.google.com/uc?export=download&id=1_2fZtpd8AzvDPbgeMNLboWLApGtKwhNk"));
		tempList.add(new PlaceInfo(
				"https://drive.google.com/uc?export=download&id=1zcTRQ0CO5n5RwqBGPYJd9Pg1sbm5Bhgx",
				"Port of Miami", 25.7745435, -80.1708802,
				"https://drive.google.com/uc?export=download&id=1M_VJxO6wom5rOSPEXJkRzCQa3mZt7SPN"));
		tempList.add(new PlaceInfo(
				"https://drive.google.com/uc?export=download&id=1ubW8uaQ9orJU4_vWuazzE-jV9YLqA1Gi",
				"Port of Oakland", 37.7956338, -122.2796625,
				"https://drive.google.com/uc?export=download&id=1M6OFxXmOTMf5qEFZ6VDxn2kUIrnP2KDS"));
		// This pair and the next one, for Rotterdam Netherlands, differ by only 0.0067407 in the
		// first value (51.9115119 minus 51.9047712) and 0.000313 in the second. A nearest-point
		// lookup over this list would therefore treat the two as almost the same place.
		tempList.add(new PlaceInfo(
				"https://drive.google.com/uc?export=download&id=1ggvFSr-F-VNRyvlNYNbWwcJu0gCAYVGg",
				"Port of Rotterdam", 51.9047712, 4.4845515,
				"https://drive.google.com/uc?export=download&id=1u3B8xoScDDw0HKNaA2eDPMKVV-aFLtEu"));
		tempList.add(new PlaceInfo(
				"https://drive.google.com/uc?export=download&id=1z_qdCXdxmtpWUL-BRCc0WzgTX5kCS2pu",
				"Rotterdam Netherlands", 51.9115119, 4.4842385,
				"https://drive.google.com/uc?export=download&id=15ENNNvPeB1WEvTmQ18OaTIbU8iQkNp55"));
		tempList.add(new PlaceInfo(
				"https://drive.google.com/uc?export=download&id=1zsbKRb-n3kuGwMZraSlGkIsK1Jz1KyA7",
				"South Beach United States", 25.7851594, -80.1274324,
				"https://drive.google.com/uc?export=download&id=1zsbKRb-n3kuGwMZraSlGkIsK1Jz1KyA7"));
		tempList.add(new PlaceInfo(
				"https://drive.google.com/uc?export=download&id=1xUh4ffwU2WNynXsC0ZDRNj9fDj79V7bu",
				"Surfers-Paradise Australia", -28.0127586, 153.4336569,
				"https://drive.google.com/uc?export=download&id=1auj_AJuz4SEV3QLTuXrdNX49hqS1KUaV"));
		tempList.add(new PlaceInfo(
				"https://drive.google.com/uc?export=download&id=14wpdjK-O0We7HTj-Fk-OAM3ow7l3e2SW",
				"Waikiki Beach Hawaii", 21.277751, -157.8338593,
				"https://drive.google.com/uc?export=download&id=1Uat8tHagKuU-T54JAflkY6ws8gEeKud2"));
		// Returns the ports list without copying; the order is exactly the order of the add calls
		// above.
		return tempList;
	}

	/**
	 * Returns 12 railway-station entries, added in alphabetical order from Antwerp Central Belgium
	 * at index 0 to Milano Centrale Italy at index 11.
	 */
	public static ArrayList<PlaceInfo> addRailwayStationToList() {
		ArrayList<PlaceInfo> tempList = new ArrayList<PlaceInfo>();
		tempList.add(new PlaceInfo(
				"https://drive.google.com/uc?export=download&id=1-QtRhZO6Y2cg0Gl6y_b9VeUTOOxE8yci",
				"Antwerp Central Belgium ", 51.2169668, 4.4213118,
				"https://drive.google.com/uc?export=download&id=1CMTfcRh4wVjyPNivN5uzIVBmnX52AYyP"));
		tempList.add(new PlaceInfo(
				"https://drive.google.com/uc?export=download&id=1zAkoZFrL8-qs0r4v8WleKrA40v7yIn4x",
				"Atocha Station Spain", 40.4075734, -3.6916959,
				"https://drive.google.com/uc?export=download&id=1PlpUWfxmxL8o3hpsnRbzsTcvvz3561qC"));
		// These coordinates carry four decimal places, -25.9711 and 32.5651, while most entries
		// carry seven. The literals are stored as doubles either way, so precision varies per
		// entry and nothing here pads or rounds it.
		tempList.add(new PlaceInfo(
				"https://drive.google.com/uc?export=download&id=1PG5dymIr1PPUPZxRszRVCvOnEkQBn-Hh",
				"Caminho-de-ferro Mozambique", -25.9711, 32.5651,
				"https://drive.google.com/uc?export=download&id=1RPgjLDxuv1nX8DJZ-GfsFQUUEBrKua0n"));
		tempList.add(new PlaceInfo(
				"https://drive.google.com/uc?export=download&id=1GK3fMPH_9uL6gF6nItX80SmKyf5nrRmT",
				"Chhatrapati-terminus India ", 18.9407514, 72.8343837,
				"https://drive.google.com/uc?export=download&id=1mupeFAsISAGODGK-Be3ARCVlkOY23udz"));
		// The second value, 170.3619655, is above 90. So if the pair is latitude and longitude,
		// the second must be the longitude, which fixes the order as latitude first for the whole
		// file.
		tempList.add(new PlaceInfo(
				"https://drive.google.com/uc?export=download&id=1yvNLQWog7qh9M9Uxd9bcXNnfB3AV-C2w",
				"Dunedin-station New zealand", -45.8646088, 170.3619655,
				"https://drive.google.com/uc?export=download&id=1A5NaHwPdPeZbcNZAp08b_T-76l7Fsgx7"));
		tempList.add(new PlaceInfo(
				"https://drive.google.com/uc?export=download&id=1lSUnA_bLWGfGB4rfMWtGHP_yaKwaQpC2",
				"Grand-central Terminal Usa ", 40.752308, -73.977442,
				"https://drive.google.com/uc?export=download&id=1HUZmANeWWwZ4HySw0khw77YIrEgkVydW"));
		tempList.add(new PlaceInfo(
				"https://drive.google.com/uc?export=download&id=1tbhEcfx5BQlIDR9lOPmAOqkD83vOxPbM",
				"Haydarpasa Terminal Turkey ", 40.9959584, 29.0185959,
				"https://drive.google.com/uc?export=download&id=1YZ569kOsB7uGcpIyKhkUd_2M3-fxxnrq"));
		tempList.add(new PlaceInfo(
				"https://drive.google.com/uc?export=download&id=1rl0ckrzlgjbcYBVWfhfKw5_4rlMh9uQ-",
				"Helsinki-central Finland ", 60.1712265, 24.9414196,
				"https://drive.google.com/uc?export=download&id=1rl0ckrzlgjbcYBVWfhfKw5_4rlMh9uQ-"));
		tempList.add(new PlaceInfo(
				"https://drive.google.com/uc?export=download&id=1k9214I4QZCjfP0X5KKWECvFm1b-y1vaM",
				"Kualalumpur Malaysia", 3.1404583, 101.69318,
				"https://drive.google.com/uc?export=download&id=1xLnAneg_CYim6ATC4rpa6fXerQ2gXXfq"));
		tempList.add(new PlaceInfo(
				"https://drive.google.com/uc?export=download&id=1SGORQKBMyKuFRtDZY_dokEk-DX00gY3f",
				"Lahore-jn Pakistan", 31.5763178, 74.3346019,
				"https://drive.google.com/uc?export=download&id=1srWjngcNTw7TETffiCf3xgeN37DfixWT"));
		tempList.add(new PlaceInfo(
				"https://drive.google.com/uc?export=download&id=18ZtdDb7YyaAkadEjGiHBvUkyAcykARPV",
				"Luz-station Brazil", -23.5349198, -46.6343226,
				"https://drive.google.com/uc?export=download&id=1Mv4wSKZCD7rYUKsLOT1IUfamo0M9aElt"));
		tempList.add(new PlaceInfo(
				"https://drive.google.com/uc?export=download&id=19-NirWjmMQgWYjnFMyw4yFHsumNbTgDH",
				"Milano Centrale Italy", 45.4847221, 9.195555,
				"https://drive.google.com/uc?export=download&id=19-NirWjmMQgWYjnFMyw4yFHsumNbTgDH"));
		// Returns the stations list as built; callers may change it freely since each call makes a
		// new one.
		return tempList;
	}

	/**
	 * Despite the method name, no randomness is involved. The 8 entries are fixed literals,
	 * returned in the same order on every call, and unlike most other builders they are not in
	 * alphabetical order.
	 */
	public static ArrayList<PlaceInfo> addRandomPlacesToList() {
		ArrayList<PlaceInfo> tempList = new ArrayList<PlaceInfo>();
		tempList.add(new PlaceInfo(
				"https://drive.google.com/uc?export=download&id=1x7LtouQBxI58L-nUAWk0k0QzfTRVXS6C",
				"The-Giant\u2019s Causeway, Northern-Ireland", 55.2439079,
				-6.5045873,
				"https://drive.google.com/uc?export=download&id=1EqSrURoAw9z-fX4Ju7D32KfkP2efBS0X"));
		tempList.add(new PlaceInfo(
				"https://drive.google.com/uc?export=download&id=1wpmGjYQQDjeP0oRoPRnf3kj0eA2JHkCC",
				"British-Columbia Canada", 49.1102195, -125.8833117,
				"https://drive.google.com/uc?export=download&id=117SCnJAxLUrcvyeAH05HujqOt6Jrwmjl"));
		tempList.add(new PlaceInfo(
				"https://drive.google.com/uc?export=download&id=1kQuI65eYIfU3DnLV4pnhSj8MbiU0trdR",
				"Pamukkale Turkey", 37.919557, 29.1216149,
				"https://drive.google.com/uc?export=download&id=1YGRnnaIYtccgfjSaYCuEwzsDar21xxGF"));
		tempList.add(new PlaceInfo(
				"https://drive.google.com/uc?export=download&id=1ZmbW2yM_a3_NuJqqIxtfrz5aw8F7ll7P",
				"The-Catacombs Paris, France", 48.8338325, 2.3324222,
				"https://drive.google.com/uc?export=download&id=1ZSrfOZJ2UkMIXnawOk2oIRPl7DXZfLtm"));
		tempList.add(new PlaceInfo(
				"https://drive.google.com/uc?export=download&id=1ikYX06ZXtam3SzObt4OWGCu-kfwMO7id",
				"Badab-e-Surt Iran", 36.3551129, 53.8568531,
				"https://drive.google.com/uc?export=download&id=1I07FE1f5A5mPbc3Ei_-aPOuLxD0hUxYt"));
		tempList.add(new PlaceInfo(
				"https://drive.google.com/uc?export=download&id=1nFwMd6zMVusmEiJ8rEfCs9ySI1UHt38w",
				"Chocolate Hills of Bohol Island Philippines", 9.829708,
				124.1396756,
				"https://drive.google.com/uc?export=download&id=1TmjGOjUXZfgqjFQ1GkPSuk7-Vlqdkme8"));
		// The name carries a comma before the country, as in two other entries of this list, so
		// splitting names on commas would cut them into place and country.
		tempList.add(new PlaceInfo(
				"https://drive.google.com/uc?export=download&id=1oCMIiAQHHn-GTbJBtBIyGWZAoGmdGJvo",
				"The-Hand-in-the-Desert, Chile", -24.1585139, -70.1564142,
				"https://drive.google.com/uc?export=download&id=1B4hmpnhDPqHdMGCKLSTpZtd0foKabbOu"));
		tempList.add(new PlaceInfo(
				"https://drive.google.com/uc?export=download&id=1RpR50P9kK5w6alDCkIN1IkpoUALHzj65",
				"The-Nasca-Lines, Peru", -14.739027, -75.130005,
				"https://drive.google.com/uc?export=download&id=1N9f7LWcluE7BANymn1BsSTBTZJZB4qAx"));
		// Returns the 8-entry list; its first element is always The-Giant's Causeway entry,
		// because the adds run unconditionally in source order.
		return tempList;
	}

	/**
	 * Returns 12 world-wonder entries in alphabetical name order, from Chichen Itza at index 0 to
	 * The-Colosseum-in-Rome at index 11.
	 */
	public static ArrayList<PlaceInfo> addWorldWondersToList() {
		ArrayList<PlaceInfo> tempList = new ArrayList<PlaceInfo>();
		tempList.add(new PlaceInfo(
				"https://drive.google.com/uc?export=download&id=1Ir5g8E-fm-V7Fn1ImVrPTU6nLq4FdFyB",
				"Chichen Itza", 20.6842849, -88.5677826,
				"https://drive.google.com/uc?export=download&id=1BewJc_6cjN5ooypSfIS1_GTRL1xF8qFH"));
		// The first value is negative here, -22.951916, as is the second, -43.2104872. Both
		// negatives are kept exactly as written and passed on to PlaceInfo.
		tempList.add(new PlaceInfo(
				"https://drive.google.com/uc?export=download&id=1uxRmjxD3KxjZbfGw7YcdXcxYfCKKzHsK",
				"Christ the Redeemer(Statue)", -22.951916, -43.2104872,
				"https://drive.google.com/uc?export=download&id=1ejwfDNcOiAWifmaXgA4DGKCQQtNqHI4f"));
		tempList.add(new PlaceInfo(
				"https://drive.google.com/uc?export=download&id=1qdGS5dl87D82Exy3igLAviLigQ9p6b47",
				"Cn tower", 43.6425585, -79.387092,
				"https://drive.google.com/uc?export=download&id=1Fv0LNsHk6K1sK3zunHbmVNxAE0ejGoOL"));
		tempList.add(new PlaceInfo(
				"https://drive.google.com/uc?export=download&id=1l9_C9-W3Y5XaTg1kDXwMJDzxYwYgUqkK",
				"Ely Cathedral", 52.39863, 0.262475,
				"https://drive.google.com/uc?export=download&id=1ricQH9FRGs2JqZLi7r95YK1Q-6W0syJt"));
		tempList.add(new PlaceInfo(
				"https://drive.google.com/uc?export=download&id=1WGjOiSZG_g-ZtqXLOMYFBXg6vhbvvvaR",
				"Empire State Building", 40.7480477, -73.9848401,
				"https://drive.google.com/uc?export=download&id=1vqDrTdvhGGLbmljUXeKRF-yuLRLS2Gah"));
		tempList.add(new PlaceInfo(
				"https://drive.google.com/uc?export=download&id=1jQb-6OJPp63hK3W9qEaUzPBkO7l2ZjBQ",
				"Golden Gate Bridge", 37.8199525, -122.4784971,
				"https://drive.google.com/uc?export=download&id=1hNa3NXJe6TgdKStjzCDzil7GhKhJ137H"));
		tempList.add(new PlaceInfo(
				"https://drive.google.com/uc?export=download&id=1AaLnKTFFomZMgngwIUsWxgD4H_TITpVJ",
				"Great wall of China", 40.4319077, 116.5703749,
				"https://drive.google.com/uc?export=download&id=1nfM4kBySYOmfE1XQA_3dgUYZ0nLz3HEG"));
		tempList.add(new PlaceInfo(
				"https://drive.google.com/uc?export=download&id=1KDBfPySXNSCuj6phJ7kMqyDWqtu1vUx6",
				"Machu Picchu", -13.1631412, -72.5449629,
				"https://drive.google.com/uc?export=download&id=1u2Nj_44NmEhh3XIPKpC382EYD56aJEgJ"));
		tempList.add(new PlaceInfo(
				"https://drive.google.com/uc?export=download&id=14pTldOFvA9xMiz-cX__nr1b2WU1vUDmp",
				"Petra", 30.3284544, 35.4443622,
				"https://drive.google.com/uc?export=download&id=1Go-uwX-MbMtVCcpH1UMDDpHlFfUlO4Tf"));
		tempList.add(new PlaceInfo(
				"https://drive.google.com/uc?export=download&id=1EVMi9ZWQ9NNVNRHe06btd3j0tSmwDmWj",
				"Stonehenge", 51.1790273, -1.8260798,
				"https://drive.google.com/uc?export=download&id=11CXOJRkIc3T5LUV2AEBku4JLKU5EfviW"));
		tempList.add(new PlaceInfo(
				"https://drive.google.com/uc?export=download&id=1cTnDTAVUaL5EKh_JUKBIUtF7ZR8ezc0m",
				"Taj Mahal", 27.1750151, 78.0421552,
				"https://drive.google.com/uc?export=download&id=1wrD37tso1OsTTzXgXXNUzFt1tsG0Rm2i"));
		// Shares its coordinate pair, 41.8893726 and 12.4924378, with the Closseum entry in
		// addFamousPlacesToList. The two lists overlap, and nothing in this class links or merges
		// the entries.
		tempList.add(new PlaceInfo(
				"https://drive.google.com/uc?export=download&id=1AXCBrwjNKLAx6a0rzKLru1gbDUV9zpLx",
				"The-Colosseum-in-Rome", 41.8893726, 12.4924378,
				"https://drive.google.com/uc?export=download&id=1xWXdXXrW9TMBBH1CHLJtwxRznjBcYxlC"));
		// Returns the list without wrapping it, so it stays mutable. Only the entries added above
		// are in it, and their count is always 12.
		return tempList;
	}
}
