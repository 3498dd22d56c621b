/*
 * Reflection-filled model that is read only through getters. getMain(), getWeather() and getWind()
 * return null when the answer lacks that key, and the primitive temp, humidity and speed then stay
 * 0.
 */
package app.weather.model;

import java.util.List;

/**
 * Gson model of the OpenWeatherMap data/2.5/weather answer, with the parts the weather screen
 * reads: main.temp (Kelvin) and main.humidity (%), weather[0].icon and .description, wind.speed.
 */
public class WeatherResponse {
    private Main main;
    /**
     * A list, so readers take its first element; an empty list has none to read.
     */
    private List<Weather> weather;
    private Wind wind;

    public Main getMain() {
        return main;
    }

    public List<Weather> getWeather() {
        return weather;
    }

    public Wind getWind() {
        return wind;
    }

    public static class Main {
        /**
         * Kelvin, so 293.15 here means 20 °C.
         */
        private double temp;
        private int humidity;

        public double getTemp() {
            return temp;
        }

        public int getHumidity() {
            return humidity;
        }
    }

    public static class Weather {
        private String icon;
        private String description;

        public String getIcon() {
            return icon;
        }

        public String getDescription() {
            return description;
        }
    }

    public static class Wind {
        private double speed;

        public double getSpeed() {
            return speed;
        }
    }
}
